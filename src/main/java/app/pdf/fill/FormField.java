package app.pdf.fill;

/**
 * The base of the field types. The kind tells renderElement which type the field is; the text is
 * the field's own name in the form, which mode 2 draws instead of the value.
 */
public abstract class FormField
{
	public int kind;
	private final String text;

	protected FormField(int kind, String text)
	{
		this.kind = kind;
		this.text = text;
	}

	public String text()
	{
		return text;
	}
}
