/*
 * Static helpers that forward to DrawScope draw calls, substituting fixed defaults for the
 * arguments selected by a bit mask. Each helper tests one bit per argument and, when it is set,
 * passes a fixed default such as a zero offset, alpha 1.0, FillStyle or blend mode 3. A size
 * flagged for defaulting is derived in subtractOffset as the scope size minus the top-left offset.
 * ColorFilter is passed as null by every helper except the two image ones.
 */
package ui.drawscope;

import androidx.compose.ui.graphics.ImageBitmap;
import androidx.compose.ui.graphics.i1_2;
import androidx.compose.ui.graphics.t0_2;
import androidx.compose.ui.graphics.ColorFilter;
import androidx.compose.ui.graphics.z_2;

import geometry.CornerRadii;
import geometry.Offsets;
import geometry.SizeFactory;
import geometry.Sizes;
import unit.IntOffsetValues;
import unit.IntSizeFactory;

/**
 * Helpers that call [DrawScope] operations, replacing each argument whose bit is set in
 * the flags with its default value.
 */
public final class DrawScopeDefaults
{
    public static final int defaultValue;

    static
    {
        defaultValue = 0;
        // reading the field initializes DrawScope
        int scopeValue = DrawScope.initialValue;
    }

    /**
     * Fills the shape with the color at full alpha, with no color filter and blend mode 3.
     */
    public static void drawShape(DrawScope drawScope, z_2 shape, long color) {
        drawScope.drawShape(shape, color, 1.0f, FillStyle.INSTANCE,
                null, 3);
    }

    public static void drawPath(DrawScope drawScope, t0_2 path, long topLeft, long size, float alpha, PaintStyle style,
                                int flags)
    {
        // Bit 2 moves the origin to zero before the size default below is computed, so a defaulted
        // size then spans the whole scope.
        if ((flags & 2) != 0)
        {
            topLeft = Offsets.ZERO;
        }

        // With bit 4 set, a 100x80 scope and topLeft (10, 20), the size is 90x60. Bit 8 forces
        // alpha 1, bit 16 picks FillStyle, and bit 64 picks blend mode 3 instead of 0.
        drawScope.drawPath(path, topLeft,
                (flags & 4) != 0 ? DrawScopeDefaults.subtractOffset(drawScope.getSize(), topLeft) : size,
                (flags & 8) != 0 ? 1.0F : alpha,
                (flags & 16) != 0 ? FillStyle.INSTANCE : style,
                null, (flags & 64) != 0 ? 3 : 0);
    }

    public static void drawLine(DrawScope drawScope, long color, long start, long end, int flags)
    {
        if ((flags & 2) != 0)
        {
            start = Offsets.ZERO;
        }

        // Under bit 4 the end becomes the scope size minus start. The stroke width is 1 when bit 8
        // is set and 0 otherwise, and the color always passes through.
        drawScope.drawLine(color, start,
                (flags & 4) != 0 ? DrawScopeDefaults.subtractOffset(drawScope.getSize(), start) : end,
                (flags & 8) != 0 ? 1.0F : 0.0F,
                (flags & 16) != 0 ? FillStyle.INSTANCE : null,
                null, (flags & 64) != 0 ? 3 : 0);
    }

    public static void drawPathOutline(DrawScope drawScope, t0_2 path, long topLeft, long size,
                                       long cornerRadius, StrokeStyle style, int flags)
    {
        if ((flags & 2) != 0)
        {
            topLeft = Offsets.ZERO;
        }

        // The bits are shifted compared with drawPath: 8 zeroes the corner radius, 16 sets alpha 1
        // (else 0), 32 picks FillStyle and 128 picks blend mode 3.
        drawScope.drawPathPattern(path, topLeft,
                (flags & 4) != 0 ? DrawScopeDefaults.subtractOffset(drawScope.getSize(), topLeft) : size,
                (flags & 8) != 0 ? CornerRadii.ZERO : cornerRadius,
                (flags & 16) != 0 ? 1.0F : 0.0F,
                (flags & 32) != 0 ? FillStyle.INSTANCE : style,
                null, (flags & 128) != 0 ? 3 : 0);
    }

    public static void drawImage(DrawScope drawScope, ImageBitmap image, long srcSize, ColorFilter colorFilter, int flags)
    {
        // Bit 2 picks IntOffsetValues.ZERO and otherwise 0L is used. Bit 4 replaces srcSize with
        // the image's own width and height.
        long srcOffset = (flags & 2) != 0 ? IntOffsetValues.ZERO : 0L;

        if ((flags & 4) != 0)
        {
            srcSize = IntSizeFactory.create(image.getWidth(), image.getHeight());
        }

        // Under bit 16 the destination size reuses srcSize, so with bit 4 also set the image is
        // drawn at its natural size. Bit 128 drops the caller's filter and bit 512 sets filter
        // quality 1.
        drawScope.drawImageRect(image, srcOffset, srcSize,
                (flags & 8) != 0 ? IntOffsetValues.ZERO : 0L,
                (flags & 16) != 0 ? srcSize : 0L,
                (flags & 32) != 0 ? 1.0F : 0.0F,
                (flags & 64) != 0 ? FillStyle.INSTANCE : null,
                (flags & 128) != 0 ? null : colorFilter,
                (flags & 256) != 0 ? 3 : 0, (flags & 512) != 0 ? 1 : 0);
    }

    public static void drawPatch(DrawScope drawScope, i1_2 patchBlock, t0_2 brush, float alpha,
                                 StrokeStyle style, int flags)
    {
        // Only alpha and style can be defaulted here, under bits 4 and 8; bit 32 picks blend mode
        // 3.
        drawScope.drawPatch(patchBlock, brush, (flags & 4) != 0 ? 1.0F : alpha,
                (flags & 8) != 0 ? FillStyle.INSTANCE : style, null, (flags & 32) != 0 ? 3 : 0);
    }

    public static void drawImageDefault(DrawScope drawScope, ImageBitmap image, ColorFilter colorFilter) {
        drawScope.drawImage(image, Offsets.ZERO, 1.0f, FillStyle.INSTANCE,
                colorFilter, 3);
    }

    public static long subtractOffset(long size, long offset)
    {
        // Subtracts per axis; for example, size 100x80 minus offset (30, 20) gives 70x60.
        return SizeFactory.create(Sizes.getWidth(size) - Offsets.getX(offset), Sizes.getHeight(size) - Offsets.getY(offset));
    }
}
