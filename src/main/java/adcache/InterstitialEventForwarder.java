/*
 * Relays l, k, j, h and m to whatever listener the owning InterstitialAdCache holds when each
 * event fires, set by the latest showAd.
 */
package adcache;

public final class InterstitialEventForwarder extends e2.g_2 {
    public final InterstitialAdCache.LoadCallback owner;

    public InterstitialEventForwarder(InterstitialAdCache.LoadCallback owner) {
        super(2);
        this.owner = owner;
    }

    @Override
    public final void l() {
        owner.adCache.listener.l();
    }

    @Override
    public final void k(w3.a_2 adError) {
        owner.adCache.listener.k(adError);
    }

    @Override
    public final void j() {
        owner.adCache.listener.j();
    }

    @Override
    public final void h() {
        owner.adCache.listener.h();
    }

    @Override
    public final void m() {
        owner.adCache.listener.m();

    }
}
