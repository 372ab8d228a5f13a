// Stand-in for the UMP consent SDK's per-app component: the consent information and the form loader.
package d5;

import android.content.Context;

public final class o0_2 {
    private static o0_2 instance;
    private final t0_2 consentInformation = new t0_2();
    private final FormLoader formLoader = new FormLoader();

    public static synchronized o0_2 a(Context context) {
        if (instance == null) {
            instance = new o0_2();
        }
        return instance;
    }

    public t0_2 b() {
        return consentInformation;
    }

    public FormLoader c() {
        return formLoader;
    }

    /** No form source is ever available here, so no form can be built. */
    public static final class FormLoader {
        public final java.util.concurrent.atomic.AtomicReference<Object> b = new java.util.concurrent.atomic.AtomicReference<>();
        public final ComponentFactory a = new ComponentFactory();
    }

    public static final class ComponentFactory {
        public com.google.android.gms.internal.ads.bk a_6() {
            return new com.google.android.gms.internal.ads.bk();
        }
    }
}
