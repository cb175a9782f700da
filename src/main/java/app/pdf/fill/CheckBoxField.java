/*
 * Holds a fixed checked flag for a form field of kind 1.
 */
package app.pdf.fill;

public class CheckBoxField extends FormField
{
	private final boolean checked;

	public CheckBoxField(String text, boolean checked)
	{
		super(1, text);
		this.checked = checked;
	}

	public boolean checked()
	{
		return checked;
	}
}
