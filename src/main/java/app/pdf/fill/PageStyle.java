/*
 * Carries the page-wide suppressZero flag given to sections and tables.
 */
package app.pdf.fill;

public class PageStyle
{
	public boolean suppressZero;
}
