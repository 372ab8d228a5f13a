/*
 * Unpacks x and y from a packed offset by reading each 32-bit half back as a float.
 */
package geometry;

/**
 * Reads offsets packed into a long: the raw bits of x in the high 32 bits, of y in the low 32.
 */
public final class Offsets
{
    /** Offset (0, 0): both coordinates pack to zero bits. */
    public static final long ZERO = 0L;

    public static float getX(long offset)
    {
        // The int cast cuts off the sign bits that the arithmetic shift brings in.
        return Float.intBitsToFloat((int) (offset >> 32));
    }

    public static float getY(long offset)
    {
        return Float.intBitsToFloat((int) offset);
    }
}
