/*
 * Builds the packed long that Sizes.getWidth and getHeight read back.
 */
package geometry;

/**
 * Packs a size into a long: the raw bits of the width in the high 32 bits, of the height in the
 * low 32.
 */
public final class SizeFactory
{
    public static long create(float width, float height)
    {
        // The mask stops a negative height's sign bits from overwriting the width.
        return ((long) Float.floatToRawIntBits(width) << 32) | (Float.floatToRawIntBits(height) & 0xFFFFFFFFL);
    }
}
