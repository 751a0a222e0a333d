// Stand-in for AndroidX recyclerview-selection's GestureSelectionHelper under its short name: after a long press starts it, dragging over rows selects them.
package q1;

import android.graphics.Point;
import android.view.MotionEvent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class q_2 implements RecyclerView.r_2, e0_2.Resettable {
    private final f_2 tracker;
    private final m0_2.c_2 predicate;
    private final a_2 host;
    private final r0_2 scroller;
    private final b0_2 monitor;
    private boolean started;

    public q_2(f_2 tracker, m0_2.c_2 predicate, a_2 host, r0_2 scroller, b0_2 monitor) {
        this.tracker = tracker;
        this.predicate = predicate;
        this.host = host;
        this.scroller = scroller;
        this.monitor = monitor;
    }

    /** Starts a drag selection; run by the touch handler after a long press selects a row. */
    public void start() {
        if (started) return;
        started = true;
        monitor.start();
    }

    @Override
    public boolean a(RecyclerView recyclerView, MotionEvent e) {
        int action = e.getActionMasked();
        if (started && (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL)) {
            stop();
            return false;
        }
        return started && action == MotionEvent.ACTION_MOVE;
    }

    @Override
    @SuppressWarnings("unchecked")
    public void b(RecyclerView recyclerView, MotionEvent e) {
        if (!started) return;
        int action = e.getActionMasked();
        if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
            stop();
            return;
        }
        int position = host.positionUnder(e);
        // Only the row now under the finger is added, so rows skipped by a fast drag stay
        // unselected and dragging back deselects nothing; the library's helper extends a
        // provisional range from the anchor instead.
        if (position >= 0 && predicate.canSetStateAtPosition(position, true)) {
            Object key = tracker.keyProvider.getKey(position);
            if (key != null) tracker.select(key);
        }
        scroller.scroll(new Point((int) e.getX(), (int) e.getY()));
    }

    @Override
    public void c(boolean disallowIntercept) {
    }

    private void stop() {
        started = false;
        monitor.stop();
        scroller.reset();
    }

    @Override
    public boolean isResetRequired() {
        return started;
    }

    @Override
    public void reset() {
        stop();
    }

    public static class a_2 {
        final RecyclerView recyclerView;

        public a_2(RecyclerView recyclerView) {
            this.recyclerView = recyclerView;
        }

        int positionUnder(MotionEvent e) {
            View child = recyclerView.findChildViewUnder(e.getX(), e.getY());
            return child != null ? recyclerView.getChildAdapterPosition(child) : -1;
        }
    }
}
