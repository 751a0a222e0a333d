// Stand-in for AndroidX ContextCompat.getDrawable / AppCompatResources (androidx.core, androidx.appcompat) under a clean name.
package resources;

import android.content.Context;
import android.graphics.drawable.Drawable;

public final class DrawableLoader {

    public static Drawable load(Context context, int id) {
        // This calls Context.getDrawable directly, so AppCompatResources' vector compatibility and
        // tint handling are not applied.
        return context.getDrawable(id);
    }
}
