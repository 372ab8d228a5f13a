package ui.drawscope;

/**
 * A scope that draws on a canvas.
 */
public interface CanvasScope
{
    /**
     * The context of a draw scope: it provides the canvas that drawing and transforms go to.
     */
    interface ScopeContext extends CanvasProvider
    {
    }
}
