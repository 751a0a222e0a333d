// Merged static helpers under a short name: o is AndroidX ViewBindings.findChildViewById (so this
// extends ViewBindings), q holds Play Core's shared app-update component, g checks a position index
// against a size.
package v7;

import android.view.View;

public class d_2 extends androidx.viewbinding.ViewBindings {

    public static b8.u_2 q;

    public static View o(View rootView, int id) {
        return findChildViewById(rootView, id);
    }

    public static int g(int index, int size) {
        if (index < 0 || index > size) {
            throw new IndexOutOfBoundsException("index " + index + " out of range 0.." + size);
        }
        return index;
    }
}
