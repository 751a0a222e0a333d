// Stand-in for MaterialDrawer's DrawerUIUtils.getOptimalDrawerWidth (com.mikepenz:materialdrawer): screen width less the 56dp toolbar, at most 320dp.
package drawerutil;

import android.content.Context;
import android.util.DisplayMetrics;

public final class ScreenMetrics {
    public static int getDrawerWidth(Context context) {
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        int possible = metrics.widthPixels - Math.round(56 * metrics.density);
        return Math.min(possible, Math.round(320 * metrics.density));
    }
}
