/*
 * Dimension read from a resource id. toPixels asks the Context's resources for a whole-pixel size
 * on every call.
 */
package app.styling;

import android.content.Context;

public final class DimenResource extends Dimension {

    public final int resId;

    public final int toPixels(Context context) {
        return context.getResources().getDimensionPixelSize(this.resId);
    }

    public DimenResource(int resId) {
        this.resId = resId;
    }
}
