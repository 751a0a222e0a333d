// Stand-in for AndroidX recyclerview-selection's EventRouter under its short name: passes list touches to the listener registered (e) for the event's tool type.
package q1;

import android.util.SparseArray;
import android.view.MotionEvent;

import androidx.recyclerview.widget.RecyclerView;

public class l_2 implements RecyclerView.r_2, e0_2.Resettable {
    private final SparseArray<RecyclerView.r_2> listeners = new SparseArray<>();
    private boolean disallowIntercept;

    public void e(int toolType, RecyclerView.r_2 listener) {
        listeners.put(toolType, listener);
    }

    @Override
    public boolean a(RecyclerView recyclerView, MotionEvent e) {
        if (disallowIntercept && e.getActionMasked() == MotionEvent.ACTION_DOWN) disallowIntercept = false;
        RecyclerView.r_2 listener = listeners.get(e.getToolType(0));
        return !disallowIntercept && listener != null && listener.a(recyclerView, e);
    }

    @Override
    public void b(RecyclerView recyclerView, MotionEvent e) {
        RecyclerView.r_2 listener = listeners.get(e.getToolType(0));
        if (!disallowIntercept && listener != null) listener.b(recyclerView, e);
    }

    @Override
    public void c(boolean disallowIntercept) {
        if (!disallowIntercept) return;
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
