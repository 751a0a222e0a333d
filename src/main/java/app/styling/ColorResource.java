/*
 * Colour source for a_2 that keeps a colour resource id and resolves it in w through ColorResolver
 * with the caller's Context each time, with no caching.
 */
package app.styling;

import android.content.Context;
import android.content.res.ColorStateList;

import compat.ColorResolver;

public final class ColorResource extends android.support.v4.media.a_2 {

    public final int resId;

    public ColorResource(int resId) {
        this.resId = resId;
    }

    @Override
    public final ColorStateList w(Context context) {
        return ColorResolver.getColorStateList(context, this.resId);
    }
}
