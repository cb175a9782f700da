package app.pdf.fill;

/**
 * An entered text (kind 6), such as a corporation's name or a business number.
 */
public class Corporation extends FormField
{
	private final String name;

	public Corporation(String text, String name)
	{
		super(6, text);
		this.name = name;
	}

	public String name()
	{
		return name;
	}

	public String getText()
	{
		return name;
	}
}
