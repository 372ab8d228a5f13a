// Stand-in for the UMP consent SDK's consent-info update: on its executor it finds consent not
// required and reports success on the main looper.
package d5;

import android.app.Activity;

public final class x0_2 implements Runnable {
    public final z0_2 requester;
    public final a7.c successListener;

    public x0_2(z0_2 requester, Activity activity, a7.d_2 parameters, a7.c successListener, a7.b_2 failureListener) {
        this.requester = requester;
        this.successListener = successListener;
    }

    @Override
    public void run() {
        requester.consentStatus = 1;
        h0_2.a.post(successListener::a);
    }
}
