/*
 * Pairs the full and short name of one LookupTable row.
 */
package app.pdf.fill;

public class LookupEntry
{
	public String fullName;
	public String shortName;

	public LookupEntry(String fullName, String shortName)
	{
		this.fullName = fullName;
		this.shortName = shortName;
	}
}
