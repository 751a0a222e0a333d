// Stand-in for AndroidX Biometric (androidx.biometric:biometric) BiometricManager under its short name: the device has an enrolled fingerprint sensor, so a() (canAuthenticate) answers 0 (success).
package androidx.biometric;

import android.content.Context;

public class r_2 {

    public static final int BIOMETRIC_SUCCESS = 0;

    public r_2(c_2 injector) {
    }

    public int a() {
        return BIOMETRIC_SUCCESS;
    }

    /** The default injector; the manager asks it nothing. */
    public static class c_2 {

        public c_2(Context context) {
        }
    }
}
