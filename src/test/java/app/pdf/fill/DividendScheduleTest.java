/*
 * Checks DividendSchedule.writeDividends through the text drawn on each page. draw() runs the
 * schedule after the caller's own first-page drawing and returns the pages, and Drawn.shown and
 * find look up strings and their baselines. One test expects filled slots to appear as rows on a
 * new page in slot order; the other expects no extra page when no payer is named.
 */
package app.pdf.fill;

import static app.pdf.fill.Drawn.BOLD;
import static app.pdf.fill.Drawn.FONT;
import static app.pdf.fill.Drawn.find;
import static app.pdf.fill.Drawn.shown;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import app.pdf.fill.Drawn.Shown;
import org.junit.jupiter.api.Test;

import java.util.List;

class DividendScheduleTest
{
	private static List<String> draw(TaxData data) throws Exception
	{
		return Drawn.pages((document, writer, cb) -> {
			// the caller's own first page
			PdfDrawUtil.drawProtectedB(cb, FONT, 30, 770);
			new DividendSchedule(document, writer, cb, data, FONT, BOLD, new PageStyle())
					.writeDividends();
		});
	}

	@Test
	void namedSlotsGiveOneRowEachInSlotOrderOnANewPage() throws Exception
	{
		TaxData data = new TaxData();
		data.divPayer9 = new Corporation("divPayer9", "Zeta Corp");
		data.divBusinessNumber9 = new Corporation("divBusinessNumber9", "987654321RC0001");
		data.divTaxYearEnd9 = new TaxYearEndField("divTaxYearEnd9", "2025-06-30");
		data.divRefund9 = new AmountField("divRefund9", 1234.56);
		data.divPayer2 = new Corporation("divPayer2", "Alpha Ltd");
		data.divConnected2 = new ConnectionField("divConnected2", 1);
		data.divBusinessNumber2 = new Corporation("divBusinessNumber2", "123456789RC0001");
		data.divTaxYearEnd2 = new TaxYearEndField("divTaxYearEnd2", "2025-12-31");
		data.divSection83_2 = new AmountField("divSection83_2", 50000);

		List<String> pages = draw(data);
		// One page is the caller's; the second holds the schedule.
		assertEquals(2, pages.size());
		List<Shown> shown = shown(pages.get(1));
		find(shown, "1. Dividend received in tax year (continued)");
		float first = find(shown, "Alpha Ltd").y();
		float second = find(shown, "Zeta Corp").y();
		assertTrue(first > second);
		// Connected code 1 is expected as "Yes" on the payer's baseline.
		assertEquals(first, find(shown, "Yes").y());
		assertEquals(first, find(shown, "123456789RC0001").y());
		assertEquals(second, find(shown, "2025-06-30").y());

		float header = find(shown, "Part IV tax before").y();
		float amounts1 = find(shown, "50,000").y();
		float amounts2 = find(shown, "1,234").y();
		assertTrue(header > amounts1 && amounts1 > amounts2);
		// The cents of 1234.56 are expected as a separate "56" on the same baseline as "1,234".
		assertEquals(amounts2, find(shown, "56").y());
	}

	@Test
	void noNamedSlotStartsNoPageAndDrawsNothing() throws Exception
	{
		TaxData data = new TaxData();
		// An amount whose slot has an empty payer name.
		data.divRefund3 = new AmountField("divRefund3", 10);

		List<String> pages = draw(data);
		assertEquals(1, pages.size());
		assertFalse(pages.get(0).contains("Dividend"));
		// Only the caller's own drawing is expected here, as two shown texts.
		assertEquals(2, shown(pages.get(0)).size());
	}
}
