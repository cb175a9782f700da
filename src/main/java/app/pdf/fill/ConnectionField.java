package app.pdf.fill;

/**
 * A choice (kind 4): the code is the number of the chosen entry.
 */
public class ConnectionField extends FormField
{
	private final int code;

	public ConnectionField(String text, int code)
	{
		super(4, text);
		this.code = code;
	}

	public int code()
	{
		return code;
	}
}
