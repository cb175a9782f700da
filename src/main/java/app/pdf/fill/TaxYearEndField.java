package app.pdf.fill;

/**
 * A tax year end (kind 2), kept as the text the form prints, such as "20251231".
 */
public class TaxYearEndField extends FormField
{
	private final String yearEnd;

	public TaxYearEndField(String text, String yearEnd)
	{
		super(2, text);
		this.yearEnd = yearEnd;
	}

	/**
	 * In mode 1 (preview) an empty year end gives a sample date, so the layout can be checked.
	 */
	public String textFor(int mode)
	{
		if (mode == 1 && yearEnd.trim().equals(""))
			return "20001231";
		return yearEnd;
	}
}
