/*
 * Keeps a Paint's colour matched to a ColorStateList for the drawable state given to
 * applyStateSet, which reports whether the colour changed.
 */
package app.styling;

import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.Paint;

public final class PaintTint<T extends Paint> {

    public final T paint;

    public ColorStateList colorList;

    public int[] stateSet;

    public PaintTint(T paint) {
        this.paint = paint;
        // The paint starts fully opaque whatever alpha it had before.
        paint.setAlpha(255);
    }

    public final boolean applyStateSet(int[] stateSet) {
        this.stateSet = stateSet;

        int oldValue = paint.getColor();
        // With no colour list the paint becomes Color.TRANSPARENT. With a list whose pressed
        // colour is red, the state {pressed} gives red, and unmatched states give the default.
        int defaultColor = colorList != null ? colorList.getDefaultColor() : Color.TRANSPARENT;
        int newValue = colorList != null
            ? colorList.getColorForState(this.stateSet, defaultColor)
            : defaultColor;

        paint.setColor(newValue);

        // The comparison runs after setColor, so a change only in alpha also counts.
        return paint.getColor() != oldValue;
    }

    public final void setPaintAlpha(int alpha) {
        if (paint.getAlpha() != alpha) paint.setAlpha(alpha);
    }

    public final boolean hasStatefulColor() {
        return colorList != null && colorList.isStateful();
    }

    @Override
    public final String toString() {
        return "color=#" + Integer.toHexString(paint.getColor()) + ", " +
                "state=" + stateSet + ", " +
                "colorList=" + colorList;
    }
}
