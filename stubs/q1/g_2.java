// Stand-in for AndroidX recyclerview-selection's DisallowInterceptFilter under its short name: passes touches on until a child asks the list not to intercept.
package q1;

import android.view.MotionEvent;

import androidx.recyclerview.widget.RecyclerView;

public class g_2 implements RecyclerView.r_2, e0_2.Resettable {
    private final RecyclerView.r_2 delegate;
    private boolean disallowIntercept;

    public g_2(RecyclerView.r_2 delegate) {
        this.delegate = delegate;
    }

    @Override
    public boolean a(RecyclerView recyclerView, MotionEvent e) {
        if (disallowIntercept && e.getActionMasked() == MotionEvent.ACTION_DOWN) disallowIntercept = false;
        return !disallowIntercept && delegate.a(recyclerView, e);
    }

    @Override
    public void b(RecyclerView recyclerView, MotionEvent e) {
        delegate.b(recyclerView, e);
    }

    @Override
    public void c(boolean disallowIntercept) {
        this.disallowIntercept = true;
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
