/*
 * Dimension given in dp and turned into pixels with the display metrics of the first Context
 * passed to toPixels. The result is cached in cachedPx, so later calls return it whatever Context
 * they pass.
 */
package app.styling;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.Resources;
import android.util.TypedValue;

public final class DpDimension extends Dimension {

    public final Number dp;

    public Integer cachedPx;

    public final int toPixels(Context context) {
        int px;

        if (this.cachedPx != null) {
            px = this.cachedPx;
        } else {

            float dpValue = this.dp.floatValue();
            Resources resources = context.getResources();
            // The cast truncates; for example, 1 dp at density 0.75 gives 0.75 and so 0 pixels.
            px = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dpValue, resources.getDisplayMetrics());
        }
        this.cachedPx = px;
        return px;
    }

    public DpDimension(@SuppressLint({"SupportAnnotationUsage"}) Number dp) {
        super();
        this.dp = dp;
    }
}
