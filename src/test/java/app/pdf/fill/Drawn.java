/*
 * Builds a letter-size PDF in memory by running a drawing callback on a new Document and
 * PdfWriter, then reopens the bytes with PdfReader and returns each page's raw content stream.
 * shown() scans that content for strings placed by a pure translation matrix and Tj, and returns
 * their positions and unescaped text. render() chains the two around PdfDrawUtil.renderElement.
 * find() and texts() reduce the result for the tests' assertions.
 */
package app.pdf.fill;

import com.lowagie.text.Document;
import com.lowagie.text.PageSize;
import com.lowagie.text.pdf.BaseFont;
import com.lowagie.text.pdf.PdfContentByte;
import com.lowagie.text.pdf.PdfReader;
import com.lowagie.text.pdf.PdfWriter;

import java.io.ByteArrayOutputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Draws into a new PDF and reads back, page by page, its content and the text shown in it.
 */
final class Drawn
{
	/**
	 * Built-in Type 1 fonts with CP1252 encoding, not embedded, are created once and shared. Tests
	 * use FONT's widths to predict where right-aligned text starts.
	 */
	static final BaseFont FONT = font(BaseFont.HELVETICA);
	static final BaseFont BOLD = font(BaseFont.HELVETICA_BOLD);

	/**
	 * Only "1 0 0 1 x y Tm" followed by one literal string and Tj is captured, so text drawn with
	 * scaling, rotation or TJ arrays is missed. Group 3 accepts backslash escapes, so an escaped
	 * ")" does not end the string.
	 */
	private static final Pattern SHOWN = Pattern.compile(
			"1 0 0 1 (\\S+) (\\S+) Tm\\s*\\(((?:\\\\.|[^\\\\)])*)\\)\\s*Tj");

	interface Drawing
	{
		void draw(Document document, PdfWriter writer, PdfContentByte cb) throws Exception;
	}

	record Shown(float x, float y, String text)
	{
	}

	/** The content of each page of the written PDF. */
	static List<String> pages(Drawing drawing) throws Exception
	{
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		Document document = new Document(PageSize.LETTER);
		PdfWriter writer = PdfWriter.getInstance(document, out);
		document.open();
		// Drawing must happen between open and close, because close finishes the file in the byte
		// array before it is read back.
		drawing.draw(document, writer, writer.getDirectContent());
		document.close();

		PdfReader reader = new PdfReader(out.toByteArray());
		List<String> pages = new ArrayList<String>();
		// PdfReader numbers pages from 1.
		for (int i = 1; i <= reader.getNumberOfPages(); i++)
			pages.add(new String(reader.getPageContent(i), StandardCharsets.ISO_8859_1));
		return pages;
	}

	/** The texts shown in a page's content, in drawing order. */
	static List<Shown> shown(String content)
	{
		List<Shown> result = new ArrayList<Shown>();
		Matcher m = SHOWN.matcher(content);
		while (m.find())
			result.add(new Shown(Float.parseFloat(m.group(1)), Float.parseFloat(m.group(2)),
					m.group(3).replaceAll("\\\\(.)", "$1")));
		return result;
	}

	/** Renders the fields in one text block, as a caller does, and gives what was shown. */
	static List<Shown> render(RenderContext ctx, PageStyle style, FormField[] fields,
			FieldLayout... layouts) throws Exception
	{
		// All layouts draw inside one beginText/endText pair, for page 1, and only the first page
		// is scanned. fields and layouts are paired by index, so fields needs at least
		// layouts.length entries.
		return shown(pages((document, writer, cb) -> {
			cb.beginText();
			for (int i = 0; i < layouts.length; i++)
				PdfDrawUtil.renderElement(1, fields[i], layouts[i], ctx, cb, FONT, style);
			cb.endText();
		}).get(0));
	}

	static List<Shown> render(FormField field, FieldLayout layout) throws Exception
	{
		return render(new RenderContext(), new PageStyle(), new FormField[] {field}, layout);
	}

	/**
	 * The fixed origin (100,700) and font size 10 are the baselines the tests compute expected
	 * positions from.
	 */
	static FieldLayout layout(int style, String argument)
	{
		FieldLayout layout = new FieldLayout();
		layout.style = style;
		layout.x = 100;
		layout.y = 700;
		layout.fontSize = 10;
		layout.argument = argument;
		return layout;
	}

	/**
	 * Returns the first match, and on failure the message lists everything that was shown.
	 */
	static Shown find(List<Shown> shown, String text)
	{
		for (Shown s : shown)
			if (s.text().equals(text))
				return s;
		throw new AssertionError("\"" + text + "\" not shown in " + shown);
	}

	static List<String> texts(List<Shown> shown)
	{
		List<String> texts = new ArrayList<String>();
		for (Shown s : shown)
			texts.add(s.text());
		return texts;
	}

	/**
	 * Wraps the checked exception so the static field initializers can call this.
	 */
	private static BaseFont font(String name)
	{
		try
		{
			return BaseFont.createFont(name, BaseFont.CP1252, BaseFont.NOT_EMBEDDED);
		}
		catch (Exception e)
		{
			throw new IllegalStateException(e);
		}
	}
}
