// Stand-in for AndroidX recyclerview-selection's default OnContextClickListener under its short name.
package q1;

import android.view.MotionEvent;

public final class k0_2 implements y_2 {
    @Override
    public boolean onContextClick(MotionEvent e) {
        return false;
    }
}
