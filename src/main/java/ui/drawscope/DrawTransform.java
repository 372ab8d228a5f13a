package ui.drawscope;

import androidx.compose.ui.graphics.v0_2;

import geometry.Offsets;

/**
 * Applies canvas transformations to the canvas supplied by a [CanvasProvider]
 */
public final class DrawTransform
{
    /**
     * Supplies the canvas that the transformations are applied to
     */
    public final CanvasProvider canvasProvider;

    /**
     * @param canvasProvider provider of the destination canvas
     */
    public DrawTransform(CanvasProvider canvasProvider)
    {
        this.canvasProvider = canvasProvider;
    }

    /**
     * Translates the canvas by x and y
     *
     * @param left the horizontal component of the translation
     * @param top the vertical component of the translation
     */
    public final void translate(float left, float top)
    {
        // The caller's offsets are passed straight to m with no pivot handling.
        this.canvasProvider.getCanvas().m(left, top);
    }

    /**
     * Applies the canvas rotation around the given pivot.
     *
     * @param pivot packed offset of the pivot point
     */
    public final void rotateAt(long pivot)
    {
        v0_2 canvas = this.canvasProvider.getCanvas();
        // The pivot's coordinates go to m before n() and their negations after it. Reordering
        // these three calls changes which point stays fixed.
        canvas.m(Offsets.getX(pivot), Offsets.getY(pivot));
        canvas.n();
        canvas.m(-Offsets.getX(pivot), -Offsets.getY(pivot));
    }

    /**
     * Applies the canvas scaling around the given pivot.
     *
     * @param pivot packed offset of the pivot point
     */
    public final void scaleAt(long pivot)
    {
        v0_2 canvas = this.canvasProvider.getCanvas();
        // Same bracketing as rotateAt, with i() in the middle.
        canvas.m(Offsets.getX(pivot), Offsets.getY(pivot));
        canvas.i();
        canvas.m(-Offsets.getX(pivot), -Offsets.getY(pivot));
    }

    /**
     * Forwards the given bounds and mode to the canvas
     *
     * @param left Left x coordinate
     * @param top Top y coordinate
     * @param right Right x coordinate
     * @param bottom Bottom y coordinate
     */
    public final void clipRect(float left, float top, float right, float bottom, int clipOp)
    {
        // Bounds are given as four edges, not as an offset and a size.
        this.canvasProvider.getCanvas().k(left, top, right, bottom, clipOp);
    }

}
