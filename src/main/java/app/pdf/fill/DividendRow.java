package app.pdf.fill;

/**
 * One payer of the upper dividend table: name, connected, business number, tax year end.
 */
public class DividendRow
{
	/** The choice texts of the connected code. */
	public static final String CONNECTED_CHOICES = "(1,Yes)(2,No)";

	final Corporation payer;
	final ConnectionField connected;
	final Corporation businessNumber;
	final TaxYearEndField taxYearEnd;

	public DividendRow(Corporation payer, ConnectionField connected,
			Corporation businessNumber, TaxYearEndField taxYearEnd)
	{
		this.payer = payer;
		this.connected = connected;
		this.businessNumber = businessNumber;
		this.taxYearEnd = taxYearEnd;
	}

	public void fill(TableBuilder table)
	{
		table.addCell(payer, 0, "");
		table.addCell(connected, 72, CONNECTED_CHOICES);
		table.addCell(businessNumber, 0, "");
		table.addCell(taxYearEnd, 0, "");
	}
}
