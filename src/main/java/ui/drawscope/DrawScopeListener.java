package ui.drawscope;

/**
 * A [DrawScope] that can draw its content.
 */
public interface DrawScopeListener extends DrawScope
{
    /**
     * Draws the content of this scope.
     */
    void drawContent();
}
