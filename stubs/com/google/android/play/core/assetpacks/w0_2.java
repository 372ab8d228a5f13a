// Stand-in for a Play library's internal precondition check.
package com.google.android.play.core.assetpacks;

public final class w0_2 {
    public static void f(Object value) {
        if (value == null) {
            throw new NullPointerException();
        }
    }
}
