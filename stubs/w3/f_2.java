// Stand-in for the Google Mobile Ads SDK's AdValue (a paid event's value in micros and its precision).
package w3;

/**
 * Has no currency code, unlike the SDK's AdValue.
 */
public final class f_2 {
    public final long value;
    public final int precision;

    public f_2(long value, int precision) {
        this.value = value;
        this.precision = precision;
    }
}
