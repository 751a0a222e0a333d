// Stand-in for AndroidX ContextCompat (short name): permission checks, colours, drawables.
package b0;

import android.content.Context;
import android.graphics.drawable.Drawable;

public class a_2 {

    public static final Object a = new Object();

    /**
     * Unlike ContextCompat, this stub does not reject a null permission.
     */
    public static int a(Context context, String permission) {
        return context.checkPermission(permission, android.os.Process.myPid(), android.os.Process.myUid());
    }

    public static class c_2 {
        public static Drawable b(Context context, int id) {
            return context.getDrawable(id);
        }
    }

    public static class d_2 {
        public static int a(Context context, int id) {
            return context.getColor(id);
        }
    }
}
