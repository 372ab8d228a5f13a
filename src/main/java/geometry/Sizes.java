/*
 * Reads the high half back as the width and the low half as the height, each as a float.
 */
package geometry;

/**
 * Reads sizes packed by SizeFactory.create.
 */
public final class Sizes
{
    public static float getWidth(long size)
    {
        return Float.intBitsToFloat((int) (size >> 32));
    }

    public static float getHeight(long size)
    {
        return Float.intBitsToFloat((int) size);
    }
}
