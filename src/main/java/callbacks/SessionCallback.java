package callbacks;

import android.os.Binder;

/**
 * The binder that a Custom Tabs service calls back on for one session.
 */
public class SessionCallback extends Binder {
}
