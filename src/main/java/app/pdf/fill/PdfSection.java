package app.pdf.fill;

import com.lowagie.text.Document;
import com.lowagie.text.pdf.BaseFont;
import com.lowagie.text.pdf.PdfContentByte;
import com.lowagie.text.pdf.PdfWriter;

/**
 * The base of a form section: keeps the document, the content byte, the fonts and the page style,
 * and the y at which the section draws next.
 */
public class PdfSection
{
	/** How far moveDown() lowers currentY. */
	public static final float LINE_HEIGHT = 8;

	public Document document;
	public PdfWriter writer;
	public PdfContentByte contentByte;
	public BaseFont baseFont;
	public BaseFont boldFont;
	public PageStyle pageStyle;
	public float currentY;

	public PdfSection(Document document, PdfWriter writer,
			PdfContentByte contentByte, BaseFont baseFont, BaseFont boldFont,
			PageStyle pageStyle)
	{
		this.document = document;
		this.writer = writer;
		this.contentByte = contentByte;
		this.baseFont = baseFont;
		this.boldFont = boldFont;
		this.pageStyle = pageStyle;
	}

	/**
	 * Starts a new page, puts currentY at its top margin, and opens a text block on the content
	 * byte, so that renderElement can write; restore() closes it.
	 */
	public void newPage()
	{
		document.newPage();
		currentY = document.top();
		contentByte.saveState();
		contentByte.beginText();
	}

	public void moveDown()
	{
		currentY -= LINE_HEIGHT;
	}

	/**
	 * Writes the title on currentY; the label number is not drawn, since the title carries it.
	 */
	public void writeSectionLabel(int label, float x, float size, String title)
	{
		contentByte.setFontAndSize(boldFont, size);
		contentByte.showTextAligned(PdfContentByte.ALIGN_LEFT, title, x,
				currentY, (float)0.0);
	}

	public void restore()
	{
		contentByte.endText();
		contentByte.restoreState();
	}
}
