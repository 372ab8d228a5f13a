/*
 * Holds one ad unit's loaded ads, together with the unit id, the listener and the size limit that
 * the loading code consults. add and poll go straight to a ConcurrentLinkedQueue, so several
 * threads may add and poll at once.
 */
package adqueue;

import java.util.Queue;
import java.util.concurrent.ConcurrentLinkedQueue;

/**
 * First-in, first-out store of loaded ads for one ad unit. The caches check maxSize before they
 * load, so the queue itself does not refuse items.
 */
public final class AdQueue<T>
{
    /**
     * ConcurrentLinkedQueue rejects null, so add(null) throws NullPointerException.
     */
    public final Queue<T> items = new ConcurrentLinkedQueue<>();
    public final int maxSize;
    public final String adUnitId;
    public final AdEventListener listener;

    public AdQueue(int maxSize, String adUnitId, AdEventListener listener)
    {
        this.maxSize = maxSize;
        this.adUnitId = adUnitId;
        this.listener = listener;
    }

    public void add(T item)
    {
        items.add(item);
    }

    /**
     * Removes and returns the oldest item, or null when the queue is empty.
     */
    public T poll()
    {
        return items.poll();
    }
}
