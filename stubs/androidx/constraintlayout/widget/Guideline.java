// Stand-in for AndroidX Guideline (androidx.constraintlayout): draws nothing; in the top-to-bottom ConstraintLayout stand-in it
// is a spacer as tall as its begin offset.
package androidx.constraintlayout.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class Guideline extends View {
    private int mBegin;

    public Guideline(Context context) {
        super(context);
    }

    public Guideline(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setGuidelineBegin(int margin) {
        mBegin = margin;
        requestLayout();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        setMeasuredDimension(0, mBegin);
    }
}
