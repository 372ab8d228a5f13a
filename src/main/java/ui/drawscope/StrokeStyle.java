package ui.drawscope;

/**
 * Paints only the outline of a shape.
 */
public final class StrokeStyle extends PaintStyle
{
}
