package app.pdf.fill;

/**
 * Mode 0 prints the values, 1 previews the layout, 2 shows the fields' own texts. The offsets
 * hold one entry per section.
 */
public class RenderContext
{
	public int mode;
	public float[] xOffsets = new float[0];
	public float[] yOffsets = new float[0];
}
