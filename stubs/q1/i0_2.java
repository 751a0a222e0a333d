// Stand-in for AndroidX recyclerview-selection's default OnDragInitiatedListener under its short name: starts no drag.
package q1;

import android.view.MotionEvent;

public final class i0_2 implements z {
    @Override
    public boolean onDragInitiated(MotionEvent e) {
        return false;
    }
}
