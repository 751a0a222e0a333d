// Stand-in for AndroidX ActionBar (androidx.appcompat:appcompat), short name `f.a_2`: forwards to the activity's platform ActionBar when it has one.
package f;

import android.app.ActionBar;
import android.app.Activity;

public class a_2 {
    private final Activity mActivity;

    public a_2(Activity activity) {
        mActivity = activity;
    }

    /** setTitle(int). */
    public void r(int resId) {
        ActionBar bar = mActivity.getActionBar();
        if (bar != null) {
            bar.setTitle(resId);
        }
    }

    /** setTitle(CharSequence). */
    public void s(CharSequence title) {
        ActionBar bar = mActivity.getActionBar();
        if (bar != null) {
            bar.setTitle(title);
        }
    }

    /** setDisplayHomeAsUpEnabled. */
    public void m(boolean showHomeAsUp) {
        ActionBar bar = mActivity.getActionBar();
        if (bar != null) {
            bar.setDisplayHomeAsUpEnabled(showHomeAsUp);
        }
    }

    /** setHomeButtonEnabled(true), for the drawer screens. */
    public void n() {
        ActionBar bar = mActivity.getActionBar();
        if (bar != null) {
            bar.setHomeButtonEnabled(true);
        }
    }
}
