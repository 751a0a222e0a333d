// Stand-in for AndroidX recyclerview-selection's PointerDragEventInterceptor under its short name: a mouse drag that starts on a row asks the drag listener, otherwise the band helper.
package q1;

import android.view.MotionEvent;

import androidx.recyclerview.widget.RecyclerView;

public class c0_2 implements RecyclerView.r_2 {
    private final t_2 detailsLookup;
    private final z dragListener;
    private final RecyclerView.r_2 delegate;

    public c0_2(t_2 detailsLookup, z dragListener, RecyclerView.r_2 delegate) {
        this.detailsLookup = detailsLookup;
        this.dragListener = dragListener;
        this.delegate = delegate;
    }

    @Override
    public boolean a(RecyclerView recyclerView, MotionEvent e) {
        if (e.getActionMasked() == MotionEvent.ACTION_MOVE && e.isButtonPressed(MotionEvent.BUTTON_PRIMARY)
                && detailsLookup.itemWithKey(e) != null) {
            return dragListener.onDragInitiated(e);
        }
        return delegate != null && delegate.a(recyclerView, e);
    }

    @Override
    public void b(RecyclerView recyclerView, MotionEvent e) {
        if (delegate != null) delegate.b(recyclerView, e);
    }

    @Override
    public void c(boolean disallowIntercept) {
        if (delegate != null) delegate.c(disallowIntercept);
    }
}
