// Stand-in for AndroidX recyclerview-selection's GestureDetectorWrapper under its short name: feeds list touches to a GestureDetector.
package q1;

import android.view.GestureDetector;
import android.view.MotionEvent;

import androidx.recyclerview.widget.RecyclerView;

public class o_2 implements RecyclerView.r_2, e0_2.Resettable {
    private final GestureDetector detector;
    private boolean disallowIntercept;

    public o_2(GestureDetector detector) {
        this.detector = detector;
    }

    @Override
    public boolean a(RecyclerView recyclerView, MotionEvent e) {
        if (disallowIntercept && e.getActionMasked() == MotionEvent.ACTION_DOWN) disallowIntercept = false;
        return !disallowIntercept && detector.onTouchEvent(e);
    }

    @Override
    public void b(RecyclerView recyclerView, MotionEvent e) {
        detector.onTouchEvent(e);
    }

    @Override
    public void c(boolean disallowIntercept) {
        if (!disallowIntercept) return;
        this.disallowIntercept = true;
        MotionEvent cancel = MotionEvent.obtain(0, 0, MotionEvent.ACTION_CANCEL, 0, 0, 0);
        detector.onTouchEvent(cancel);
        cancel.recycle();
    }

    @Override
    public boolean isResetRequired() {
        return disallowIntercept;
    }

    @Override
    public void reset() {
        disallowIntercept = false;
    }
}
