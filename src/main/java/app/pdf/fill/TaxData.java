/*
 * Gathers the inputs of the dividend schedule as sixteen payer slots of nine fields each. Within a
 * slot, the first four fields follow the argument order of DividendRow (payer, connected, business
 * number, tax year end). The last five follow that of DividendDetailRow, so a slot's fields map
 * one to one onto an upper and a lower table row. The fields are public and non-final, and no
 * object is shared between slots, so replacing one field changes only that slot.
 */
package app.pdf.fill;

/**
 * The fields of the dividend schedule, one set per payer slot 1 to 16. Each starts empty, with
 * its name as its own text; a caller replaces the ones it fills, e.g.
 * {@code data.divPayer2 = new Corporation("divPayer2", "Maple Holdings Ltd.")}.
 */
public class TaxData
{
	/**
	 * An empty name is every payer's default. The test expects a slot whose payer stays empty to
	 * draw nothing, even when one of its amounts is set.
	 */
	public Corporation divPayer1 = new Corporation("divPayer1", "");
	/**
	 * Code 0 matches neither entry of DividendRow.CONNECTED_CHOICES, so ChoiceEntry.find(0,
	 * "(1,Yes)(2,No)") returns null, while 1 gives "Yes" and 2 gives "No".
	 */
	public ConnectionField divConnected1 = new ConnectionField("divConnected1", 0);
	/**
	 * The business number reuses Corporation (kind 6), whose getText() returns the entered string,
	 * not the field name that text() returns.
	 */
	public Corporation divBusinessNumber1 = new Corporation("divBusinessNumber1", "");
	/**
	 * Empty by default: textFor(1) then gives the sample "20001231" for previews, and mode 0
	 * returns the empty text unchanged. Any other string is kept as given, and the test expects
	 * "2025-06-30" verbatim.
	 */
	public TaxYearEndField divTaxYearEnd1 = new TaxYearEndField("divTaxYearEnd1", "");
	/**
	 * A slot's five amounts start at 0. DividendDetailRow draws them in this declaration order,
	 * each with style 25, which puts an amount's separator 14 points left of its column's right
	 * edge.
	 */
	public AmountField divSection83_1 = new AmountField("divSection83_1", 0);
	/**
	 * Deductible fills DividendDetailRow's taxableDeductible parameter; the names differ, but both
	 * are second in order.
	 */
	public AmountField divDeductible1 = new AmountField("divDeductible1", 0);
	public AmountField divTotalTaxable1 = new AmountField("divTotalTaxable1", 0);
	/**
	 * In the test, a refund of 1234.56 is expected to appear as "1,234" and "56" on one baseline,
	 * and a Section 83 amount of 50000 as "50,000".
	 */
	public AmountField divRefund1 = new AmountField("divRefund1", 0);
	public AmountField divPartIvTax1 = new AmountField("divPartIvTax1", 0);

	/**
	 * Example fills slot 2 with a connected payer (code 1), a total taxable and a refund, and
	 * leaves section 83, deductible and Part IV tax at their zero defaults.
	 */
	public Corporation divPayer2 = new Corporation("divPayer2", "");
	public ConnectionField divConnected2 = new ConnectionField("divConnected2", 0);
	public Corporation divBusinessNumber2 = new Corporation("divBusinessNumber2", "");
	public TaxYearEndField divTaxYearEnd2 = new TaxYearEndField("divTaxYearEnd2", "");
	public AmountField divSection83_2 = new AmountField("divSection83_2", 0);
	public AmountField divDeductible2 = new AmountField("divDeductible2", 0);
	public AmountField divTotalTaxable2 = new AmountField("divTotalTaxable2", 0);
	public AmountField divRefund2 = new AmountField("divRefund2", 0);
	public AmountField divPartIvTax2 = new AmountField("divPartIvTax2", 0);

	/**
	 * The test sets only divRefund3 in this slot and expects a single page with no "Dividend"
	 * text, so an amount alone is expected not to bring a slot into the schedule.
	 */
	public Corporation divPayer3 = new Corporation("divPayer3", "");
	public ConnectionField divConnected3 = new ConnectionField("divConnected3", 0);
	public Corporation divBusinessNumber3 = new Corporation("divBusinessNumber3", "");
	public TaxYearEndField divTaxYearEnd3 = new TaxYearEndField("divTaxYearEnd3", "");
	public AmountField divSection83_3 = new AmountField("divSection83_3", 0);
	public AmountField divDeductible3 = new AmountField("divDeductible3", 0);
	public AmountField divTotalTaxable3 = new AmountField("divTotalTaxable3", 0);
	public AmountField divRefund3 = new AmountField("divRefund3", 0);
	public AmountField divPartIvTax3 = new AmountField("divPartIvTax3", 0);

	public Corporation divPayer4 = new Corporation("divPayer4", "");
	public ConnectionField divConnected4 = new ConnectionField("divConnected4", 0);
	public Corporation divBusinessNumber4 = new Corporation("divBusinessNumber4", "");
	public TaxYearEndField divTaxYearEnd4 = new TaxYearEndField("divTaxYearEnd4", "");
	public AmountField divSection83_4 = new AmountField("divSection83_4", 0);
	public AmountField divDeductible4 = new AmountField("divDeductible4", 0);
	public AmountField divTotalTaxable4 = new AmountField("divTotalTaxable4", 0);
	public AmountField divRefund4 = new AmountField("divRefund4", 0);
	public AmountField divPartIvTax4 = new AmountField("divPartIvTax4", 0);

	/**
	 * Example's slot 5 uses connected code 2, giving "No", and fills the deductible and Part IV
	 * tax amounts.
	 */
	public Corporation divPayer5 = new Corporation("divPayer5", "");
	public ConnectionField divConnected5 = new ConnectionField("divConnected5", 0);
	public Corporation divBusinessNumber5 = new Corporation("divBusinessNumber5", "");
	public TaxYearEndField divTaxYearEnd5 = new TaxYearEndField("divTaxYearEnd5", "");
	public AmountField divSection83_5 = new AmountField("divSection83_5", 0);
	public AmountField divDeductible5 = new AmountField("divDeductible5", 0);
	public AmountField divTotalTaxable5 = new AmountField("divTotalTaxable5", 0);
	public AmountField divRefund5 = new AmountField("divRefund5", 0);
	public AmountField divPartIvTax5 = new AmountField("divPartIvTax5", 0);

	public Corporation divPayer6 = new Corporation("divPayer6", "");
	public ConnectionField divConnected6 = new ConnectionField("divConnected6", 0);
	public Corporation divBusinessNumber6 = new Corporation("divBusinessNumber6", "");
	public TaxYearEndField divTaxYearEnd6 = new TaxYearEndField("divTaxYearEnd6", "");
	public AmountField divSection83_6 = new AmountField("divSection83_6", 0);
	public AmountField divDeductible6 = new AmountField("divDeductible6", 0);
	public AmountField divTotalTaxable6 = new AmountField("divTotalTaxable6", 0);
	public AmountField divRefund6 = new AmountField("divRefund6", 0);
	public AmountField divPartIvTax6 = new AmountField("divPartIvTax6", 0);

	/**
	 * The first constructor argument repeats the field's own name, which mode 2 draws instead of
	 * the value. A replacement must pass that same name to keep the mode 2 view right.
	 */
	public Corporation divPayer7 = new Corporation("divPayer7", "");
	public ConnectionField divConnected7 = new ConnectionField("divConnected7", 0);
	public Corporation divBusinessNumber7 = new Corporation("divBusinessNumber7", "");
	public TaxYearEndField divTaxYearEnd7 = new TaxYearEndField("divTaxYearEnd7", "");
	public AmountField divSection83_7 = new AmountField("divSection83_7", 0);
	public AmountField divDeductible7 = new AmountField("divDeductible7", 0);
	public AmountField divTotalTaxable7 = new AmountField("divTotalTaxable7", 0);
	public AmountField divRefund7 = new AmountField("divRefund7", 0);
	public AmountField divPartIvTax7 = new AmountField("divPartIvTax7", 0);

	public Corporation divPayer8 = new Corporation("divPayer8", "");
	public ConnectionField divConnected8 = new ConnectionField("divConnected8", 0);
	public Corporation divBusinessNumber8 = new Corporation("divBusinessNumber8", "");
	public TaxYearEndField divTaxYearEnd8 = new TaxYearEndField("divTaxYearEnd8", "");
	public AmountField divSection83_8 = new AmountField("divSection83_8", 0);
	public AmountField divDeductible8 = new AmountField("divDeductible8", 0);
	public AmountField divTotalTaxable8 = new AmountField("divTotalTaxable8", 0);
	public AmountField divRefund8 = new AmountField("divRefund8", 0);
	public AmountField divPartIvTax8 = new AmountField("divPartIvTax8", 0);

	/**
	 * The test fills slot 9 before slot 2, yet expects slot 2's row above slot 9's. The expected
	 * order therefore follows the slot number, not the order of assignment. Slot 9 keeps connected
	 * code 0.
	 */
	public Corporation divPayer9 = new Corporation("divPayer9", "");
	public ConnectionField divConnected9 = new ConnectionField("divConnected9", 0);
	public Corporation divBusinessNumber9 = new Corporation("divBusinessNumber9", "");
	public TaxYearEndField divTaxYearEnd9 = new TaxYearEndField("divTaxYearEnd9", "");
	public AmountField divSection83_9 = new AmountField("divSection83_9", 0);
	public AmountField divDeductible9 = new AmountField("divDeductible9", 0);
	public AmountField divTotalTaxable9 = new AmountField("divTotalTaxable9", 0);
	public AmountField divRefund9 = new AmountField("divRefund9", 0);
	public AmountField divPartIvTax9 = new AmountField("divPartIvTax9", 0);

	public Corporation divPayer10 = new Corporation("divPayer10", "");
	public ConnectionField divConnected10 = new ConnectionField("divConnected10", 0);
	public Corporation divBusinessNumber10 = new Corporation("divBusinessNumber10", "");
	public TaxYearEndField divTaxYearEnd10 = new TaxYearEndField("divTaxYearEnd10", "");
	public AmountField divSection83_10 = new AmountField("divSection83_10", 0);
	public AmountField divDeductible10 = new AmountField("divDeductible10", 0);
	public AmountField divTotalTaxable10 = new AmountField("divTotalTaxable10", 0);
	public AmountField divRefund10 = new AmountField("divRefund10", 0);
	public AmountField divPartIvTax10 = new AmountField("divPartIvTax10", 0);

	/**
	 * Example's slot 11 sets section 83 and total taxable. Every Section 83 field puts an
	 * underscore between 83 and the slot number, as in divSection83_11, which keeps the two
	 * numbers apart.
	 */
	public Corporation divPayer11 = new Corporation("divPayer11", "");
	public ConnectionField divConnected11 = new ConnectionField("divConnected11", 0);
	public Corporation divBusinessNumber11 = new Corporation("divBusinessNumber11", "");
	public TaxYearEndField divTaxYearEnd11 = new TaxYearEndField("divTaxYearEnd11", "");
	public AmountField divSection83_11 = new AmountField("divSection83_11", 0);
	public AmountField divDeductible11 = new AmountField("divDeductible11", 0);
	public AmountField divTotalTaxable11 = new AmountField("divTotalTaxable11", 0);
	public AmountField divRefund11 = new AmountField("divRefund11", 0);
	public AmountField divPartIvTax11 = new AmountField("divPartIvTax11", 0);

	public Corporation divPayer12 = new Corporation("divPayer12", "");
	public ConnectionField divConnected12 = new ConnectionField("divConnected12", 0);
	public Corporation divBusinessNumber12 = new Corporation("divBusinessNumber12", "");
	public TaxYearEndField divTaxYearEnd12 = new TaxYearEndField("divTaxYearEnd12", "");
	public AmountField divSection83_12 = new AmountField("divSection83_12", 0);
	public AmountField divDeductible12 = new AmountField("divDeductible12", 0);
	public AmountField divTotalTaxable12 = new AmountField("divTotalTaxable12", 0);
	public AmountField divRefund12 = new AmountField("divRefund12", 0);
	public AmountField divPartIvTax12 = new AmountField("divPartIvTax12", 0);

	public Corporation divPayer13 = new Corporation("divPayer13", "");
	public ConnectionField divConnected13 = new ConnectionField("divConnected13", 0);
	public Corporation divBusinessNumber13 = new Corporation("divBusinessNumber13", "");
	public TaxYearEndField divTaxYearEnd13 = new TaxYearEndField("divTaxYearEnd13", "");
	public AmountField divSection83_13 = new AmountField("divSection83_13", 0);
	public AmountField divDeductible13 = new AmountField("divDeductible13", 0);
	public AmountField divTotalTaxable13 = new AmountField("divTotalTaxable13", 0);
	public AmountField divRefund13 = new AmountField("divRefund13", 0);
	public AmountField divPartIvTax13 = new AmountField("divPartIvTax13", 0);

	public Corporation divPayer14 = new Corporation("divPayer14", "");
	public ConnectionField divConnected14 = new ConnectionField("divConnected14", 0);
	public Corporation divBusinessNumber14 = new Corporation("divBusinessNumber14", "");
	public TaxYearEndField divTaxYearEnd14 = new TaxYearEndField("divTaxYearEnd14", "");
	public AmountField divSection83_14 = new AmountField("divSection83_14", 0);
	public AmountField divDeductible14 = new AmountField("divDeductible14", 0);
	public AmountField divTotalTaxable14 = new AmountField("divTotalTaxable14", 0);
	public AmountField divRefund14 = new AmountField("divRefund14", 0);
	public AmountField divPartIvTax14 = new AmountField("divPartIvTax14", 0);

	public Corporation divPayer15 = new Corporation("divPayer15", "");
	public ConnectionField divConnected15 = new ConnectionField("divConnected15", 0);
	public Corporation divBusinessNumber15 = new Corporation("divBusinessNumber15", "");
	public TaxYearEndField divTaxYearEnd15 = new TaxYearEndField("divTaxYearEnd15", "");
	public AmountField divSection83_15 = new AmountField("divSection83_15", 0);
	public AmountField divDeductible15 = new AmountField("divDeductible15", 0);
	public AmountField divTotalTaxable15 = new AmountField("divTotalTaxable15", 0);
	public AmountField divRefund15 = new AmountField("divRefund15", 0);
	public AmountField divPartIvTax15 = new AmountField("divPartIvTax15", 0);

	/**
	 * Slot 16 is the last. There is no array or count of slots, so each of the 144 fields is
	 * reached only by its own name.
	 */
	public Corporation divPayer16 = new Corporation("divPayer16", "");
	public ConnectionField divConnected16 = new ConnectionField("divConnected16", 0);
	public Corporation divBusinessNumber16 = new Corporation("divBusinessNumber16", "");
	public TaxYearEndField divTaxYearEnd16 = new TaxYearEndField("divTaxYearEnd16", "");
	public AmountField divSection83_16 = new AmountField("divSection83_16", 0);
	public AmountField divDeductible16 = new AmountField("divDeductible16", 0);
	public AmountField divTotalTaxable16 = new AmountField("divTotalTaxable16", 0);
	public AmountField divRefund16 = new AmountField("divRefund16", 0);
	public AmountField divPartIvTax16 = new AmountField("divPartIvTax16", 0);
}
