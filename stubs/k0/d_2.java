// Stand-in for AndroidX SplashScreen (androidx.core:core-splashscreen), short name `k0.d_2`: `a` installs it, which switches the
// activity to the theme its postSplashScreenTheme attribute names.
package k0;

import android.app.Activity;
import android.util.TypedValue;

public class d_2 {
    final Activity activity;

    public d_2(Activity activity) {
        this.activity = activity;
    }

    public void a() {
        int attr = activity.getResources().getIdentifier("postSplashScreenTheme", "attr", activity.getPackageName());
        TypedValue value = new TypedValue();
        if (attr != 0 && activity.getTheme().resolveAttribute(attr, value, true) && value.resourceId != 0) {
            activity.setTheme(value.resourceId);
        }
    }
}
