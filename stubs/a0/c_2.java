// Stand-in for AndroidX ActivityOptionsCompat (androidx.core:core), short name `a0.c_2`: platform ActivityOptions.
package a0;

import android.app.Activity;
import android.app.ActivityOptions;
import android.os.Bundle;
import android.view.View;

public class c_2 {
    private final ActivityOptions mOptions;

    private c_2(ActivityOptions options) {
        mOptions = options;
    }

    /** makeSceneTransitionAnimation with one shared element. */
    public static c_2 a(Activity activity, View sharedElement, String sharedElementName) {
        return new c_2(ActivityOptions.makeSceneTransitionAnimation(activity, sharedElement, sharedElementName));
    }

    public Bundle toBundle() {
        return mOptions.toBundle();
    }
}
