// Stand-in for a merged library base class under a short name: the drawer's image loader
// (MaterialDrawer's AbstractDrawerImageLoader, j), the icon colour holder (Iconics, w) and the
// adapter's id distributor base (FastAdapter).
package android.support.v4.media;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.widget.ImageView;

public abstract class a_2 {

    /** Loads the image at uri into the view, showing the placeholder first. */
    public void j(ImageView imageView, Uri uri, Drawable placeholder) {
    }

    /** Checks that each item has an identifier (the adapter's id distributor); items carry theirs. */
    public void s(java.util.List<?> items) {
    }

    /** The colour this holder gives. */
    public ColorStateList w(Context context) {
        return null;
    }
}
