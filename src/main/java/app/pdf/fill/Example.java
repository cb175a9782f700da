/*
 * Builds a sample dividend schedule. It fills payer slots 2, 5 and 11 of a TaxData and opens a
 * letter-size iText document at the path from the first argument. DividendSchedule then draws the
 * tables in Helvetica and Helvetica Bold, two more PdfDrawUtil calls follow on the same content
 * byte, and the file is closed.
 */
package app.pdf.fill;

import com.lowagie.text.Document;
import com.lowagie.text.PageSize;
import com.lowagie.text.pdf.BaseFont;
import com.lowagie.text.pdf.PdfContentByte;
import com.lowagie.text.pdf.PdfWriter;

import java.io.FileOutputStream;

/**
 * Writes a dividend schedule page with three payers to the path given as the first argument
 * (dividends.pdf when there is none).
 */
public class Example
{
	public static void main(String[] args) throws Exception
	{
		String path = args.length > 0 ? args[0] : "dividends.pdf";

		TaxData data = new TaxData();
		data.divPayer2 = new Corporation("divPayer2", "Maple Holdings Ltd.");
		// Code 1 picks "Yes" from DividendRow.CONNECTED_CHOICES; slot 5 below uses 2, which picks
		// "No".
		data.divConnected2 = new ConnectionField("divConnected2", 1);
		data.divBusinessNumber2 = new Corporation("divBusinessNumber2", "123456789RC0001");
		data.divTaxYearEnd2 = new TaxYearEndField("divTaxYearEnd2", "2025-12-31");
		data.divTotalTaxable2 = new AmountField("divTotalTaxable2", 15000);
		data.divRefund2 = new AmountField("divRefund2", 1234.56);

		data.divPayer5 = new Corporation("divPayer5", "Northern Timber Inc.");
		data.divConnected5 = new ConnectionField("divConnected5", 2);
		data.divBusinessNumber5 = new Corporation("divBusinessNumber5", "987654321RC0001");
		data.divTaxYearEnd5 = new TaxYearEndField("divTaxYearEnd5", "2025-09-30");
		data.divDeductible5 = new AmountField("divDeductible5", 8250.75);
		data.divPartIvTax5 = new AmountField("divPartIvTax5", 3155.91);

		data.divPayer11 = new Corporation("divPayer11", "Harbour Foods Co.");
		data.divConnected11 = new ConnectionField("divConnected11", 1);
		data.divBusinessNumber11 = new Corporation("divBusinessNumber11", "555123987RC0002");
		data.divTaxYearEnd11 = new TaxYearEndField("divTaxYearEnd11", "2025-06-30");
		data.divSection83_11 = new AmountField("divSection83_11", 2000);
		data.divTotalTaxable11 = new AmountField("divTotalTaxable11", 42100.1);

		Document document = new Document(PageSize.LETTER);
		PdfWriter writer = PdfWriter.getInstance(document, new FileOutputStream(path));
		// The document must be open before anything is written through the direct content byte
		// taken on the next line.
		document.open();
		PdfContentByte cb = writer.getDirectContent();
		// Standard CP1252 fonts, not embedded, so no font file is needed.
		BaseFont font = BaseFont.createFont(BaseFont.HELVETICA, BaseFont.CP1252,
				BaseFont.NOT_EMBEDDED);
		BaseFont bold = BaseFont.createFont(BaseFont.HELVETICA_BOLD,
				BaseFont.CP1252, BaseFont.NOT_EMBEDDED);

		new DividendSchedule(document, writer, cb, data, font, bold,
				new PageStyle()).writeDividends();
		// Called after the schedule, so its drawing goes onto whichever page is current at that
		// point.
		PdfDrawUtil.drawProtectedB(cb, font, 480, 770);
		PdfDrawUtil.drawPageNumber(1, 1, cb, font);
		// Closing finishes the PDF and writes it to the output stream.
		document.close();
		System.out.println("Wrote " + path);
	}
}
