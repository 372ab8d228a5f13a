package geometry;

/**
 * Corner radii packed like offsets: the x radius in the high 32 bits, the y radius in the low 32.
 */
public final class CornerRadii
{
    /** No rounding: both radii pack to zero bits. */
    public static final long ZERO = 0L;
}
