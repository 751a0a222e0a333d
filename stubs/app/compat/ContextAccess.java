// Stand-in for AndroidX ContextCompat (androidx.core:core) under another clean name; see compat.ColorResolver.
package app.compat;

import android.content.Context;

public class ContextAccess extends compat.ColorResolver {

    public static int checkPermission(Context context, String permission) {
        return checkSelfPermission(context, permission);
    }

    public static final class Colors {

        public static int getColor(Context context, int id) {
            // Needs API 23; ContextCompat falls back to Resources.getColor below it.
            return context.getColor(id);
        }
    }
}
