// Stand-in for AndroidX SplashScreen for Android 12+ (androidx.core:core-splashscreen), short name `k0.c_2`: installs like `d_2`.
package k0;

import android.app.Activity;

public class c_2 extends d_2 {
    public c_2(Activity activity) {
        super(activity);
    }
}
