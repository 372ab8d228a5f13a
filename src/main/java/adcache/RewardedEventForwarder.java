/*
 * Relays k, j, h and m to the current listener of the owning RewardedAdCache. l goes to
 * onNewCallback instead, which logs and then calls the listener's l.
 */
package adcache;

public final class RewardedEventForwarder extends e2.g_2 {
    public final RewardedAdCache.LoadCallback owner;

    public RewardedEventForwarder(RewardedAdCache.LoadCallback owner) {
        super(2);
        this.owner = owner;
    }




    @Override
    public final void l() {
        owner.adCache.listener.onNewCallback();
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
