/*
 * A mutable x/y point; PositionTable stores one for each parsed entry.
 */
package app.pdf.fill;

public class Position
{
	public float x;
	public float y;

	public Position()
	{
	}

	public Position(float x, float y)
	{
		this.x = x;
		this.y = y;
	}
}
