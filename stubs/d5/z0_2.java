// Stand-in for the UMP consent SDK's consent-info requester and the executor it runs on.
package d5;

import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

public final class z0_2 {
    public final Executor c = Executors.newSingleThreadExecutor(runnable -> {
        Thread thread = new Thread(runnable, "consent");
        thread.setDaemon(true);
        return thread;
    });
    public volatile int consentStatus;
}
