// Stand-in for AndroidX ViewCompat (androidx.core:core) under its short name; d_2 is its API-16 helper (s:
// setImportantForAccessibility). See ViewCompatHelper.
package app.viewtree;

import android.view.View;

public class d0_2 extends ViewCompatHelper {

    public static final class d_2 {

        public static void s(View view, int mode) {
            view.setImportantForAccessibility(mode);
        }
    }
}
