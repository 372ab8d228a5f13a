package adqueue;

/**
 * Listener handed to each AdQueue. It declares no events of its own.
 */
public interface AdEventListener
{
}
