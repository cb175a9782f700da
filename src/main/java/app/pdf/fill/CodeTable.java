package app.pdf.fill;

import java.util.List;

/**
 * A short list of countries with their three-letter ISO codes, read once from countries.csv
 * beside this class. Codes number the rows from 1 in the file's order.
 */
public class CodeTable
{
	private static final List<String[]> rows = LookupTable.readRows("countries.csv");

	public static CodeEntry find(int code)
	{
		if (code < 1 || code > rows.size())
			return null;
		String[] row = rows.get(code - 1);
		return new CodeEntry(row[0], row[1]);
	}
}
