/*
 * Holds one ad unit's settings and rejects bad ones when built. The constructor stores all four
 * values, then checks the unit code against two patterns and the format against three names, and
 * throws IllegalArgumentException on a failure.
 */
package app.ads2;

public final class AdConfig
{
    public final String adUnitId;
    public final String format;
    public final Integer queueSize;
    public final Long loadInterval;
    
    /**
     * Passes if either pattern finds a match, such as "ca-app-pub-1/2" or "/123/a/b". Both
     * patterns are anchored, so the whole code must fit one of them.
     */
    public static void validateAdUnitCode(final String adUnitCode) {
        if (!AdConstants.publisherIdPattern.matcher(adUnitCode).find() && !AdConstants.adUnitPathPattern.matcher(adUnitCode).find()) {
            throw new IllegalArgumentException("Invalid Ad Unit Code " + adUnitCode);
        }
    }
    
    public AdConfig(final String adUnitId, final String format, final int queueSize, final Long loadInterval) {
        this.adUnitId = adUnitId;
        this.format = format;
        this.queueSize = queueSize;
        this.loadInterval = loadInterval;
        validateAdUnitCode(adUnitId);
        validateFormat(format);
    }
    
    /**
     * Case is ignored, so "rewarded" passes, while a null format throws NullPointerException.
     */
    public static void validateFormat(final String format) {
        if (!format.equalsIgnoreCase("REWARDED") && !format.equalsIgnoreCase("APP_OPEN") && !format.equalsIgnoreCase("INTERSTITIAL")) {
            throw new IllegalArgumentException("Invalid Ad Format " + format);
        }
    }
}
