// Stand-in for a dp-to-pixel helper (MaterialDrawer's / Iconics' utils) under a clean name.
package app.units;

import android.content.Context;
import android.util.TypedValue;

public final class Dimensions {

    public static float toPixels(int dp, Context context) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, context.getResources().getDisplayMetrics());
    }
}
