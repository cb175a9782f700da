package app.pdf.fill;

/**
 * One entry of a choice list written as "(code,text)(code,text)...".
 */
public class ChoiceEntry
{
	public int code;
	public String text;

	public ChoiceEntry(int code, String text)
	{
		this.code = code;
		this.text = text;
	}

	/**
	 * Gives the first entry for the code, or null. A code that is not a number throws
	 * NumberFormatException.
	 */
	public static ChoiceEntry find(int code, String argument)
	{
		for (String entry : PositionTable.parseEntries(argument))
		{
			String[] parts = entry.split(",", 2);
			if (parts.length == 2 && Integer.parseInt(parts[0].trim()) == code)
				return new ChoiceEntry(code, parts[1]);
		}
		return null;
	}
}
