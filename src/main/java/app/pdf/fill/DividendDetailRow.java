package app.pdf.fill;

/**
 * One payer's amounts in the lower dividend table, in the order of its headers.
 */
public class DividendDetailRow
{
	final AmountField[] amounts;

	public DividendDetailRow(AmountField section83,
			AmountField taxableDeductible, AmountField totalTaxable,
			AmountField refund, AmountField partIvTax)
	{
		amounts = new AmountField[] {section83, taxableDeductible,
				totalTaxable, refund, partIvTax};
	}

	public void fill(TableBuilder table)
	{
		for (int i = 0; i < amounts.length; i++)
			table.addCell(amounts[i], 25, "");
	}
}
