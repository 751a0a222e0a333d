// Stand-in for AndroidX ContextCompat (androidx.core:core) under another clean name; see compat.ColorResolver.
package colors;

import android.content.Context;

public class ColorResolver extends compat.ColorResolver {

    public static final class Impl {

        public static int getColor(Context context, int id) {
            return context.getColor(id);
        }
    }
}
