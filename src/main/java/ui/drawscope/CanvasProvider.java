package ui.drawscope;

import androidx.compose.ui.graphics.v0_2;

/**
 * Provides the canvas that drawing and transform operations are applied to
 */
public interface CanvasProvider
{
    /**
     * Returns the destination canvas
     */
    v0_2 getCanvas();
}
