/*
 * Pairs the long and short name of one CodeTable row.
 */
package app.pdf.fill;

public class CodeEntry
{
	public String longName;
	public String shortName;

	public CodeEntry(String longName, String shortName)
	{
		this.longName = longName;
		this.shortName = shortName;
	}
}
