// Stand-in for AndroidX Biometric (androidx.biometric:biometric) BiometricManager under its shrunk name: the device has an enrolled fingerprint sensor, so a() (canAuthenticate) answers 0 (success).
package androidx.biometric;

import android.content.Context;

public class r_2 {

    public static final int BIOMETRIC_SUCCESS = 0;

    public final c_2 injector;

    public r_2(c_2 injector) {
        this.injector = injector;
    }

    public int a() {
        return BIOMETRIC_SUCCESS;
    }

    /** Holds the context the manager asks (the shrunk default injector). */
    public static class c_2 {

        public final Context context;

        public c_2(Context context) {
            this.context = context;
        }
    }
}
