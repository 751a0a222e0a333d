// Stand-in for MaterialDrawer's UIUtils.getThemeColorFromAttrOrRes (com.mikepenz:materialize): the theme's colour for attr, else the colour resource.
package themes;

import android.content.Context;
import android.util.TypedValue;

public final class ThemeColors {
    public static int resolve(Object unused, Context context, int attr, int colorRes) {
        TypedValue value = new TypedValue();
        if (context.getTheme().resolveAttribute(attr, value, true)) {
            if (value.resourceId != 0) return context.getColor(value.resourceId);
            if (value.type >= TypedValue.TYPE_FIRST_COLOR_INT && value.type <= TypedValue.TYPE_LAST_COLOR_INT) return value.data;
        }
        return context.getColor(colorRes);
    }
}
