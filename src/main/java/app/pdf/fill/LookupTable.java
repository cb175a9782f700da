package app.pdf.fill;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

/**
 * The provinces and territories of Canada, read once from provinces.csv beside this class. Codes
 * number the rows from 1 in the file's order.
 */
public class LookupTable
{
	private static final List<String[]> rows = readRows("provinces.csv");

	public static LookupEntry find(int code)
	{
		if (code < 1 || code > rows.size())
			return null;
		String[] row = rows.get(code - 1);
		return new LookupEntry(row[0], row[1]);
	}

	/**
	 * Reads a resource of this package as lines of "name,short name", skipping blank lines.
	 */
	static List<String[]> readRows(String resource)
	{
		List<String[]> result = new ArrayList<String[]>();
		try (InputStream in = LookupTable.class.getResourceAsStream(resource))
		{
			BufferedReader reader = new BufferedReader(new InputStreamReader(in,
					StandardCharsets.UTF_8));
			String line;
			while ((line = reader.readLine()) != null)
			{
				if (line.trim().length() > 0)
					result.add(line.trim().split("\\s*,\\s*", 2));
			}
		}
		catch (IOException e)
		{
			throw new UncheckedIOException(e);
		}
		return result;
	}
}
