// Stand-in for AndroidX ContextCompat (androidx.core:core) under a clean name: colours, colour lists, drawables and
// permission checks from a Context. Compat, Colors and Drawables are its inner helper classes under the names the code uses.
package compat;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.drawable.Drawable;
import android.os.Process;

public class ColorResolver extends androidx.core.content.ContextCompat {

    /** ContextCompat's lock object (read under both names). */
    public static final Object lock = new Object();
    public static final Object LOCK = lock;

    public static ColorStateList getColorStateList(Context context, int id) {
        return context.getColorStateList(id);
    }

    public static int checkSelfPermission(Context context, String permission) {
        return context.checkPermission(permission, Process.myPid(), Process.myUid());
    }

    public static final class Compat {

        public static int getColor(Context context, int id) {
            return context.getColor(id);
        }
    }

    public static final class Colors {

        public static int getColor(Context context, int id) {
            return context.getColor(id);
        }
    }

    public static final class Drawables {

        public static Drawable getDrawable(Context context, int id) {
            return context.getDrawable(id);
        }
    }
}
