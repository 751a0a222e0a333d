// Stand-in for AndroidX ViewCompat (androidx.core:core) under a clean name: viewProperties is the per-view animator map,
// BackgroundImpl sets a background. app.viewtree.d0_2 is ViewCompat under its short name.
package app.viewtree;

import android.graphics.drawable.Drawable;
import android.view.View;

import java.util.WeakHashMap;

public class ViewCompatHelper {

    public static final WeakHashMap<View, ViewPropertyHolder> viewProperties = new WeakHashMap<>();

    public static final class BackgroundImpl {

        public static void setBackground(View view, Drawable background) {
            view.setBackground(background);
        }
    }
}
