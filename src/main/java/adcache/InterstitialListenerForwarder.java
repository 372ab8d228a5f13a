/*
 * Passes each f(adValue) call to the listener held by the owning InterstitialAdCache at the moment
 * of the call.
 */
package adcache;

public final class InterstitialListenerForwarder implements w3.l_2 {
    public final InterstitialAdCache.LoadCallback owner;

    public InterstitialListenerForwarder(InterstitialAdCache.LoadCallback owner) {
        this.owner = owner;
    }

    @Override
    public final void f(w3.f_2 adValue) {
        owner.adCache.listener.f(adValue);
    }
}
