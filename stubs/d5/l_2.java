// Stand-in for the UMP consent SDK's consent form.
package d5;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;

import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicReference;

/**
 * There is no show method here, unlike the SDK's ConsentForm, which shows itself over an activity.
 */
public final class l_2 implements a7.a_2 {
    public final AtomicBoolean h = new AtomicBoolean();
    public Application a;
    public final AtomicReference<Object> k = new AtomicReference<>();
    public final Presenter b = new Presenter();
    public Dialog f;
    public r_2 g;
    public final AtomicReference<Object> j = new AtomicReference<>();
    public Object e;
    public final AtomicReference<Object> i = new AtomicReference<>();
    public final FormData d = new FormData();

    public static final class Presenter {
        public Activity a;
    }

    public static final class FormData {
        public String a;
        public String b;
    }
}
