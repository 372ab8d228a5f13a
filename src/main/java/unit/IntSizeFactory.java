/*
 * Packs two ints into a long; the mask keeps a negative height from filling the width's bits.
 */
package unit;

/**
 * Packs an integer size into a long: the width in the high 32 bits, the height in the low 32.
 */
public final class IntSizeFactory
{
    public static long create(int width, int height)
    {
        return ((long) width << 32) | (height & 0xFFFFFFFFL);
    }
}
