// Stand-in for Material Components' FloatingActionButton (com.google.android.material:material): a round image button.
package com.google.android.material.floatingactionbutton;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.widget.ImageButton;

public class FloatingActionButton extends ImageButton {
    public FloatingActionButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        // An oval unless the layout gives a background; android:backgroundTint still colours it.
        if (attrs == null || attrs.getAttributeValue("http://schemas.android.com/apk/res/android", "background") == null) {
            GradientDrawable bg = new GradientDrawable();
            bg.setShape(GradientDrawable.OVAL);
            // A fixed colour here, whereas Material Components tints the button from the theme's
            // secondary colour by default.
            bg.setColor(0xFF6200EE);
            setBackground(bg);
        }
        int pad = (int) (16 * getResources().getDisplayMetrics().density);
        setPadding(pad, pad, pad, pad);
    }
}
