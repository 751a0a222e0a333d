// Stand-in for AndroidX ContextCompat (androidx.core:core) under another clean name; see compat.ColorResolver. resolver is
// the shared helper object the code reads before resolving.
package content;

import android.content.Context;

public class ColorResolver extends compat.ColorResolver {

    public static final Object resolver = new Lookup();

    public static final class Lookup {

        private Lookup() {
        }

        public static int resolve(Context context, int id) {
            return context.getColor(id);
        }
    }
}
