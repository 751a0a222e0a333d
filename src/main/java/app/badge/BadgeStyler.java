/*
 * Styles a badge TextView in three steps. It builds a pressed and default background from the
 * badge drawable, both tinted by badgeStyle, then picks a text color and applies padding and a
 * minimum width converted to pixels. The constructor sets the dimension defaults, while both color
 * fields start null until assigned. Each applyTo call rebuilds the whole background from scratch.
 */
package app.badge;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.StateListDrawable;
import android.util.StateSet;
import android.widget.TextView;


import content.ColorResolver;
import resources.DrawableLoader;
import app.style.ColorStyle;
import app.viewtree.ViewCompatHelper;

import no.zenroro.wattcat.R;

public final class BadgeStyler {
    public final BadgeDimension paddingHorizontal;
    public final BadgeDimension paddingVertical;
    public final BadgeDimension minWidth;

    /**
     * Background color applied to both the default and the pressed drawable.
     */
    public BadgeColor badgeStyle;
    /**
     * When non-null, this decides the text color and the colorStateList argument of applyTo is
     * ignored.
     */
    public BadgeColor dotStyle;

    public BadgeStyler() {
        this.paddingHorizontal = new BadgeDimension();
        this.paddingVertical = new BadgeDimension();
        this.minWidth = new BadgeDimension();
        // The defaults are stored in BadgeDimension.value and converted by toPixels in applyTo: 2
        // horizontal, 3 vertical, 20 minimum width.
        paddingHorizontal.value = 2;
        paddingVertical.value = 3;
        minWidth.value = 20;
    }

    public final void applyTo(TextView badgeTextView, ColorStateList colorStateList) {
        Context context = badgeTextView.getContext();
        StateListDrawable stateListDrawable = new StateListDrawable();
        GradientDrawable defaultDrawable = (GradientDrawable) DrawableLoader.load(context, R.drawable.material_drawer_badge);
        // The pressed state gets its own mutable copy of the badge background
        Drawable.ConstantState constantState;
        Drawable newDrawable;
        Drawable mutate = defaultDrawable != null && (constantState = defaultDrawable.getConstantState()) != null
                && (newDrawable = constantState.newDrawable()) != null ? newDrawable.mutate() : null;
        // This is null when the drawable, its constant state or the new drawable is null. mutate
        // keeps tinting this copy from changing drawables that share the same state.
        GradientDrawable pressedDrawable = (GradientDrawable) mutate;

        ColorStyle.applyColor(this.badgeStyle, context, defaultDrawable);
        ColorStyle.applyColor(this.badgeStyle, context, pressedDrawable);

        // The pressed entry is added before the wildcard because StateListDrawable uses the first
        // matching entry and WILD_CARD matches every state.
        stateListDrawable.addState(new int[]{android.R.attr.state_pressed}, pressedDrawable);
        stateListDrawable.addState(StateSet.WILD_CARD, defaultDrawable);
        ViewCompatHelper.BackgroundImpl.setBackground(badgeTextView, stateListDrawable);

        if (dotStyle != null) {
            int color = this.dotStyle.color;
            // A color of 0 counts as unset and a colorRes of -1 as no resource. If both are unset,
            // the text color stays as it was.
            if (color != 0) {
                badgeTextView.setTextColor(color);
            } else if (this.dotStyle.colorRes != -1) {
                Context ctx = badgeTextView.getContext();
                badgeTextView.setTextColor(ColorResolver.Lookup.resolve(ctx, this.dotStyle.colorRes));
            }
        } else if (colorStateList != null) {
            badgeTextView.setTextColor(colorStateList);
        }

        int horizontalPadding = this.paddingHorizontal.toPixels(context);
        int verticalPadding = this.paddingVertical.toPixels(context);
        // The same horizontal value goes to left and right, and the vertical value to top and
        // bottom.
        badgeTextView.setPadding(horizontalPadding, verticalPadding, horizontalPadding, verticalPadding);

        int widthInPx = this.minWidth.toPixels(context);
        badgeTextView.setMinWidth(widthInPx);
    }
}
