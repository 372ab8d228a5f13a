package unit;

/**
 * Integer offsets packed into a long: x in the high 32 bits, y in the low 32.
 */
public final class IntOffsetValues
{
    /** Offset (0, 0). */
    public static final long ZERO = 0L;
}
