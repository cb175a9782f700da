/*
 * Draws form field values and small page decorations onto an iText PdfContentByte. renderElement
 * is the entry point: it picks the text by the field's kind, then places it on the page by the
 * layout's style. The layout's argument string holds each style's parameters, such as spacing,
 * point lists or lookup tables, and the private parsers below read it. Per-section offsets come
 * from the RenderContext. The two static fields carry state from one call to the next, so the
 * order of renderElement calls changes the output.
 */
package app.pdf.fill;

import com.lowagie.text.pdf.BaseFont;
import com.lowagie.text.pdf.PdfContentByte;

import java.awt.Color;
import java.util.List;
import java.util.Vector;

public class PdfDrawUtil
{
	/**
	 * Shared gate for renderElement. A kind-6 field whose layout argument is "contexton" clears it
	 * when the name is empty, and a later "contextoff" layout sets it again. While it is false,
	 * every field is skipped except the one with the special name tested in renderElement.
	 */
	public static boolean drawingEnabled = true;
	/**
	 * X of the column most recently chosen by a style-22 field. Style 23 aligns its amount here,
	 * so a style-22 field must be drawn before it. It starts at 0.
	 */
	public static float lastColumnX = 0;

	/**
	 * Fills the rectangle with corners (x,y) and (x2,y2) in one colour and strokes it at zero
	 * width. The graphics state is saved and restored, so the colour changes do not carry over to
	 * later drawing.
	 */
	public static void drawBox(PdfContentByte cb, float x, float y, float x2,
			float y2, Color color)
	{
		cb.saveState();

		cb.setColorStroke(color);
		cb.setLineWidth(0);
		cb.moveTo(x, y);
		cb.lineTo(x2, y);
		cb.lineTo(x2, y2);
		cb.lineTo(x, y2);
		cb.setColorFill(color);
		cb.closePathFillStroke();

		cb.restoreState();
	}

	/**
	 * Same rectangle path as drawBox, with fixed fill and stroke colours set by the F-suffixed
	 * setters.
	 */
	public static void drawWhiteBox(PdfContentByte cb, float x, float y,
			float x2, float y2)
	{
		cb.saveState();

		cb.setRGBColorStrokeF(255, 255, 255);
		cb.setLineWidth(0);
		cb.moveTo(x, y);
		cb.lineTo(x2, y);
		cb.lineTo(x2, y2);
		cb.lineTo(x, y2);
		cb.setRGBColorFillF(255, 255, 255);
		cb.closePathFillStroke();

		cb.setColorFill(new Color(0, 0, 0));
		cb.restoreState();
	}

	/**
	 * Strokes one black segment 0.6 points wide; the save and restore keep that width and colour
	 * local.
	 */
	public static void drawLine(PdfContentByte cb, float x, float y, float x2,
			float y2)
	{
		cb.saveState();
		cb.setLineWidth((float)0.6);
		cb.setRGBColorStroke(0, 0, 0);

		cb.moveTo(x, y);
		cb.lineTo(x2, y2);
		cb.stroke();

		cb.restoreState();
	}

	/**
	 * Writes "Page n of m" at size 8, left-aligned at the fixed point (540, 10) in page
	 * coordinates.
	 */
	public static void drawPageNumber(int page, int pages, PdfContentByte cb,
			BaseFont font)
	{
		StringBuffer pageText = new StringBuffer("Page ");
		pageText.append(page);
		pageText.append(" of ");
		pageText.append(pages);

		cb.saveState();
		cb.beginText();
		String text1 = pageText.toString();
		cb.setFontAndSize(font, 8);
		float y = 10;

		float x = 540;

		cb.showTextAligned(PdfContentByte.ALIGN_LEFT, text1, x, y,
				(float)0.0);
		cb.endText();
		cb.restoreState();
	}

	/**
	 * With drawBox set, the box width is estimated as 5 points per character rather than measured
	 * from the font. The box is filled black and the text is then drawn in white inside it.
	 */
	public static void drawHighlightedText(PdfContentByte cb, BaseFont font,
			String text1, float x, float y, boolean drawBox)
	{
		if (drawBox)
		{
			// The box extends 2 points left of and 1 point below the text origin, and reaches 9
			// points above it.
			drawBox(cb, x - 2, y - 1, x + (text1.length() * 5), y + 9,
					new Color(0, 0, 0));
		}
		cb.saveState();
		cb.beginText();
		cb.setFontAndSize(font, 8);
		if (drawBox)
			cb.setColorFill(new Color(255, 255, 255));

		cb.showTextAligned(PdfContentByte.ALIGN_LEFT, text1, x, y,
				(float)0.0);
		cb.endText();
		cb.restoreState();
	}

	/**
	 * No saveState wraps this method, so the 0.5 line width is still set on cb after it returns.
	 * The text is drawn filled and stroked at size 8, then the second phrase is drawn at size 7,
	 * filled only, 43 points to the right.
	 */
	public static void drawProtectedB(PdfContentByte cb, BaseFont font, int x,
			int y)
	{
		cb.beginText();
		cb.setFontAndSize(font, 8);
		cb.setLineWidth((float)0.5);
		cb.setTextRenderingMode(PdfContentByte.TEXT_RENDER_MODE_FILL_STROKE);
		cb.showTextAligned(PdfContentByte.ALIGN_LEFT, "Protected B", x, y,
				(float)0.0);
		cb.setFontAndSize(font, 7);
		cb.setTextRenderingMode(PdfContentByte.TEXT_RENDER_MODE_FILL);
		cb.showTextAligned(PdfContentByte.ALIGN_LEFT, "when completed",
				x + 43, y, (float)0.0);
		cb.endText();
	}

	/**
	 * Every path returns 0. First it decides whether to draw at all, then builds text1 from the
	 * field's kind, then places it by layout.style. Kinds 1 and 4 draw directly and return early.
	 * For kinds 3, 5 and 2, text1 goes on to the style switch. In mode 2, text1 is replaced by
	 * field.text() at size 8. Font and size are set on cb without a saved state.
	 */
	public static int renderElement(int sectionNumber, FormField field,
			FieldLayout layout, RenderContext ctx, PdfContentByte cb,
			BaseFont font, PageStyle style)
	{
		if (layout.enabled == false)
			return 0;

		String text1 = "";
		// The field with this exact name bypasses the drawingEnabled gate, and it cannot change
		// the gate either.
		if (field.text().compareTo("fld_eqspouse_baseamount_print") != 0)
		{
			// Checked before the kind-6 test, so a "contextoff" layout turns drawing back on for
			// itself and for every later call.
			if (layout.argument.compareToIgnoreCase("contextoff") == 0)
				drawingEnabled = true;

			if (field.kind == 6)
			{
				text1 = ((Corporation) field).name();

				// In mode 1, a null or blank name becomes the fixed letter string. This gives the
				// "contexton" test a non-empty value, so drawing stays enabled.
				if (ctx.mode == 1)
				{
					if (text1!=null)
						text1 = text1.trim();
					if ((text1 == null) || text1.equalsIgnoreCase(""))
					{
						text1 = "ABCDEFGHIJKLMN";
					}
				}

				if (layout.argument.compareToIgnoreCase("contexton") == 0)
				{
					if (text1.length() > 0)
						drawingEnabled = true;
					else
						drawingEnabled = false;
				}
			}

			if (drawingEnabled == false)
				return 0;
		}

		// Offsets are looked up once per call and added to every coordinate drawn below.
		int xOffset = getXOffset(layout, ctx);
		int yOffset = getYOffset(layout, ctx);
		// val is set only for kind 3. For any other kind it stays 0 when style 22 looks up its
		// column.
		double val = 0;

		switch (field.kind)
		{
			case 3:
			{
				val = ((AmountField) field).amount();
				// In mode 0, an amount within 1e-5 of zero is not drawn unless the argument is
				// "printzero". Without suppressZero, the styles in the list still print the zero.
				if (ctx.mode == 0
						&& val > -0.00001 && val < 0.00001
						&& layout.argument.compareToIgnoreCase("printzero") != 0)
				{
					if (style.suppressZero)
						return 0;
					else if ((layout.style != 21) && (layout.style != 22)
							&& (layout.style != 23) && (layout.style != 25)
							&& (layout.style != 26) && (layout.style != 27) && (layout.style != 620))
						return 0;
				}
				// formatNumber returns plain digits with a dot, such as "1234.50". The decimal
				// styles below split this string into whole and fraction parts.
				text1 = formatNumber(val, layout);
				break;
			}
			// A checkbox maps true to mark position 1 and false to position 0 in the layout's
			// "(position,x,y)" list.
			case 1:
			{
				cb.setFontAndSize(font, layout.fontSize);
				CheckBoxField cf = (CheckBoxField) field;
				renderMarkFlag(cf, cb, cf.checked(), layout, ctx);
				return 0;
			}
			// The code selects the output: a lookup name (7 full, 71 short), a ChoiceEntry text
			// found with the argument (72), the code plus the integer argument (73), a catalog
			// name (74 long, 75 short), or otherwise an "X" at the mark position equal to the
			// code.
			case 4:
			{
				cb.setFontAndSize(font, layout.fontSize);
				ConnectionField connf = (ConnectionField) field;
				if (layout.style == 7)
				{
					drawLookupText(cb, true, connf.code(), layout, ctx);
				}
				else if (layout.style == 71)
				{
					drawLookupText(cb, false, connf.code(), layout, ctx); // short
				}
				else if (layout.style == 72)
				{
					ChoiceEntry ce = ChoiceEntry.find(connf.code(),
							layout.argument);
					if (ce != null)
					{
						cb.showTextAligned(PdfContentByte.ALIGN_LEFT, ce.text, layout.x
								+ xOffset, layout.y + yOffset, (float)0.0);
					}
				}
				else if (layout.style == 73)
				{
					// Example: argument "100" with code 5 prints "105". A non-numeric argument
					// throws NumberFormatException.
					int branch = Integer.parseInt(layout.argument);
					int ref = connf.code() + branch;
					cb
							.showTextAligned(PdfContentByte.ALIGN_LEFT,
									String.valueOf(ref), layout.x
											+ xOffset, layout.y + yOffset,
									(float)0.0);
				}
                else if (layout.style == 74) {
                    drawCatalogText(cb, true, connf.code(), layout, ctx); 
                }
                else if (layout.style == 75) {
                    drawCatalogText(cb, false, connf.code(), layout, ctx); 
                }
				else
				{
					renderMarkAt(connf, cb, connf.code(), layout, ctx);
				}
				return 0;
			}
			case 5:
			{
				text1 = String.valueOf(((CountField) field).count());
				break;
			}
			case 2:
			{
				text1 = ((TaxYearEndField) field).textFor(ctx.mode);
				break;
			}
		}

		// This runs after the kind switch, so in mode 2 every style below draws the field's own
		// text instead of the formatted value.
		if (ctx.mode == 2)
		{
			text1 = field.text();
			cb.setFontAndSize(font, 8);
		}
		else
			cb.setFontAndSize(font, layout.fontSize);

		switch (layout.style)
		{
			case 1:
			case 16:
			case 5:
			case 10:
			case 11:
			case 12:
			{
				// Style 5 pads with spaces to 7 characters and drops the character at index 3.
				// Example: "ABC-DEF" becomes "ABCDEF", drawn as six spaced cells.
				if (layout.style == 5)
				{
					int len = text1.length();
					for (int i = 0; i < 7 - len; i++)
						text1 += " ";

					String left = text1.substring(0, 3);
					String right = text1.substring(4, 7);
					text1 = left + right;
				}
				else if (layout.style == 16)
				{
					// Style 16 keeps characters 1 to 3 and 6 to 12, ten characters in all. In mode
					// 0, an all-zero result prints nothing. Text shorter than 13 characters is
					// left unchanged.
					if (text1.length() >= 13)
					{
						String left = text1.substring(1, 4);
						String right = text1.substring(6, 13);
						text1 = left + right;
						if (ctx.mode == 0
								&& text1.equals("0000000000"))
						{
							text1 = "";
						}
					}
				}
				// In these styles, the argument must parse as a float: it is the cell spacing in
				// points.
				int len = text1.length();
				int field_pos = 0;
				String text2;
				double inc = Float.parseFloat(layout.argument);
				for (int i = 0; i < len; i++)
				{
					// Style 10 skips the first four characters, style 11 keeps only the first
					// four, and style 12 keeps only the first six. field_pos advances only for
					// drawn characters, so the kept ones start at layout.x with no gaps.
					if (layout.style == 10 && i < 4)
					{
						continue;
					}
					else if (layout.style == 11 && i >= 4)
					{
						continue;
					}
					else if (layout.style == 12 && i >= 6)
					{
						continue;
					}
					text2 = "" + text1.charAt(i);
					cb.showTextAligned(PdfContentByte.ALIGN_LEFT, text2, (int) (layout.x
							+ (field_pos * inc) + xOffset), layout.y
							+ yOffset, (float)0.0);
					field_pos++;
				}
				break;
			}
			case 6:
			case 61:
			case 62:
			{
				// formatThousands drops any fraction and groups the whole part, so "1234567.00"
				// becomes "1,234,567".
				text1 = formatThousands(text1, layout);
				if (layout.style == 6)
				{
					cb.showTextAligned(PdfContentByte.ALIGN_LEFT, text1, layout.x
							+ xOffset, layout.y + yOffset, (float)0.0);
				}
				else if (layout.style == 61)
				{
					// Style 61 draws one character per cell, including commas, at a spacing given
					// by the numeric argument.
					int len = text1.length();
					float inc = Float.parseFloat(layout.argument);
					for (int i = 0; i < len; i++)
					{
						cb.showTextAligned(PdfContentByte.ALIGN_LEFT, ""
								+ text1.charAt(i), layout.x + (i * inc)
								+ xOffset, layout.y + yOffset, (float)0.0);
					}
				}
				else if (layout.style == 62)
				{
					// Style 62 draws the main copy, then one more copy at each "(x,y)" pair in the
					// argument.
					cb.showTextAligned(PdfContentByte.ALIGN_LEFT, text1, layout.x
							+ xOffset, layout.y + yOffset, (float)0.0);
					Vector w = new Vector();
					parsePointPairs(layout.argument, w);
					for (int i = 0; i < w.size(); i++)
					{
						Position p = (Position) w.elementAt(i);
						cb.showTextAligned(PdfContentByte.ALIGN_LEFT, text1, p.x + xOffset, p.y
								+ yOffset, (float)0.0);
					}
				}
				break;
			}
			// These styles right-align the grouped whole part so that it ends at layout.x,
			// measured with the real font width, and put the fraction 2 points to the right.
			// Example: "1234.50" with a 20-point-wide "1,234" and x 300 draws "1,234" at 280 and
			// "50" at 302.
			case 2:
			case 24:
			case 124:
			case 26:
			case 263:
			{
				String text2 = "";
				String raw = text1;

				text1 = formatThousands(text1, layout);
				// Style 263 shows up to three fraction digits with trailing zeros removed. The
				// others always show two digits, padded when needed.
				if (layout.style != 263)
					text2 = decimalPart(raw, true, ctx.mode);
				else
					text2 = fractionDigits(raw, 3, false, ctx.mode);

				int xs = (int) font.getWidthPoint(text1, layout.fontSize);

				cb.showTextAligned(PdfContentByte.ALIGN_LEFT, text1, (layout.x - xs)
						+ xOffset, layout.y + yOffset, (float)0.0);

				cb.showTextAligned(PdfContentByte.ALIGN_LEFT, text2, (layout.x
						+ 2 + xOffset), layout.y + yOffset, (float)0.0);

				// Style 2 draws only the two parts. The other styles add a separator at layout.x,
				// "|" for 124, and only when there is a fraction.
				if (layout.style == 24 || layout.style == 124
						|| layout.style == 26 || layout.style == 263)
				{
					String dot = ".";
					if (layout.style == 124)
						dot = "|";

					if ("".equals(text2) == false)
					{
						cb.showTextAligned(PdfContentByte.ALIGN_LEFT, dot, layout.x
								+ xOffset, layout.y + yOffset, (float)0.0);
					}

					// "printsign" adds a "%" 15 points right of layout.x. The break then skips the
					// repeats, because this argument holds no point list.
					if (layout.argument.compareToIgnoreCase("printsign") == 0)
					{
						cb.showTextAligned(PdfContentByte.ALIGN_LEFT, "%", layout.x
								+ xOffset + 15, layout.y + yOffset,
								(float)0.0);

						break;
					}

					// Each "(x,y)" pair in the argument repeats the value, right-aligned to that
					// pair's x in the same way as the main copy.
					Vector w = new Vector();
					parsePointPairs(layout.argument, w);
					for (int i = 0; i < w.size(); i++)
					{
						Position p = (Position) w.elementAt(i);
						cb.showTextAligned(PdfContentByte.ALIGN_LEFT, text1,
								(p.x - xs) + xOffset, p.y + yOffset,
								(float)0.0);

						// Repeated copies use the same separator as the main copy.
						if ("".equals(text2) == false)
						{
							cb.showTextAligned(PdfContentByte.ALIGN_LEFT, dot, p.x
									+ xOffset, p.y + yOffset, (float)0.0);

							cb.showTextAligned(PdfContentByte.ALIGN_LEFT, text2,
									(p.x + 2 + xOffset), p.y + yOffset,
									(float)0.0);
						}
					}
				}
				break;
			}
			case 13:
			case 14: {
                Vector positionsToSkip = new Vector();
                float inc = 0;
                // The argument is "(inc,p1,p2,...)". Listed cell numbers are left empty (style 14
                // draws "/" there), and the character waits for the next cell. Example: "ABCDEF"
                // with skips 2 and 5 fills cells 0 to 7 as A,B,_,C,D,_,E,F.
                inc = parseLeadingFloat(layout.argument, positionsToSkip);
                int skipSize = positionsToSkip.size();
                int len = text1.length();
                int field_pos = 0;
                for (int i = 0; i < len;) {
                    boolean skipPos = false;

                    for (int j = 0; j < skipSize; j++) {
                        if (((Integer) positionsToSkip.elementAt(j)).intValue() == field_pos)
                            skipPos = true;
                    }

                    if (skipPos) {
                        if (layout.style == 14)
                            cb.showTextAligned(PdfContentByte.ALIGN_LEFT, "/",
                                    layout.x + (field_pos * inc) + xOffset, layout.y + yOffset,
                                    (float) 0.0);
                    } else {
                        String text2 = "" + text1.charAt(i);
                        cb.showTextAligned(PdfContentByte.ALIGN_LEFT, text2,
                                layout.x + (field_pos * inc) + xOffset, layout.y + yOffset,
                                (float) 0.0);
                        i++;
                    }

                    field_pos++;
                }
                break;
            }
			// Splits the text into characters 1 to 3, then characters 6 to 12, which are cut again
			// into 3 and 4. Example: "a123bc4567890" gives "123", "456" and "7890". Each piece has
			// its own x from the "(x1,x2,x3)" argument and shares layout.y.
			case 15:
			{
				int textLength = text1.length();
				String firstGroup = "";
				String secondGroup = "";
				String secondGroupStart = "";
				String secondGroupEnd = "";

				// Shorter text gives shorter or empty groups. Lengths 1 to 3 yield only part of
				// the first group, and lengths 4 or 5 leave the second group empty.
				if (textLength >= 13)
				{
					firstGroup = text1.substring(1, 4);
					secondGroup = text1.substring(6, 13);
				}
				else if (textLength >= 4)
				{
					firstGroup = text1.substring(1, 4);
					secondGroup = text1.substring(Math.min(6, textLength), textLength);
				}
				else if (textLength > 0)
				{
					firstGroup = text1.substring(1, textLength);
				}

				int endAt = secondGroup.length();

				if (endAt >= 3)
				{
					secondGroupStart = secondGroup.substring(0, 3);

					if (endAt >= 7)
					{
						secondGroupEnd = secondGroup.substring(3, 7);
					}
					else
					{
						secondGroupEnd = secondGroup.substring(3, endAt);
					}
				}
				else
				{
					secondGroupStart = secondGroup.substring(0, endAt);
				}

				Vector locs = new Vector();
				parseIntList(layout.argument, locs);

				int szIntList = locs.size();
				// With three positions, an all-zero group is skipped except in mode 1.
				if (szIntList >= 3)
				{
					Integer loc1 = (Integer) locs.elementAt(0);
					Integer loc2 = (Integer) locs.elementAt(1);
					Integer loc3 = (Integer) locs.elementAt(2);

					if (firstGroup.length() > 0
							&& (firstGroup.equals("000") == false || ctx.mode == 1))
					{
						cb.showTextAligned(PdfContentByte.ALIGN_LEFT, firstGroup,
								loc1.intValue() + xOffset, layout.y
										+ yOffset, (float)0.0);
					}

					if (secondGroupStart.length() > 0
							&& (secondGroupStart.equals("000") == false || ctx.mode == 1))
					{
						cb.showTextAligned(PdfContentByte.ALIGN_LEFT, secondGroupStart,
								loc2.intValue() + xOffset, layout.y
										+ yOffset, (float)0.0);
					}

					if (secondGroupEnd.length() > 0
							&& (secondGroupEnd.equals("0000") == false || ctx.mode == 1))
					{
						cb.showTextAligned(PdfContentByte.ALIGN_LEFT, secondGroupEnd,
								loc3.intValue() + xOffset, layout.y
										+ yOffset, (float)0.0);
					}
				}
				else if (szIntList >= 2)
				{
					// With two positions, the whole second group goes at the second x. An all-zero
					// group is skipped in every mode.
					Integer loc1 = (Integer) locs.elementAt(0);
					Integer loc2 = (Integer) locs.elementAt(1);

					if (firstGroup.length() > 0
							&& firstGroup.compareToIgnoreCase("000") != 0)
					{
						cb.showTextAligned(PdfContentByte.ALIGN_LEFT, firstGroup,
								loc1.intValue() + xOffset, layout.y
										+ yOffset, (float)0.0);
					}

					if (secondGroup.length() > 0
							&& secondGroup.compareToIgnoreCase("0000000") != 0)
					{
						cb.showTextAligned(PdfContentByte.ALIGN_LEFT, secondGroup,
								loc2.intValue() + xOffset, layout.y
										+ yOffset, (float)0.0);
					}
				}
				else
				{
					// No pattern declared, print straight up
					cb.showTextAligned(PdfContentByte.ALIGN_LEFT, text1, layout.x
							+ xOffset, layout.y + yOffset, (float)0.0);
				}
				break;
			}
			case 17:
			{
				// Style 17 spaces characters by the numeric argument. Text of 15 or more
				// characters keeps characters 0 to 8 and 11 to 14, and one empty cell separates
				// the two runs.
				double inc = Float.parseFloat(layout.argument);
				String before = text1;
				String after = "";
				if (text1.length() >= 15)
				{
					before = text1.substring(0, 9);
					after = text1.substring(11, 15);
				}

				drawSpacedChars(cb, before, inc, layout.x + xOffset, layout.y
						+ yOffset);
				// Example: inc 10 with a 9-character first run puts the second run at x+100, which
				// leaves the cell at x+90 blank.
				drawSpacedChars(cb, after, inc, layout.x + xOffset
						+ (inc * (before.length() + 1)), layout.y + yOffset);
				break;
			}
			// These styles draw only when the layout's section equals sectionNumber. The whole
			// part ends 2 points left of layout.x and the fraction starts at layout.x.
			case 21:
			case 2100:
			{
				String text2 = "";
				String raw = text1;

				text1 = formatThousands(text1, layout);
				text2 = decimalPart(raw, true, ctx.mode);

				int xs = (int) font.getWidthPoint(text1, layout.fontSize);

				if (layout.sectionIndex == sectionNumber)
				{
					cb.showTextAligned(PdfContentByte.ALIGN_LEFT, text1, layout.x
							- xs - 2 + xOffset, layout.y + yOffset,
							(float)0.0);

					cb.showTextAligned(PdfContentByte.ALIGN_LEFT, text2, layout.x
							+ xOffset, layout.y + yOffset, (float)0.0);

					if (layout.style == 21)
					{
						Vector w = new Vector();
						parsePointPairs(layout.argument, w);
						for (int i = 0; i < w.size(); i++)
						{
							Position p = (Position) w.elementAt(i);
							cb.showTextAligned(PdfContentByte.ALIGN_LEFT, text1,
									(p.x - xs) - 2 + xOffset, p.y + yOffset,
									(float)0.0);

							cb.showTextAligned(PdfContentByte.ALIGN_LEFT, text2,
									p.x + xOffset, p.y + yOffset, (float)0.0);
						}
					}
				}

				// Style 2100 adds copies at each "(x,y,section)" entry that matches sectionNumber.
				// This is checked apart from the test above, so the copies can appear even when
				// the main copy is skipped.
				if (layout.style == 2100)
				{
					Vector w = new Vector();
					parseMatchingPairs(sectionNumber, layout.argument, w);
					for (int i = 0; i < w.size(); i++)
					{
						Position p = (Position) w.elementAt(i);
						cb.showTextAligned(PdfContentByte.ALIGN_LEFT, text1,
								(p.x - xs) - 2 + xOffset, p.y + yOffset,
								(float)0.0);

						cb.showTextAligned(PdfContentByte.ALIGN_LEFT, text2,
								p.x + xOffset, p.y + yOffset, (float)0.0);
					}
				}

				break;
			}
			case 22:
			{
				String text2 = "";
				String raw = text1;

				text1 = formatThousands(text1, layout);
				text2 = decimalPart(raw, true, ctx.mode);

				int xs = (int) font.getWidthPoint(text1, layout.fontSize);
				// The argument is loaded as a table and searched by the amount, which chooses the
				// column. If no entry is found, layout.x and layout.y are used.
				PositionTable pt = new PositionTable();
				pt.load(layout.argument);
				Position pos = pt.lookup(val);

				if (ctx.mode != 1)
				{
					float refx;
					float refy;
					if (pos != null)
					{
						refx = pos.x;
						refy = pos.y;
					}
					else
					{
						refx = layout.x;
						refy = layout.y;
					}
					// Records the column used, so a following style-23 field aligns its amount
					// under the same x.
					lastColumnX = refx;
					cb.showTextAligned(PdfContentByte.ALIGN_LEFT, text1, refx - xs
							- 2 + xOffset, refy + yOffset, (float)0.0);

					cb.showTextAligned(PdfContentByte.ALIGN_LEFT, text2, refx
							+ xOffset, refy + yOffset, (float)0.0);
				}
				else
				{
					// In mode 1, every table entry's value is drawn at its own position. The extra
					// last pass, i equal to tableSize, draws 0.0 at the layout position. Example:
					// 1500.0 prints as "1,500" with "00" beside it.
					int tableSize = pt.size();

					for (int i = 0; i <= tableSize; i++)
					{
						double tableValue = 0.0;
						float refx;
						float refy;
						if (i < tableSize)
						{
							pos = pt.positionAt(i);
							tableValue = pt.valueAt(i);
							refx = pos.x;
							refy = pos.y;
						}
						else
						{
							refx = layout.x;
							refy = layout.y;
						}
						lastColumnX = refx;
						String previewText = String.valueOf(tableValue);
						String previewDecimals = "";

						previewDecimals = decimalPart(previewText, true, ctx.mode);
						previewText = formatThousands(previewText, layout);

						int previewWidth = (int) font.getWidthPoint(previewText, layout.fontSize);
						cb.showTextAligned(PdfContentByte.ALIGN_LEFT, previewText, refx
								- previewWidth - 2 + xOffset, refy + yOffset,
								(float)0.0);

						cb.showTextAligned(PdfContentByte.ALIGN_LEFT, previewDecimals, refx
								+ xOffset, refy + yOffset, (float)0.0);
					}
				}
				break;
			}
			// Uses lastColumnX from the most recent style-22 or mode-1 preview call for x. If none
			// has run, it uses 0, and it keeps its own layout.y.
			case 23:
			{
				String text2 = "";
				String raw = text1;

				text1 = formatThousands(text1, layout);
				text2 = decimalPart(raw, true, ctx.mode);
				int xs = (int) font.getWidthPoint(text1, layout.fontSize);

				cb.showTextAligned(PdfContentByte.ALIGN_LEFT, text1, lastColumnX
						- xs - 2 + xOffset, layout.y + yOffset, (float)0.0);

				cb.showTextAligned(PdfContentByte.ALIGN_LEFT, text2, lastColumnX
						+ xOffset, layout.y + yOffset, (float)0.0);

				break;
			}
			// Same right-aligned split as styles 2 and 24. Style 254 keeps four fraction digits
			// and pads them. Style 253 keeps up to three and drops trailing zeros. Style 251 omits
			// the "." on the main copy but still draws it on the repeats.
			case 27:
			case 25:
			case 251:
			case 253:
			case 254:
			{
				String dec = null;
				String raw = text1;

				text1 = formatThousands(text1, layout);
				if (layout.style == 254)
				{
					dec = fractionDigits(raw, 4, true, ctx.mode);
				}
				else if (layout.style == 253)
				{
					dec = fractionDigits(raw, 3, false, ctx.mode);
				}
				else
				{
					dec = decimalPart(raw, true, ctx.mode);
				}

				int xs = (int) font.getWidthPoint(text1, layout.fontSize);

				cb.showTextAligned(PdfContentByte.ALIGN_LEFT, text1, layout.x - xs
						+ xOffset, layout.y + yOffset, (float)0.0);

				if ("".equals(dec) == false)
				{
					if (layout.style != 251)
					{
						cb.showTextAligned(PdfContentByte.ALIGN_LEFT, ".", layout.x
								+ xOffset, layout.y + yOffset, (float)0.0);
					}

					cb.showTextAligned(PdfContentByte.ALIGN_LEFT, dec, layout.x
							+ 2 + xOffset, layout.y + yOffset,
							(float)0.0);
				}
				// "printsign" draws "%" and skips the point-list repeats below.
				if (layout.argument.compareToIgnoreCase("printsign") == 0)
				{
					cb.showTextAligned(PdfContentByte.ALIGN_LEFT, "%", layout.x
							+ xOffset + 15, layout.y + yOffset,
							(float)0.0);

					break;
				}

				Vector w = new Vector();
				parsePointPairs(layout.argument, w);
				for (int i = 0; i < w.size(); i++)
				{
					Position p = (Position) w.elementAt(i);
					cb.showTextAligned(PdfContentByte.ALIGN_LEFT, text1, (p.x - xs)
							+ xOffset, p.y + yOffset, (float)0.0);

					if ("".equals(dec) == false)
					{
						cb.showTextAligned(PdfContentByte.ALIGN_LEFT, ".", p.x
								+ xOffset, p.y + yOffset, (float)0.0);

						cb.showTextAligned(PdfContentByte.ALIGN_LEFT, dec, (p.x
								+ 2 + xOffset), p.y + yOffset, (float)0.0);
					}
				}

				break;
			}
			// Style 29 prints up to six fraction digits in separate cells. text1 comes from
			// formatNumber, which keeps six places for this style, and trailing zeros are removed.
			case 29:
			{
				String text2 = "";

				text2 = fractionDigits(text1, 6, false, ctx.mode);

				// The value is drawn only in mode 1 or when the amount is below 1.0. The cast
				// assumes the field is an AmountField.
				boolean suppressed = true;
				if (field != null)
				{
					double v = ((AmountField)field).amount();
					suppressed = ctx.mode != 1 && !(v < 1.0);
				}

				if (suppressed == false)
				{
					// Mode 1 appends six zeros so all six cells get a digit. Example: amount 0.5
					// gives fraction "5", which prints as 5,0,0,0,0,0. Mode 0 prints only "5".
					if (ctx.mode == 1)
					{
						text2 = text2 + "000000";
					}

					// The cell spacing defaults to 6 points when the argument is empty.
					float inc = 6;
					if ("".equals(layout.argument) == false)
					{
						inc = Float.parseFloat(layout.argument);
					}

					int len = text2.length();
					int field_pos = 0;

					for (int i = 0; i < len && i < 6; i++)
					{
						String text3 = "" + text2.charAt(i);
						float px = layout.x + (field_pos * inc);
						float py = layout.y;

						cb.showTextAligned(PdfContentByte.ALIGN_LEFT, text3, px
								+ xOffset, py + yOffset, (float)0.0);

						field_pos++;
					}
				}
				break;
			}
            // All these styles right-align the grouped whole part to layout.x and then shift it 12
            // points right. Styles 60 and 620 draw it there, and style 6200 does too when the
            // section matches. Styles 601, 602 and 610 instead draw one digit per cell.
            case 60:
            case 601:
            case 602:
            case 610:
            case 620:
            case 6200: {
                text1 = formatThousands(text1, layout);
                int xs = (int) font.getWidthPoint(text1, layout.fontSize);

                float px = layout.x - xs + xOffset;
                float py = layout.y;

                px = px + 12;

                if (layout.style == 60 || layout.style == 620 ||
                        (layout.style == 6200 && layout.sectionIndex == sectionNumber)) {
                    cb.showTextAligned(PdfContentByte.ALIGN_LEFT, text1,
                            px, py + yOffset, (float) 0.0);
                }

                // Style 601 draws digits from the last one leftward, starting at layout.x. The
                // spacing is the y of the first "(x,y)" pair, default 14.7. formatNumber already
                // multiplied the amount by that pair's x.
                if (layout.style == 601) {
                    int len = text1.length();
                    float inc = 14.7f;
                    Vector w = new Vector();
                    parsePointPairs(layout.argument, w);
                    if (w.size() >= 1) {
                        Position p = (Position) w.elementAt(0);
                        inc = p.y;
                    }

                    for (int i = 0; i < len; i++) {
                        String text2 = "" + text1.charAt(len - 1 - i);
                        cb.showTextAligned(PdfContentByte.ALIGN_LEFT, text2,
                                (layout.x - (i * inc)) + xOffset, layout.y + yOffset,
                                (float) 0.0);
                    }
                } else if (layout.style == 602) {
                    // Style 602 uses the same spacing rule but draws left to right from layout.x.
                    int len = text1.length();
                    float inc = 14.7f;
                    Vector w = new Vector();
                    parsePointPairs(layout.argument, w);
                    if (w.size() >= 1) {
                        Position p = (Position) w.elementAt(0);
                        inc = p.y;
                    }

                    for (int i = 0; i < len; i++) {
                        String text2 = "" + text1.charAt(i);
                        cb.showTextAligned(PdfContentByte.ALIGN_LEFT, text2,
                                layout.x + (i * inc) + xOffset, layout.y + yOffset,
                                (float) 0.0);
                    }
                } else if (layout.style == 610) {
                    // Style 610 draws right to left like 601, with the spacing taken from the
                    // numeric argument.
                    int len = text1.length();
                    float inc = Float.parseFloat(layout.argument);
                    for (int i = 0; i < len; i++) {
                        String text2 = "" + text1.charAt(len - 1 - i);
                        cb.showTextAligned(PdfContentByte.ALIGN_LEFT, text2,
                                (layout.x - (i * inc)) + xOffset, layout.y + yOffset,
                                (float) 0.0);
                    }
                } else if (layout.style == 620) {
                    // Style 620 repeats at every "(x,y)" pair. Style 6200 repeats only at
                    // "(x,y,section)" entries that match sectionNumber. Both apply the same
                    // 12-point shift.
                    Vector w = new Vector();
                    parsePointPairs(layout.argument, w);
                    for (int i = 0; i < w.size(); i++) {
                        Position p = (Position) w.elementAt(i);
                        cb.showTextAligned(PdfContentByte.ALIGN_LEFT, text1,
                                (p.x - xs + xOffset + 12), p.y + yOffset,
                                (float) 0.0);
                    }
                } else if (layout.style == 6200) {
                    Vector w = new Vector();
                    parseMatchingPairs(sectionNumber, layout.argument, w);
                    for (int i = 0; i < w.size(); i++) {
                        Position p = (Position) w.elementAt(i);
                        cb.showTextAligned(PdfContentByte.ALIGN_LEFT, text1,
                                (p.x - xs + xOffset + 12), p.y + yOffset,
                                (float) 0.0);
                    }
                }

                break;
            }
			case 0:
			{
				cb.showTextAligned(PdfContentByte.ALIGN_LEFT, text1, layout.x
						+ xOffset, layout.y + yOffset, (float)0.0);
				break;
			}
			// Draws the layout argument itself as literal text and ignores the field.
			case 1000:
			{
				cb.showTextAligned(PdfContentByte.ALIGN_LEFT, layout.argument,
						layout.x + xOffset, layout.y + yOffset, (float)0.0);
				break;
			}
			// The argument gives wrap width, maximum lines and line spacing. Text is drawn line by
			// line only when it wraps to more than one line and all three numbers are present.
			// Otherwise it is cut to the width and drawn once at size 10, 4 points lower.
			case 100:
			{
				String trimmed = text1.trim();

				if ("".equals(trimmed) == false)
				{
					float[] wrapDef = TextWrapper.parseWidths(layout.argument);

					boolean useOriginalText = true;
					if (wrapDef.length >= 1)
					{
						List w = TextWrapper.wrap(trimmed, (int) wrapDef[0]);
						int sz = w.size();
						FieldLayout sublay;
						if (sz > 1 && wrapDef.length >= 3)
						{
							sublay = new FieldLayout();
							sublay.style = 0;
							sublay.x = layout.x;
							sublay.sectionIndex = 1;
							sublay.enabled = true;
							useOriginalText = false;
							int maxLines = (int) wrapDef[1];
							for (int i = 0; i < sz && i < maxLines; i++)
							{
								sublay.y = layout.y - (wrapDef[2] * i);
								String text2;
								if (i >= (maxLines - 1) && sz != maxLines)
								{
									text2 = "(continue in attached paper)";
								}
								else
									text2 = (String) w.get(i);
								cb.showTextAligned(PdfContentByte.ALIGN_LEFT,
										text2, sublay.x + xOffset, sublay.y
												+ yOffset, (float)0.0);
							}
						}
						else
						{
							// The untrimmed text is cut here, not the trimmed copy.
							text1 = TextWrapper.truncate(text1,
									(int) wrapDef[0]);
						}
					}
					if (useOriginalText)
					{
						cb.setFontAndSize(font, 10);
						cb.showTextAligned(PdfContentByte.ALIGN_LEFT, text1, layout.x
								+ xOffset, layout.y + yOffset - 4,
								(float)0.0);
					}
				}
				break;
			}
			// Same as style 100, except extra lines are dropped without a continuation message and
			// the single-line case is not moved down.
			case 101:
			{
				String trimmed = text1.trim();

				if ("".equals(trimmed) == false)
				{
					float[] wrapDef = TextWrapper.parseWidths(layout.argument);

					boolean useOriginalText = true;
					if (wrapDef.length >= 1)
					{
						List w = TextWrapper.wrap(trimmed, (int) wrapDef[0]);
						int sz = w.size();
						FieldLayout sublay;
						if (sz > 1 && wrapDef.length >= 3)
						{
							sublay = new FieldLayout();
							sublay.style = 0;
							sublay.x = layout.x;
							sublay.sectionIndex = 1;
							sublay.enabled = true;
							useOriginalText = false;
							int maxLines = (int) wrapDef[1];
							for (int i = 0; i < sz && i < maxLines; i++)
							{
								sublay.y = layout.y - (wrapDef[2] * i);
								cb.showTextAligned(PdfContentByte.ALIGN_LEFT,
										(String) w.get(i), sublay.x
												+ xOffset, sublay.y + yOffset,
										(float)0.0);
							}
						}
						else
						{
							text1 = TextWrapper.truncate(text1,
									(int) wrapDef[0]);
						}
					}
					if (useOriginalText)
					{
						cb.setFontAndSize(font, 10);
						cb.showTextAligned(PdfContentByte.ALIGN_LEFT, text1, layout.x
								+ xOffset, layout.y + yOffset, (float)0.0);
					}
				}
				break;
			}
		}

		return 0;
	}

	/**
	 * Rounds half away from zero by adding just under half a unit at the printed precision, then
	 * truncates. Example: 1.236 + 0.0049999 gives 1.2409999, printed as "1.24". Styles 26, 27 and
	 * 263 round at four places before scaling by 100, so 0.12346 becomes "12.35". Style 254 rounds
	 * at the four places it prints.
	 */
	private static String formatNumber(double val, FieldLayout layout)
	{
		// round half away from zero at the precision the style prints
		double half;
		if (layout.style == 26 || layout.style == 263
				|| layout.style == 27 || layout.style == 254)
			half = 4.9999e-05;
		else if (layout.style == 29)
			half = 4.9999e-07;
		else
			half = 0.0049999;

		if (val < 0.0)
			val -= half;
		else
			val += half;

		// Styles 26, 27 and 263 print a fraction as a percentage. Styles 601 and 602 scale by the
		// x of the first "(x,y)" pair in the argument.
		switch (layout.style)
		{
			case 26:
			case 27:
			case 263:
			{
				val *= 100.0;
				break;
			}
			case 601:
			case 602:
			{
				Vector w = new Vector();
				parsePointPairs(layout.argument, w);
				if (w.size() >= 1)
				{
					Position p = (Position) w.elementAt(0);
					val *= p.x;
				}
				break;
			}
		}

		StringBuffer buf = new StringBuffer();

		boolean isneg = false;
		if (val < 0.0)
		{
			isneg = true;
		}
		// The cast truncates toward zero. Example: -1.5 becomes -1.5049999 and gives -1, so the
		// whole part already carries the sign.
		long digits = (long) (val);
		String text1 = String.valueOf(digits);
		buf.append(text1);
		buf.append(".");

		// fraction portion, taken as a positive value
		double fraction;
		if (isneg)
		{
			fraction = (val - digits) * -1.0;
		}
		else
		{
			fraction = val - digits;
		}

		// Style 254 appends four fraction digits, padded on the left with zeros, so 0.05 gives
		// "0500".
		if (layout.style == 254)
		{
			String decdigits = String.valueOf((int) (fraction * 10000.0));
			buf.append(zeroPad(4 - decdigits.length()));
			buf.append(decdigits);
		}

		// Style 29 uses six fraction digits. Every other style, 254 included, also runs the
		// two-digit branch.
		if (layout.style == 29)
		{
			String decdigits = String.valueOf((int) (fraction * 1000000.0));
			buf.append(zeroPad(6 - decdigits.length()));
			buf.append(decdigits);
		}
		else
		{
			String decdigits = String.valueOf((int) (fraction * 100.0));
			buf.append(zeroPad(2 - decdigits.length()));
			buf.append(decdigits);
		}

		String result = buf.toString();
		// The cast dropped the sign of a value between -1 and 0; it comes back unless all printed
		// digits are zero.
		if (isneg && digits == 0 && result.matches(".*[1-9].*"))
			result = "-" + result;

		return result;
	}

	/**
	 * Draws each character in its own cell, spaced inc apart from (x, y).
	 */
	private static void drawSpacedChars(PdfContentByte cb, String text1,
			double inc, double x, double y)
	{
		int len = text1.length();
		int field_pos = 0;

		for (int i = 0; i < len; i++)
		{
			String text2 = "" + text1.charAt(i);
			cb.showTextAligned(PdfContentByte.ALIGN_LEFT, text2, (float) (x + (field_pos * inc)),
					(float) y, (float)0.0);
			field_pos++;
		}
	}

	/*
	 * Parses "(inc,p1,p2,...)": returns inc and collects the positions.
	 */
	private static float parseLeadingFloat(String str, Vector skipList)
	{
		int start = str.indexOf('(', 0);
		if (start == -1)
			return 0;
		start++;

		int end = str.indexOf(',', start);
		if (end == -1)
			return 0;
		// Returns 0 with an empty list when there is no "(" or no comma. Example: "(12.5,2,5)"
		// returns 12.5 and collects 2 and 5.
		float res = Float.parseFloat(str.substring(start, end));

		start = end;

		while (true)
		{
			start++;
			end = str.indexOf(',', start);

			// The last number ends at ")" instead of a comma. Without a closing ")" the loop stops
			// and returns what it has read.
			if (end == -1)
				end = str.indexOf(')', start);

			if (end == -1)
				return res;

			String phrase = str.substring(start, end);
			int p = Integer.parseInt(phrase);
			skipList.add(new Integer(p));

			start = end;
		}
	}

	/**
	 * Reads "(a,b,c)" into Integers in order. Nothing is added when there is no "(".
	 */
	private static void parseIntList(String p, Vector list)
	{
		int start = p.indexOf('(', 0);
		if (start == -1)
			return;
		start++;
		int end = 0;
		boolean done = true;
		while (done)
		{
			end = p.indexOf(',', start);
			if (end == -1)
			{
				end = p.indexOf(')', start);
				done = false;
			}

			// A piece that does not parse, or a missing ")", ends the scan and keeps the numbers
			// already read.
			try
			{
				String str = p.substring(start, end);
				Integer n = new Integer(str);
				list.add(n);
			}
			catch (Exception e)
			{
				done = false;
			}

			start = end + 1;
		}
	}

	/*
	 * Collects the (x,y) of every "(x,y,section)" entry whose section matches.
	 */
	private static void parseMatchingPairs(int sectionNumber, String p,
			Vector list)
	{
		// Example: "(10,20,1)(30,40,2)" with section 2 adds (30,40) only. An entry without two
		// commas and a ")" is skipped. A non-numeric part throws NumberFormatException.
		int i = 0;

		do
		{
			i = p.indexOf('(', i);
			if (i == -1)
				return;
			i++;

			int n = p.indexOf(',', i);
			if (n == -1)
				continue;
			int n2 = p.indexOf(',', n + 1);
			if (n2 == -1)
				continue;
			int n3 = p.indexOf(')', n2 + 1);
			if (n3 == -1)
				continue;

			int s_n;
			String s_section = p.substring(n2 + 1, n3);
			s_n = Integer.parseInt(s_section);

			if (s_n == sectionNumber)
			{
				n = p.indexOf(',', i);
				int x = Integer.parseInt(p.substring(i, n));
				int y = Integer.parseInt(p.substring(n + 1, n2));

				Position pos = new Position();
				pos.x = x;
				pos.y = y;
				list.add(pos);
			}
		}
		while (true);
	}

	/**
	 * Collects every "(x,y)" pair as float Positions, in order. Entries without a comma or ")" are
	 * skipped. The list is appended to, not cleared.
	 */
	private static void parsePointPairs(String p, Vector list)
	{
		int i = 0;

		do
		{
			i = p.indexOf('(', i);
			if (i == -1)
				return;
			i++;

			int middle = p.indexOf(',', i);
			if (middle == -1)
				continue;
			int to = p.indexOf(')', middle + 1);
			if (to == -1)
				continue;

			float x = Float.parseFloat(p.substring(i, middle));
			float y = Float.parseFloat(p.substring(middle + 1, to));

			Position pp = new Position(x, y);
			list.add(pp);
		}
		while (true);
	}

	/*
	 * Finds the "(position,x,y)" entry for the given position.
	 */
	private static boolean parsePointFor(String str, int positionToFind,
			Position result)
	{
		int start = 0;
		do
		{
			// Returns the first "(position,x,y)" entry whose position equals positionToFind, with
			// x and y read as integers. The result is written into the Position passed in. It
			// returns false when no entry matches.
			start = str.indexOf('(', start);
			if (start == -1)
				return false;
			start++;

			int n = str.indexOf(',', start);
			String s_pos = "";
			if (n != -1)
			{
				s_pos = str.substring(start, n);
				int pos = Integer.parseInt(s_pos);
				if (pos == positionToFind)
				{
					int n2;
					n2 = str.indexOf(',', n + 1);
					int n3 = str.indexOf(')', n2 + 1);

					if (n2 == -1 || n3 == -1)
						return false;

					String s_x = str.substring(n + 1, n2);
					String s_y = str.substring(n2 + 1, n3);

					result.x = Integer.parseInt(s_x);
					result.y = Integer.parseInt(s_y);

					return true;
				}
			}
		}
		while (true);
	}

	private static void renderMarkFlag(FormField field, PdfContentByte cb,
			boolean flag, FieldLayout layout, RenderContext ctx)
	{
		renderMarkAt(field, cb, flag ? 1 : 0, layout, ctx);
	}

	/**
	 * Mode 0 draws "X" at the one entry for the given position. Mode 1 draws "X" at every entry
	 * numbered 0 to 19. Mode 2 draws the field's text at the first entry found in that range and
	 * stops.
	 */
	private static void renderMarkAt(FormField field, PdfContentByte cb,
			int position, FieldLayout layout, RenderContext ctx)
	{
		int xOffset = getXOffset(layout, ctx);
		int yOffset = getYOffset(layout, ctx);
		Position p = new Position();

		if (ctx.mode == 0)
		{
			if (parsePointFor(layout.argument, position, p))
			{
				cb.showTextAligned(PdfContentByte.ALIGN_LEFT, "X", p.x + xOffset,
						p.y + yOffset, (float)0.0);
			}
		}
		else if (ctx.mode == 1)
		{
			for (int i = 0; i < 20; i++)
			{
				if (parsePointFor(layout.argument, i, p))
				{
					cb.showTextAligned(PdfContentByte.ALIGN_LEFT, "X", p.x + xOffset,
							p.y + yOffset, (float)0.0);
				}
			}
		}
		else if (ctx.mode == 2)
		{
			for (int i = 0; i < 20; i++)
			{
				if (parsePointFor(layout.argument, i, p))
				{
					String text1 = field.text();
					cb.showTextAligned(PdfContentByte.ALIGN_LEFT, text1, p.x + xOffset,
							p.y + yOffset, (float)0.0);
					break;
				}
			}
		}
	}

	/**
	 * Drops any fraction and inserts commas every three digits from the right. A leading group
	 * that is only "-" gets no comma after it. Example: "-123456.78" becomes "-123,456". For
	 * styles 601 and 602 no comma follows the leading group, but later groups are still separated
	 * by commas.
	 */
	private static String formatThousands(String text, FieldLayout layout)
	{
		int dot = text.indexOf('.');
		if (dot != -1)
		{
			text = text.substring(0, dot);
		}

		int len = text.length();
		// len % 3 is the size of the leading group. Example: "1234567" gives a leading group of
		// "1", then "234" and "567".
		int digits = len % 3;

		int rem = len - digits;

		String part1 = text.substring(0, digits);

		StringBuffer sbuf = new StringBuffer(part1);
		
		boolean needComma = false;
		if (layout.style == 601 || layout.style == 602)
		{
			needComma = false;
		}
		else
		{
			if (digits > 1)
				needComma = true;
			else if (digits == 1)
			{
				char digit = sbuf.charAt(0);
				if (digit >= '0' && digit <= '9')
					needComma = true;
			}
		}

		for (int i = 0; i < rem / 3; i++)
		{
			if (needComma)
				sbuf.append(',');
			int index = digits + (i * 3);
			sbuf.append(text.substring(index, index + 3));
			needComma = true;
		}

		String result = sbuf.toString();
		return result;
	}

	/**
	 * Returns count zeros. A zero or negative count gives an empty string.
	 */
	private static String zeroPad(int count)
	{
		StringBuffer text1 = new StringBuffer("");
		for (int i = 0; i < count; i++)
			text1.append("0");
		return text1.toString();
	}

	/*
	 * Retrieves the decimal part. If the input contains no decimal point, the
	 * return value will depend on the needDecimal argument.
	 * 
	 * If yes, then a zero decimal is padded. If no, the return value is blank.
	 */
	private static String decimalPart(String text, boolean needDecimal, int mode)
	{
		return fractionDigits(text, 2, needDecimal, mode);
	}

	/**
	 * Mode 2 always returns an empty string. Otherwise the digits after the first "." are cut to
	 * num. When needDecimal is set they are padded to num with zeros; when it is not, trailing
	 * zeros are removed. Example: "12.5", 2, true gives "50". "0.123000", 6, false gives "123".
	 */
	private static String fractionDigits(String text, int num,
			boolean needDecimal, int mode)
	{
		if (mode == 2)
			return "";

		String decpart = null;

		int dot = text.indexOf('.');

		if (dot == -1)
		{
			if (needDecimal)
				return zeroPad(num);
			else
				return "";
		}

		decpart = text.substring(dot + 1);
		int dpartlen = decpart.length();
		if (dpartlen <= num)
		{
			if (needDecimal)
				decpart = decpart + zeroPad(num - dpartlen);
		}
		else
		{
			decpart = decpart.substring(0, num);
		}

		if (needDecimal == false)
		{
			// strip trailing zeros
			int len = decpart.length();
			while (len > 0 && decpart.charAt(len - 1) == '0')
				len--;

			decpart = decpart.substring(0, len);
		}
		return decpart;
	}

	/**
	 * Looks up the code and takes the full or short name, using an empty string when the code or
	 * name is missing. A non-zero integer argument spaces the characters that many points apart.
	 * Zero draws the name as one string, and a non-numeric argument throws.
	 */
	private static void drawLookupText(PdfContentByte cb, boolean full,
			int code, FieldLayout layout, RenderContext ctx)
	{
		LookupEntry le;
		String text1 = null;
		le = LookupTable.find(code);
		if (le != null)
		{
			if (full)
				text1 = le.fullName;
			else
				text1 = le.shortName;
		}

		if (text1 == null)
			text1 = "";

		int xOffset = getXOffset(layout, ctx);
		int yOffset = getYOffset(layout, ctx);

		int inc = Integer.parseInt(layout.argument);
		if (inc != 0)
		{
			int sl = text1.length();
			for (int j = 0; j < sl; j++)
			{
				String text2 = "" + text1.charAt(j);
				cb.showTextAligned(PdfContentByte.ALIGN_LEFT, text2, (layout.x + (j * inc))
						+ xOffset, layout.y + yOffset, (float)0.0);
			}
		}
		else
			cb.showTextAligned(PdfContentByte.ALIGN_LEFT, text1, layout.x
					+ xOffset, layout.y + yOffset, (float)0.0);
	}

	/**
	 * Same drawing rule as drawLookupText, but the name comes from CodeTable.
	 */
	private static void drawCatalogText(PdfContentByte cb, boolean full,
			int code, FieldLayout layout, RenderContext ctx)
	{
		CodeEntry ce;
		String text1 = null;
		ce = CodeTable.find(code);
		if (ce != null)
		{
			if (full)
				text1 = ce.longName;
			else
				text1 = ce.shortName;
		}

		if (text1 == null)
			text1 = "";

		int xOffset = getXOffset(layout, ctx);
		int yOffset = getYOffset(layout, ctx);

		int inc = Integer.parseInt(layout.argument);
		if (inc != 0)
		{
			int sl = text1.length();
			for (int j = 0; j < sl; j++)
			{
				String text2 = "" + text1.charAt(j);
				cb.showTextAligned(PdfContentByte.ALIGN_LEFT, text2, (layout.x + (j * inc))
						+ xOffset, layout.y + yOffset, (float)0.0);
			}
		}
		else
			cb.showTextAligned(PdfContentByte.ALIGN_LEFT, text1, layout.x
					+ xOffset, layout.y + yOffset, (float)0.0);
	}	

	/**
	 * sectionIndex is 1-based into ctx.xOffsets. Out-of-range indexes, or applyXOffset being
	 * false, give 0. The value is truncated to whole points.
	 */
	private static int getXOffset(FieldLayout layout, RenderContext ctx)
	{
		int xOffset = 0;
		if (layout.sectionIndex < 1
				|| layout.sectionIndex > ctx.xOffsets.length)
			xOffset = 0;
		else if (layout.applyXOffset)
			xOffset = (int) ctx.xOffsets[layout.sectionIndex - 1];
		return xOffset;
	}

	/**
	 * Same rule as getXOffset, using yOffsets and applyYOffset.
	 */
	private static int getYOffset(FieldLayout layout, RenderContext ctx)
	{
		int yOffset = 0;
		if (layout.sectionIndex < 1
				|| layout.sectionIndex > ctx.yOffsets.length)
			yOffset = 0;
		else if (layout.applyYOffset)
			yOffset = (int) ctx.yOffsets[layout.sectionIndex - 1];

		return yOffset;
	}

}
