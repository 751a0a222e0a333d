// Stand-in for AndroidX ViewBindings.findChildViewById (androidx.viewbinding) under another clean name; see views.ViewUtils.
package viewutil;

import android.view.View;

public final class ViewLookup {

    public static View findChild(View rootView, int id) {
        return views.ViewUtils.findChildViewById(rootView, id);
    }
}
