// Stand-in for AndroidX recyclerview-selection's ResetManager under its short name: resets every registered part when the selection is cleared (observer c) or a gesture is cancelled (input listener b).
package q1;

import android.view.MotionEvent;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

public class e0_2<K> {

    /** A part that keeps gesture or selection state. */
    public interface Resettable {
        boolean isResetRequired();

        void reset();
    }

    private final ArrayList<Resettable> handlers = new ArrayList<>();
    private boolean resetting;

    public final RecyclerView.r_2 b = new RecyclerView.r_2() {
        @Override
        public boolean a(RecyclerView recyclerView, MotionEvent e) {
            if (e.getActionMasked() == MotionEvent.ACTION_CANCEL) resetAll();
            return false;
        }

        @Override
        public void b(RecyclerView recyclerView, MotionEvent e) {
        }

        @Override
        public void c(boolean disallowIntercept) {
        }
    };

    public final m0_2.b_2 c = new m0_2.b_2() {
        @Override
        public void c() {
            resetAll();
        }
    };

    /** addResetHandler. */
    public void a(Resettable handler) {
        handlers.add(handler);
    }

    void resetAll() {
        if (resetting) return;
        resetting = true;
        try {
            for (Resettable handler : handlers) {
                if (handler.isResetRequired()) handler.reset();
            }
        } finally {
            resetting = false;
        }
    }
}
