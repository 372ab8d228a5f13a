// Stand-in for Firebase Analytics: logging an event writes its name and parameters to Logcat.
package com.google.firebase.analytics;

import android.content.Context;

import com.google.android.gms.internal.measurement.h2_2;

public final class FirebaseAnalytics {
    private static FirebaseAnalytics instance;
    public final h2_2 a = new h2_2();

    /**
     * The context is ignored in this stub, unlike Firebase, which builds the instance from the
     * application context.
     */
    public static synchronized FirebaseAnalytics getInstance(Context context) {
        if (instance == null) {
            instance = new FirebaseAnalytics();
        }
        return instance;
    }

    public static class Param {
        public static final String ITEM_ID = "item_id";
        public static final String ITEMS = "items";
        public static final String ITEM_LIST_ID = "item_list_id";
        public static final String ITEM_LIST_NAME = "item_list_name";
    }

    public static class Event {
        public static final String SELECT_ITEM = "select_item";
    }
}
