// Stand-in for MaterialDrawer's DrawerImageLoader (shrunk name): the process-wide loader, c,
// that the drawer asks to show URL images.
package ya;

import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.widget.ImageView;

public class b_2 {

    public static b_2 c;

    public final android.support.v4.media.a_2 a;

    public b_2(android.support.v4.media.a_2 loader) {
        this.a = loader;
    }

    /** Shows the image at uri; false when no loader is installed. */
    public static boolean load(ImageView view, Uri uri, Drawable placeholder) {
        b_2 loader = c;
        if (loader == null) return false;
        loader.a.j(view, uri, placeholder);
        return true;
    }
}
