/*
 * Lays out a continuation page of dividend payers taken from TaxData as two stacked PDF tables.
 * collectRows walks sixteen numbered field groups, and addRow keeps only groups whose payer text
 * is non-empty. For each kept group it appends one identification row and one amount row, so the
 * two lists stay index-aligned. writeDividends then starts a new page and draws the identification
 * table, then the amounts table, in the same row order, and calls restore afterwards. When no
 * payer has text, nothing is drawn and no page is started.
 */
package app.pdf.fill;

import com.lowagie.text.Document;
import com.lowagie.text.pdf.BaseFont;
import com.lowagie.text.pdf.PdfContentByte;
import com.lowagie.text.pdf.PdfWriter;

import java.util.ArrayList;

public class DividendSchedule extends PdfSection {
    /**
     * Source of the sixteen payer field groups read by collectRows; set once by the constructor.
     */
    final TaxData data;

    public DividendSchedule(Document doc, PdfWriter writer, PdfContentByte cb,
                            TaxData data, BaseFont baseFont, BaseFont boldFont, PageStyle style) {
        super(doc, writer, cb, baseFont, boldFont, style);
        this.data = data;
    }

    public void writeDividends() {
        // Runs before either TableBuilder is constructed, passing the section's content byte,
        // fonts and page style.
        TableBuilder.configure(contentByte, baseFont, boldFont, pageStyle);
        int label = 1;
        // Raw list holding DividendRow objects only; the loop below casts each element back.
        ArrayList rows = new ArrayList();
        ArrayList<DividendDetailRow> detailRows = new ArrayList<>();
        collectRows(rows, detailRows);
        // detailRows always has this same size, because addRow appends to both lists or to
        // neither.
        int count = rows.size();
        // Returning before newPage means an empty schedule produces no blank page.
        if (count <= 0)
            return;

        try {
            newPage();

            if (count > 0) {
                writeSectionLabel(label, 30, 10,
                        "1. Dividend received in tax year (continued)");
                moveDown();

                // Payer corporation identification table
                int[] widthsTop = {30, 375, 430, 525, 575};

                // widthsTop holds one more value than there are headers, so five values bound
                // these four columns.
                String[] headers1 = {"Name of Corporation", "Connected",
                        "Business Number", "Tax Year End"};
                // The top table has a blank second header line; desc1Array pairs the heading line
                // with it, as the bottom table does with real text.
                String[] desc1 = {"", "", "", ""};

                Object[] desc1Array = {headers1, desc1};

                TableBuilder topTable = new TableBuilder(widthsTop, desc1Array,
                        currentY, 12);

                // drawHeader returns the y below the header, which becomes the starting position
                // of the first row.
                currentY = topTable.drawHeader();

                moveDown();

                // Each row starts at the current y, and endRow returns the next y, so rows stack
                // downward in collection order.
                for (int i = 0; i < count; i++) {
                    topTable.startRow(currentY);
                    DividendRow row = (DividendRow) rows.get(i);
                    row.fill(topTable);
                    currentY = topTable.endRow(0);
                    moveDown();
                }

                moveDown();
                // Six values bound the five amount columns named in headers2.
                int[] widthsBottom = {30, 115, 230, 350, 470, 575};

                String[] headers2 = {"Non-taxable dividend", "Taxable dividends deductible", "Total taxable dividends paid", "Dividend refund of the", "Part IV tax before"};
                // Each entry continues the heading above it, e.g. "Non-taxable dividend" over
                // "under section 83".
                String[] desc2 = {"under section 83", "from taxable income", "by connected payer corporation", "connected payer corporation", "deductions"};
                Object[] desc2Array = {headers2, desc2};

                TableBuilder bottomTable = new TableBuilder(widthsBottom, desc2Array,
                        currentY, 12);

                currentY = bottomTable.drawHeader();
                moveDown();

                // Uses the same index i as the top loop, so amount row i belongs to payer row i.
                for (int i = 0; i < count; i++) {
                    bottomTable.startRow(currentY);
                    DividendDetailRow row = detailRows.get(i);
                    row.fill(bottomTable);
                    currentY = bottomTable.endRow(0);
                    moveDown();
                }

            }

            // Called only after both tables are drawn.
            restore();
        } catch (Exception e) {
            throw e;
        }
    }

    private void addRow(ArrayList rows, ArrayList<DividendDetailRow> detailRows,
                        Corporation payer, ConnectionField connected, Corporation bn,
                        TaxYearEndField tyeNum, AmountField section83,
                        AmountField taxableDeduct, AmountField totalReceived,
                        AmountField dividendRefund, AmountField partIvTax) {
        // Only payers with a name are listed
        if (!"".equals(payer.getText())) {
            // Both lists grow in the same step; adding to only one would pair amounts with the
            // wrong payer in the second table.
            rows.add(new DividendRow(payer, connected, bn, tyeNum));
            detailRows.add(new DividendDetailRow(section83, taxableDeduct, totalReceived, dividendRefund, partIvTax));
        }
    }

    private void collectRows(ArrayList rows, ArrayList<DividendDetailRow> detailRows) {
        // Slots are visited 1 to 16 in order and unnamed slots are dropped, so named slots 2 and 5
        // become rows 0 and 1 in both tables.
        addRow(rows, detailRows, data.divPayer1, data.divConnected1, data.divBusinessNumber1, data.divTaxYearEnd1, data.divSection83_1, data.divDeductible1, data.divTotalTaxable1, data.divRefund1, data.divPartIvTax1);
        addRow(rows, detailRows, data.divPayer2, data.divConnected2, data.divBusinessNumber2, data.divTaxYearEnd2, data.divSection83_2, data.divDeductible2, data.divTotalTaxable2, data.divRefund2, data.divPartIvTax2);
        addRow(rows, detailRows, data.divPayer3, data.divConnected3, data.divBusinessNumber3, data.divTaxYearEnd3, data.divSection83_3, data.divDeductible3, data.divTotalTaxable3, data.divRefund3, data.divPartIvTax3);
        addRow(rows, detailRows, data.divPayer4, data.divConnected4, data.divBusinessNumber4, data.divTaxYearEnd4, data.divSection83_4, data.divDeductible4, data.divTotalTaxable4, data.divRefund4, data.divPartIvTax4);
        addRow(rows, detailRows, data.divPayer5, data.divConnected5, data.divBusinessNumber5, data.divTaxYearEnd5, data.divSection83_5, data.divDeductible5, data.divTotalTaxable5, data.divRefund5, data.divPartIvTax5);
        addRow(rows, detailRows, data.divPayer6, data.divConnected6, data.divBusinessNumber6, data.divTaxYearEnd6, data.divSection83_6, data.divDeductible6, data.divTotalTaxable6, data.divRefund6, data.divPartIvTax6);
        addRow(rows, detailRows, data.divPayer7, data.divConnected7, data.divBusinessNumber7, data.divTaxYearEnd7, data.divSection83_7, data.divDeductible7, data.divTotalTaxable7, data.divRefund7, data.divPartIvTax7);
        addRow(rows, detailRows, data.divPayer8, data.divConnected8, data.divBusinessNumber8, data.divTaxYearEnd8, data.divSection83_8, data.divDeductible8, data.divTotalTaxable8, data.divRefund8, data.divPartIvTax8);
        addRow(rows, detailRows, data.divPayer9, data.divConnected9, data.divBusinessNumber9, data.divTaxYearEnd9, data.divSection83_9, data.divDeductible9, data.divTotalTaxable9, data.divRefund9, data.divPartIvTax9);
        addRow(rows, detailRows, data.divPayer10, data.divConnected10, data.divBusinessNumber10, data.divTaxYearEnd10, data.divSection83_10, data.divDeductible10, data.divTotalTaxable10, data.divRefund10, data.divPartIvTax10);
        addRow(rows, detailRows, data.divPayer11, data.divConnected11, data.divBusinessNumber11, data.divTaxYearEnd11, data.divSection83_11, data.divDeductible11, data.divTotalTaxable11, data.divRefund11, data.divPartIvTax11);
        addRow(rows, detailRows, data.divPayer12, data.divConnected12, data.divBusinessNumber12, data.divTaxYearEnd12, data.divSection83_12, data.divDeductible12, data.divTotalTaxable12, data.divRefund12, data.divPartIvTax12);
        addRow(rows, detailRows, data.divPayer13, data.divConnected13, data.divBusinessNumber13, data.divTaxYearEnd13, data.divSection83_13, data.divDeductible13, data.divTotalTaxable13, data.divRefund13, data.divPartIvTax13);
        addRow(rows, detailRows, data.divPayer14, data.divConnected14, data.divBusinessNumber14, data.divTaxYearEnd14, data.divSection83_14, data.divDeductible14, data.divTotalTaxable14, data.divRefund14, data.divPartIvTax14);
        addRow(rows, detailRows, data.divPayer15, data.divConnected15, data.divBusinessNumber15, data.divTaxYearEnd15, data.divSection83_15, data.divDeductible15, data.divTotalTaxable15, data.divRefund15, data.divPartIvTax15);
        addRow(rows, detailRows, data.divPayer16, data.divConnected16, data.divBusinessNumber16, data.divTaxYearEnd16, data.divSection83_16, data.divDeductible16, data.divTotalTaxable16, data.divRefund16, data.divPartIvTax16);
    }
}
