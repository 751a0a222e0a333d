/*
 * Colour source for a_2 holding a fixed colour int. w ignores the Context and wraps the colour in
 * a single-state ColorStateList.
 */
package app.styling;

import android.content.Context;
import android.content.res.ColorStateList;

public final class ColorValue extends android.support.v4.media.a_2 {

    public final int color;

    public ColorValue(int color) {
        this.color = color;
    }

    @Override
    public final ColorStateList w(Context context) {
        return ColorStateList.valueOf(this.color);
    }
}
