// Stand-in for the UMP consent SDK's internal error, turned into a FormError by zza().
package com.google.android.gms.internal.consent_sdk;

public final class zzj {
    public final int code;
    public final String message;

    public zzj(int code, String message) {
        this.code = code;
        this.message = message;
    }

    public a7.e_2 zza() {
        return new a7.e_2(code, message);
    }
}
