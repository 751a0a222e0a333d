package app.style;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;

import app.badge.BadgeColor;
import app.compat.ContextAccess;

/**
 * Holds a color either as a literal ARGB value or as a color resource id.
 */
public class ColorStyle {

    /**
     * The color is a hexadecimal number in the form 0xAARRGGBB. For example, 0xFFFF0000 represents opaque red.
     */
    public int color = 0;

    /**
     * The color in the form of an R.color.* resource.
     */
    public int colorRes = -1;

    /**
     * A null drawable is ignored, and a null badgeColor clears drawable to transparent.
     */
    public static void applyColor(BadgeColor badgeColor, Context context, GradientDrawable drawable) {

        if (badgeColor == null || drawable == null) {
            if (drawable != null) {
                drawable.setColor(Color.TRANSPARENT);
            }
            return;
        }

        // A literal of 0 counts as unset, so 0x00000000 cannot be chosen here. The resource is
        // tried instead, and with neither set, drawable keeps its old color.
        if (badgeColor.color != 0) {
            drawable.setColor(badgeColor.color);
        } else if (badgeColor.colorRes != -1) {
            drawable.setColor(ContextAccess.Colors.getColor(context, badgeColor.colorRes));
        }
    }
}
