// Stand-in for MaterialDrawer's UIUtils.getStatusBarHeight (com.mikepenz:materialize): the platform's status bar height (24dp when it has none and force is set).
package statusbar;

import android.content.Context;

public final class StatusBarHelper {
    public static int getStatusBarHeight(Context context, boolean force) {
        int id = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        int height = id > 0 ? context.getResources().getDimensionPixelSize(id) : 0;
        if (height == 0 && force) height = Math.round(24 * context.getResources().getDisplayMetrics().density);
        return height;
    }
}
