/*
 * Draws several PdfDrawUtil page decorations on one page and checks the raw operators they emit
 * and the text they show. Boxes are expected as closed m/l paths filled with their colour ("b"),
 * and lines as stroked paths. Highlighted text is expected over a black rectangle in white fill.
 */
package app.pdf.fill;

import static app.pdf.fill.Drawn.FONT;
import static app.pdf.fill.Drawn.find;
import static app.pdf.fill.Drawn.shown;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import app.pdf.fill.Drawn.Shown;
import org.junit.jupiter.api.Test;

import java.awt.Color;
import java.util.List;

class PageFurnitureTest
{
	@Test
	void furnitureIsDrawnWhereAsked() throws Exception
	{
		String content = Drawn.pages((document, writer, cb) -> {
			PdfDrawUtil.drawBox(cb, 10, 20, 50, 60, Color.RED);
			PdfDrawUtil.drawWhiteBox(cb, 70, 20, 90, 60);
			PdfDrawUtil.drawLine(cb, 100, 100, 200, 150);
			PdfDrawUtil.drawPageNumber(2, 5, cb, FONT);
			PdfDrawUtil.drawHighlightedText(cb, FONT, "ABC", 100, 500, true);
			PdfDrawUtil.drawProtectedB(cb, FONT, 30, 770);
		}).get(0);

		// The corners run (x1,y1), (x2,y1), (x2,y2), (x1,y2), and Color.RED appears as "1 0 0 rg".
		assertTrue(content.contains("10 20 m\n50 20 l\n50 60 l\n10 60 l\n1 0 0 rg\nb"), content);
		assertTrue(content.contains("70 20 m\n90 20 l\n90 60 l\n70 60 l\n1 1 1 rg\nb"), content);
		assertTrue(content.contains("1 1 1 rg\n1 0 0 1 100 500 Tm\n(ABC)Tj"), content);
		assertTrue(content.contains("100 100 m\n200 150 l\nS"), content);
		// This black rectangle, from 98 to 115 across and 499 to 509 up, surrounds "ABC" shown at
		// (100,500).
		assertTrue(content.contains("98 499 m\n115 499 l\n115 509 l\n98 509 l\n0 0 0 rg\nb"), content);

		List<Shown> shown = shown(content);
		// Strings are listed in call order, and drawProtectedB is expected to show two of them.
		assertEquals(List.of("Page 2 of 5", "ABC", "Protected B", "when completed"), Drawn.texts(shown));
		assertEquals(540, find(shown, "Page 2 of 5").x());
		assertEquals(500, find(shown, "ABC").y());
		assertEquals(73, find(shown, "when completed").x());
	}
}
