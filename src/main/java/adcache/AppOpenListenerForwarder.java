/*
 * Passes each f(adValue) call to the listener the owning AppOpenAdCache holds at the moment of the
 * call.
 */
package adcache;

public final class AppOpenListenerForwarder implements w3.l_2 {
    public final AppOpenAdCache.LoadCallback owner;

    public AppOpenListenerForwarder(AppOpenAdCache.LoadCallback owner) {
        this.owner = owner;
    }

    @Override
    public final void f(w3.f_2 adValue) {
        owner.adCache.listener.f(adValue);
    }
}
