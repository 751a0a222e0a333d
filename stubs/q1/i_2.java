// Stand-in for AndroidX recyclerview-selection's EventBackstop under its short name: after a long press (f) it swallows the rest of that touch so the row is not also clicked.
package q1;

import android.view.MotionEvent;

import androidx.recyclerview.widget.RecyclerView;

public class i_2 implements RecyclerView.r_2, e0_2.Resettable {
    private boolean longPressFired;

    /** onLongPress. */
    public void f() {
        longPressFired = true;
    }

    @Override
    public boolean a(RecyclerView recyclerView, MotionEvent e) {
        int action = e.getActionMasked();
        if (action == MotionEvent.ACTION_DOWN) longPressFired = false;
        if (longPressFired && (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL)) {
            longPressFired = false;
            return true;
        }
        return false;
    }

    @Override
    public void b(RecyclerView recyclerView, MotionEvent e) {
    }

    @Override
    public void c(boolean disallowIntercept) {
    }

    @Override
    public boolean isResetRequired() {
        return longPressFired;
    }

    @Override
    public void reset() {
        longPressFired = false;
    }
}
