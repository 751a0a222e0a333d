// Stand-in for MaterialDrawer's ImageHolder (com.mikepenz:materialdrawer); app.style.IconSource is its other name. A URI goes through the drawer image loader, a resource is set directly.
package holder;

import android.widget.ImageView;

import app.style.IconSource;

public class ImageHolder extends IconSource {

    public ImageHolder(int resId) {
        super(resId);
    }

    public ImageHolder(String uri) {
        super(uri);
    }

    /** Shows the image; the tag names where it goes (drawerutil.ImageTarget.Tag). */
    public boolean applyTo(ImageView view, String tag) {
        // The tag argument is not used here, where MaterialDrawer forwards it to its image loader.
        if (uri != null) {
            ya.b_2 loader = ya.b_2.c;
            if (loader == null) return false;
            loader.a.j(view, uri, null);
            return true;
        }
        if (resId != -1) {
            view.setImageResource(resId);
            return true;
        }
        view.setImageDrawable(null);
        return false;
    }
}
