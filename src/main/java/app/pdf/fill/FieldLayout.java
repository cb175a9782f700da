package app.pdf.fill;

/**
 * Where and how one field is drawn. The argument's meaning depends on the style.
 */
public class FieldLayout
{
	public int style;
	public float x;
	public float y;
	public float fontSize;
	public String argument = "";
	/** 1-based index into the render context's offsets. */
	public int sectionIndex = 1;
	public boolean enabled = true;
	public boolean applyXOffset;
	public boolean applyYOffset;

	public FieldLayout()
	{
	}
}
