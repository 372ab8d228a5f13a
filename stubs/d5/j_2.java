// Stand-in for the UMP consent SDK's activity watcher while a form is shown.
package d5;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

public final class j_2 implements Application.ActivityLifecycleCallbacks {
    public j_2(l_2 form, Activity activity) {}

    @Override public void onActivityCreated(Activity activity, Bundle state) {}
    @Override public void onActivityStarted(Activity activity) {}
    @Override public void onActivityResumed(Activity activity) {}
    @Override public void onActivityPaused(Activity activity) {}
    @Override public void onActivityStopped(Activity activity) {}
    @Override public void onActivitySaveInstanceState(Activity activity, Bundle state) {}
    @Override public void onActivityDestroyed(Activity activity) {}
}
