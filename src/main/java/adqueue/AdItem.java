/*
 * Pairs an ad of any type with the Timestamp it was loaded at; both fields are final, so an item
 * never changes once built.
 */
package adqueue;

import java.sql.Timestamp;

/**
 * One loaded ad and the time it was loaded, so the cache can drop it once it is too old.
 */
public final class AdItem<T>
{
    public final Timestamp timestamp;
    public final T ad;

    public AdItem(Timestamp timestamp, T ad)
    {
        this.timestamp = timestamp;
        this.ad = ad;
    }
}
