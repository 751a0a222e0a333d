// Stand-in for AndroidX ConstraintLayout (androidx.constraintlayout): no constraint solver; children are laid out top to bottom,
// a 0dp width fills the row and a 0dp height shares the height left over.
package androidx.constraintlayout.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.LinearLayout;

public class ConstraintLayout extends LinearLayout {
    public ConstraintLayout(Context context) {
        super(context);
        setOrientation(VERTICAL);
    }

    public ConstraintLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
    }

    @Override
    public LayoutParams generateLayoutParams(AttributeSet attrs) {
        LayoutParams params = super.generateLayoutParams(attrs);
        if (params.width == 0) {
            params.width = ViewGroup.LayoutParams.MATCH_PARENT;
        }
        if (params.height == 0 && params.weight == 0) {
            params.weight = 1;
        }
        return params;
    }
}
