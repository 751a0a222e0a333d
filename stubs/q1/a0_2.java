// Stand-in for AndroidX recyclerview-selection's OnItemActivatedListener under its short name.
package q1;

import android.view.MotionEvent;

public interface a0_2 {
    boolean onItemActivated(t_2.a_2 item, MotionEvent e);
}
