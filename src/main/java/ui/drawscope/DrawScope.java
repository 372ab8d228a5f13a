/*
 * Contract for a drawing scope. Implementations report center, size and layout direction, expose a
 * draw context, and perform primitive draw calls. Positions, sizes, colors and corner radii travel
 * as packed long values. Most draw calls also take an alpha, a PaintStyle, an optional ColorFilter
 * and a blend-mode int. Because the interface extends Density, implementations also supply density
 * conversions.
 */
package ui.drawscope;

import androidx.compose.ui.graphics.a0_2;
import androidx.compose.ui.graphics.ImageBitmap;
import androidx.compose.ui.graphics.i1_2;
import androidx.compose.ui.graphics.t0_2;
import androidx.compose.ui.graphics.ColorFilter;
import androidx.compose.ui.graphics.z_2;
import androidx.compose.ui.unit.LayoutDirection;

import androidx.compose.ui.unit.Density;

/**
 * Drawing operations together with the size, center, layout direction and context of the scope.
 */
public interface DrawScope extends Density
{
    /**
     * Interface fields are implicitly static final. The value comes from a method call, so it is
     * not a compile-time constant, and reading it from another class triggers initialization of
     * this interface.
     */
    int initialValue = computeInitialValue();

    static int computeInitialValue()
    {
        return 0;
    }

    /**
     * Packed as a long; DrawScopeDefaults unpacks sizes with helpers such as Sizes.getWidth.
     */
    long getCenter();

    long getSize();

    LayoutDirection getLayoutDirection();

    CanvasScope.ScopeContext getDrawContext();

    void drawRect(long color, long topLeft, long size, long cornerRadius,
                  PaintStyle style, float alpha, ColorFilter colorFilter, int blendMode);

    void drawArc(t0_2 brush, long topLeft, long size, float startAngle, int sweepAngle,
                 a0_2 useCenter, float style, ColorFilter colorFilter, int alpha);

    void drawShape(z_2 shape, long brush, float alpha, PaintStyle style,
                   ColorFilter colorFilter, int blendMode);

    void drawPath(t0_2 path, long topLeft, long size, float alpha, PaintStyle style,
                  ColorFilter colorFilter, int blendMode);

    void drawImage(ImageBitmap image, long topLeft, float alpha, PaintStyle style,
                   ColorFilter colorFilter, int blendMode);

    void drawImageRect(ImageBitmap image, long srcOffset, long srcSize,
                       long dstOffset, long dstSize, float alpha,
                       PaintStyle style, ColorFilter colorFilter,
                       int blendMode, int filterQuality);

    void drawLine(long color, long start, long end, float strokeWidth, PaintStyle cap, ColorFilter colorFilter, int blendMode);

    void drawPatch(i1_2 patchBlock, t0_2 brush, float alpha, PaintStyle style,
                   ColorFilter colorFilter, int blendMode);

    void drawPathPattern(t0_2 path, long topLeft, long size, long color, float alpha, PaintStyle style,
                         ColorFilter colorFilter, int blendMode);
}
