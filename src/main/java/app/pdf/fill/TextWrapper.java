package app.pdf.fill;

import java.util.ArrayList;
import java.util.List;

/**
 * Breaks text into lines of at most a given number of characters.
 */
public class TextWrapper
{
	/**
	 * Reads "(width,lines,spacing)"; gives an empty array when the argument has no "(...)".
	 */
	public static float[] parseWidths(String argument)
	{
		List<String> entries = PositionTable.parseEntries(argument);
		if (entries.isEmpty())
			return new float[0];

		String[] parts = entries.get(0).split(",");
		float[] widths = new float[parts.length];
		for (int i = 0; i < parts.length; i++)
			widths[i] = Float.parseFloat(parts[i].trim());
		return widths;
	}

	/**
	 * Breaks at spaces; a word longer than the width is cut at the width. A width below 1 gives
	 * the text as one line.
	 */
	public static List<String> wrap(String text, int width)
	{
		List<String> lines = new ArrayList<String>();
		if (width < 1)
		{
			lines.add(text);
			return lines;
		}

		StringBuilder line = new StringBuilder();
		for (String word : text.split(" +"))
		{
			while (word.length() > width)
			{
				if (line.length() > 0)
				{
					lines.add(line.toString());
					line.setLength(0);
				}
				lines.add(word.substring(0, width));
				word = word.substring(width);
			}

			if (line.length() > 0 && line.length() + 1 + word.length() > width)
			{
				lines.add(line.toString());
				line.setLength(0);
			}
			if (line.length() > 0)
				line.append(' ');
			line.append(word);
		}
		if (line.length() > 0)
			lines.add(line.toString());
		return lines;
	}

	public static String truncate(String text, int width)
	{
		if (text.length() > width)
			return text.substring(0, width);
		return text;
	}
}
