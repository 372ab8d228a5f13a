/*
 * Singleton marker for filled painting.
 */
package ui.drawscope;

/**
 * Paints the whole area of a shape; the default style.
 */
public final class FillStyle extends PaintStyle
{
    public static final FillStyle INSTANCE = new FillStyle();

    /**
     * Private, so INSTANCE is the only FillStyle.
     */
    private FillStyle()
    {
    }
}
