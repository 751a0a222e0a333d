// Stand-in for AndroidX recyclerview-selection's default OnItemActivatedListener under its short name: activation is left to the row.
package q1;

import android.view.MotionEvent;

public final class j0_2 implements a0_2 {
    @Override
    public boolean onItemActivated(t_2.a_2 item, MotionEvent e) {
        return false;
    }
}
