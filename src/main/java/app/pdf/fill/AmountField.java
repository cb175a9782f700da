/*
 * Holds a fixed double amount for a form field of kind 3.
 */
package app.pdf.fill;

public class AmountField extends FormField
{
	private final double amount;

	public AmountField(String text, double amount)
	{
		super(3, text);
		this.amount = amount;
	}

	public double amount()
	{
		return amount;
	}
}
