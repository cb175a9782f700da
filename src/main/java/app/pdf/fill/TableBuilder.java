package app.pdf.fill;

import com.lowagie.text.pdf.BaseFont;
import com.lowagie.text.pdf.PdfContentByte;

/**
 * Draws a table as text: header lines in the bold font, then rows whose cells are drawn by
 * PdfDrawUtil.renderElement. The y of a header line or a row is its baseline.
 */
public class TableBuilder
{
	public static final float HEADER_FONT_SIZE = 7;
	public static final float CELL_FONT_SIZE = 8;

	static PdfContentByte contentByte;
	static BaseFont baseFont;
	static BaseFont boldFont;
	static PageStyle pageStyle;

	private final int[] columnEdges;
	private final Object[] headerLines;
	private final float y;
	private final float rowHeight;
	private float rowY;
	private int column;

	/**
	 * Sets what every table draws with.
	 */
	public static void configure(PdfContentByte cb, BaseFont base,
			BaseFont bold, PageStyle style)
	{
		contentByte = cb;
		baseFont = base;
		boldFont = bold;
		pageStyle = style;
	}

	/**
	 * @param columnEdges the x of the columns' edges, n + 1 for n columns
	 * @param headerLines String[] lines, one text per column
	 */
	public TableBuilder(int[] columnEdges, Object[] headerLines, float y,
			float rowHeight)
	{
		this.columnEdges = columnEdges;
		this.headerLines = headerLines;
		this.y = y;
		this.rowHeight = rowHeight;
	}

	/**
	 * Draws each header line one row height below the one before, and gives the y under them.
	 */
	public float drawHeader()
	{
		contentByte.setFontAndSize(boldFont, HEADER_FONT_SIZE);
		float lineY = y;
		for (int i = 0; i < headerLines.length; i++)
		{
			String[] texts = (String[]) headerLines[i];
			for (int j = 0; j < texts.length; j++)
			{
				contentByte.showTextAligned(PdfContentByte.ALIGN_LEFT, texts[j],
						columnEdges[j] + 2, lineY, (float)0.0);
			}
			lineY -= rowHeight;
		}
		return lineY;
	}

	public void startRow(float y)
	{
		rowY = y;
		column = 0;
	}

	/**
	 * Draws the field in the row's next column, in mode 0. Style 25 puts an amount's separator
	 * 14 points left of the column's right edge; other styles start 2 points right of its left
	 * edge.
	 */
	public void addCell(FormField field, int style, String argument)
	{
		FieldLayout layout = new FieldLayout();
		layout.style = style;
		layout.argument = argument;
		layout.fontSize = CELL_FONT_SIZE;
		layout.y = rowY;
		if (style == 25)
			layout.x = columnEdges[column + 1] - 14;
		else
			layout.x = columnEdges[column] + 2;

		PdfDrawUtil.renderElement(1, field, layout, new RenderContext(),
				contentByte, baseFont, pageStyle);
		column++;
	}

	/**
	 * Gives the y of the next row: a row height and the gap below this one.
	 */
	public float endRow(float gap)
	{
		return rowY - rowHeight - gap;
	}
}
