// Stand-in for AndroidX ViewBindings.findChildViewById (androidx.viewbinding) and Google Maps' default marker
// (BitmapDescriptorFactory.defaultMarker) under a clean name.
package views;

import android.view.View;
import android.view.ViewGroup;

public class ViewUtils {

    /** The first view with this id among the children of rootView (not rootView itself), searched depth-first. */
    public static View findChildViewById(View rootView, int id) {
        if (!(rootView instanceof ViewGroup)) return null;
        ViewGroup group = (ViewGroup) rootView;
        for (int i = 0; i < group.getChildCount(); i++) {
            View found = group.getChildAt(i).findViewById(id);
            if (found != null) return found;
        }
        return null;
    }

    public static mapicons.PinIcons defaultMarker() {
        return mapicons.PinIcons.defaultIcon();
    }
}
