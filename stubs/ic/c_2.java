// Stand-in for android-about-page's AboutPageUtils (io.github.medyo:android-about-page), short name: resolves a theme attribute.
package ic;

import android.content.Context;
import android.content.res.Resources;
import android.util.TypedValue;

public final class c_2 {
    /** The attribute's value in the context's theme; NotFoundException when unset. */
    public static TypedValue a(Context context, int attr) {
        TypedValue value = new TypedValue();
        if (!context.getTheme().resolveAttribute(attr, value, true)) {
            throw new Resources.NotFoundException("Attribute not set in theme: " + attr);
        }
        return value;
    }
}
