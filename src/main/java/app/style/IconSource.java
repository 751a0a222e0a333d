package app.style;

import android.net.Uri;

/**
 * Only one of uri or resId is set; resId stays -1 when built from a string.
 */
public class IconSource {

    /**
     * The Uri to a image.
     */
    public Uri uri;

    /**
     * The resource id of a img resource.
     */
    public int resId = -1;

    public IconSource(String uri) {
        this.uri = Uri.parse(uri);
    }

    public IconSource(int resId) {
        this.resId = resId;
    }
}
