package app.pdf.fill;

import java.util.ArrayList;
import java.util.List;

/**
 * A table of values and the positions at which each is drawn, read from "(value,x,y)(value,x,y)...".
 */
public class PositionTable
{
	private final List<Double> values = new ArrayList<Double>();
	private final List<Position> positions = new ArrayList<Position>();

	/**
	 * Entries with fewer than three parts are skipped; a part that is not a number throws
	 * NumberFormatException.
	 */
	public void load(String argument)
	{
		for (String entry : parseEntries(argument))
		{
			String[] parts = entry.split(",");
			if (parts.length < 3)
				continue;
			values.add(Double.valueOf(parts[0].trim()));
			positions.add(new Position(Float.parseFloat(parts[1].trim()),
					Float.parseFloat(parts[2].trim())));
		}
	}

	/**
	 * Gives the position of the first entry whose value equals the given one within ±0.00001, or
	 * null.
	 */
	public Position lookup(double value)
	{
		for (int i = 0; i < values.size(); i++)
		{
			if (Math.abs(values.get(i) - value) < 0.00001)
				return positions.get(i);
		}
		return null;
	}

	public int size()
	{
		return values.size();
	}

	public Position positionAt(int i)
	{
		return positions.get(i);
	}

	public double valueAt(int i)
	{
		return values.get(i);
	}

	/**
	 * Gives the text inside each "(...)" of an argument, in order. Example: "(1,Yes)(2,No)" gives
	 * "1,Yes" and "2,No".
	 */
	static List<String> parseEntries(String argument)
	{
		List<String> entries = new ArrayList<String>();
		int start = argument.indexOf('(');
		while (start != -1)
		{
			int end = argument.indexOf(')', start);
			if (end == -1)
				break;
			entries.add(argument.substring(start + 1, end));
			start = argument.indexOf('(', end);
		}
		return entries;
	}
}
