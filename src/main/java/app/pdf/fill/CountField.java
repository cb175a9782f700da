/*
 * Holds a fixed whole-number count for form field kind 5.
 */
package app.pdf.fill;

public class CountField extends FormField
{
	private final int count;

	public CountField(String text, int count)
	{
		super(5, text);
		this.count = count;
	}

	public int count()
	{
		return count;
	}
}
