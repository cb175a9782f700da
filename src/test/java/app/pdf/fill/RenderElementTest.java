/*
 * Renders single form fields through Drawn.render at the default origin (100,700), size 10, and
 * checks which strings PdfDrawUtil.renderElement shows and where. The layout's style number and
 * argument string choose the behaviour. RenderContext.mode, its section offsets and
 * PageStyle.suppressZero are expected to change the output. Every expectation is computed from
 * that fixed origin.
 */
package app.pdf.fill;

import static app.pdf.fill.Drawn.FONT;
import static app.pdf.fill.Drawn.find;
import static app.pdf.fill.Drawn.layout;
import static app.pdf.fill.Drawn.render;
import static app.pdf.fill.Drawn.texts;
import static org.junit.jupiter.api.Assertions.assertEquals;

import app.pdf.fill.Drawn.Shown;
import org.junit.jupiter.api.Test;

import java.util.List;

class RenderElementTest
{
	private static void assertAt(Shown shown, float x, float y)
	{
		// The tolerance absorbs float parsing of the coordinates.
		assertEquals(x, shown.x(), 0.01, shown.text());
		assertEquals(y, shown.y(), 0.01, shown.text());
	}

	@Test
	void amountIsGroupedWithItsFractionAfterTheSeparatorAndCopied() throws Exception
	{
		List<Shown> shown = render(new AmountField("divRefund1", 1234.5), layout(24, "(300,600)"));
		// Truncated to int: the integer part is expected to end at x, so it starts at x minus its
		// width at size 10.
		int xs = (int) FONT.getWidthPoint("1,234", 10);

		// Expected layout: the integer part right-aligned to x, the separator at x, and the
		// fraction 2 points right of it. Argument "(300,600)" repeats all three at that point.
		assertEquals(List.of("1,234", "50", ".", "1,234", ".", "50"), texts(shown));
		assertAt(shown.get(0), 100 - xs, 700);
		assertAt(shown.get(1), 102, 700);
		assertAt(shown.get(2), 100, 700);
		assertAt(shown.get(3), 300 - xs, 600);
		assertAt(shown.get(5), 302, 600);

		// For -0.5 the sign is expected to stay with the zero integer part.
		assertEquals(List.of("-0", "50"), texts(render(new AmountField("a", -0.5), layout(2, ""))));
	}

	@Test
	void dateFillsCharacterCellsAndMarksSkippedOnes() throws Exception
	{
		List<Shown> shown = render(new TaxYearEndField("divTaxYearEnd1", "20251231"),
				layout(14, "(10,4,7)"));

		// The argument "(10,4,7)" is expected to give cells 10 points apart, with "/" in cells 4
		// and 7, so "20251231" reads 2025/12/31.
		assertEquals(List.of("2", "0", "2", "5", "/", "1", "2", "/", "3", "1"), texts(shown));
		for (int i = 0; i < shown.size(); i++)
			assertAt(shown.get(i), 100 + 10 * i, 700);

		assertEquals(List.of("234"), texts(render(new Corporation("fld_bn", "12345"),
				layout(15, "(100,150,200)"))));
	}

	@Test
	void marksChoicesAndNamesComeFromTheCodes() throws Exception
	{
		// The fields pair by index with the layouts below. Code 9 is expected as Quebec or QC, and
		// code 1 as Canada or CAN, depending on the style. Code 2 is looked up in the layout's
		// (code,label) list, and 5 with argument 100 becomes 105.
		FormField[] fields = {new CheckBoxField("fld_check", true),
				new ConnectionField("fld_prov", 9), new ConnectionField("fld_prov", 9),
				new ConnectionField("fld_country", 1), new ConnectionField("fld_country", 1),
				new ConnectionField("fld_connected", 2), new ConnectionField("fld_branch", 5)};
		List<Shown> shown = render(new RenderContext(), new PageStyle(), fields,
				layout(1, "(0,100,700)(1,150,700)"), layout(7, "0"), layout(71, "0"),
				layout(74, "0"), layout(75, "0"), layout(72, "(1,Yes)(2,No)"), layout(73, "100"));

		assertEquals(List.of("X", "Quebec", "QC", "Canada", "CAN", "No", "105"), texts(shown));
		// The checked box is expected at the position of entry 1.
		assertAt(shown.get(0), 150, 700);
	}

	@Test
	void longTextWrapsIntoLinesAtTheSpacing() throws Exception
	{
		List<Shown> shown = render(new Corporation("fld_note", "one two three four five six"),
				layout(100, "(10,3,12)"));

		assertEquals(List.of("one two", "three four", "five six"), texts(shown));
		// With 12-point spacing, the third line sits two steps down: 700 - 2 * 12 = 676.
		assertAt(shown.get(2), 100, 676);
	}

	@Test
	void previewAndFieldNameModesAndSectionOffsets() throws Exception
	{
		RenderContext preview = new RenderContext();
		preview.mode = 1;
		FormField[] empty = {new Corporation("fld_name", ""), new TaxYearEndField("fld_tye", "")};
		// Mode 1 is expected to fill empty fields with placeholder text, and mode 2 to show the
		// field's name instead of its value.
		assertEquals(List.of("ABCDEFGHIJKLMN", "20001231"), texts(render(preview,
				new PageStyle(), empty, layout(0, ""), layout(0, ""))));

		RenderContext names = new RenderContext();
		names.mode = 2;
		assertEquals(List.of("divRefund1"), texts(render(names, new PageStyle(),
				new FormField[] {new AmountField("divRefund1", 5)}, layout(0, ""))));

		RenderContext offsets = new RenderContext();
		offsets.xOffsets = new float[] {0, 50};
		offsets.yOffsets = new float[] {0, -20.5f};
		FieldLayout second = layout(0, "");
		second.sectionIndex = 2;
		second.applyXOffset = true;
		second.applyYOffset = true;
		// Section 2 takes the second offsets, so x goes from 100 to 150. y is expected at 680, not
		// 679.5.
		assertAt(render(offsets, new PageStyle(), new FormField[] {new Corporation("fld", "Acme")},
				second).get(0), 150, 680);
	}

	@Test
	void zeroAmountsAreHiddenUnlessTheRulesPrintThem() throws Exception
	{
		FormField[] zeros = {new AmountField("a", 0), new AmountField("b", 0), new AmountField("c", 0)};
		FieldLayout[] layouts = {layout(2, ""), layout(2, "printzero"), layout(25, "")};
		// Plain style 2 hides a zero, while "printzero" and style 25 show it.
		assertEquals(List.of("0", "00", "0", ".", "00"),
				texts(render(new RenderContext(), new PageStyle(), zeros, layouts)));

		PageStyle suppress = new PageStyle();
		suppress.suppressZero = true;
		// suppressZero is expected to leave only the "printzero" amount.
		assertEquals(List.of("0", "00"), texts(render(new RenderContext(), suppress, zeros, layouts)));

		RenderContext preview = new RenderContext();
		preview.mode = 1;
		// Preview mode is expected to show the zero even under suppressZero.
		assertEquals(List.of("0", "00"), texts(render(preview, suppress,
				new FormField[] {zeros[0]}, layouts[0])));
	}

	@Test
	void checkBoxMarksItsEntryAndPreviewMarksEvery() throws Exception
	{
		FieldLayout boxes = layout(1, "(0,100,700)(1,150,700)");
		// An unchecked box is expected to mark entry 0.
		assertAt(find(render(new CheckBoxField("fld", false), boxes), "X"), 100, 700);

		RenderContext preview = new RenderContext();
		preview.mode = 1;
		List<Shown> shown = render(preview, new PageStyle(),
				new FormField[] {new CheckBoxField("fld", true)}, boxes);
		assertEquals(2, shown.size());
		assertAt(shown.get(0), 100, 700);
		assertAt(shown.get(1), 150, 700);
	}

	@Test
	void wrappingAddsTheNoticeOnlyInStyle100AndTruncatesOneLine() throws Exception
	{
		Corporation note = new Corporation("fld_note", "one two three four five six");
		// With two lines allowed, style 100 replaces the last line with the notice and style 101
		// does not.
		assertEquals(List.of("one two", "(continue in attached paper)"),
				texts(render(note, layout(100, "(10,2,12)"))));
		assertEquals(List.of("one two", "three four"), texts(render(note, layout(101, "(10,2,12)"))));

		List<Shown> single = render(new Corporation("fld_note", "one two"), layout(100, "(5)"));
		// A single argument is expected to cut the text to 5 characters, shown 4 points below the
		// origin.
		assertEquals(List.of("one t"), texts(single));
		assertAt(single.get(0), 100, 696);
	}

	@Test
	void contextOnAnEmptyNameHidesWhatFollowsUntilContextOff() throws Exception
	{
		FormField[] fields = {new Corporation("fld_name", ""), new AmountField("fld_amount", 5),
				new Corporation("fld_name2", "Acme"), new AmountField("fld_amount2", 7)};
		List<Shown> shown = render(new RenderContext(), new PageStyle(), fields,
				layout(0, "contexton"), layout(2, ""), layout(0, "contextoff"), layout(2, ""));

		// "contexton" on an empty name hides the amount after it, and "contextoff" ends the
		// hiding, so the second name and amount still show.
		assertEquals(List.of("Acme", "7", "00"), texts(shown));
	}

	@Test
	void separatorOf124CopiesSpacingOf602AndStrippedDigitsOf29() throws Exception
	{
		List<Shown> copies = render(new AmountField("a", 1234.5), layout(124, "(300,600)"));
		assertEquals(List.of("|", "|"), texts(copies).stream().filter(t -> t.equals("|") || t.equals(".")).toList());

		List<Shown> spaced = render(new AmountField("a", 123), layout(602, "(1,15)"));
		assertEquals(List.of("1", "2", "3"), texts(spaced));
		// Spacing "(1,15)" places digits 15 apart, so the third lands at 100 + 2 * 15 = 130.
		assertAt(spaced.get(2), 130, 700);

		assertEquals(List.of("5"), texts(render(new AmountField("a", 0.5), layout(29, ""))));
	}
}
