package ui.drawscope;

/**
 * How a drawn shape is painted: filled (FillStyle) or outlined (StrokeStyle).
 */
public abstract class PaintStyle
{
}
