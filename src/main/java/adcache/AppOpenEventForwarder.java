/*
 * Relays l, k, j, h and m to the listener stored on the owning AppOpenAdCache, read at call time
 * so each reaches the listener the latest showAd set.
 */
package adcache;

public final class AppOpenEventForwarder extends e2.g_2 {
    public final AppOpenAdCache.LoadCallback owner;

    public AppOpenEventForwarder(AppOpenAdCache.LoadCallback owner) {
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
