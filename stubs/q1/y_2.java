// Stand-in for AndroidX recyclerview-selection's OnContextClickListener under its short name.
package q1;

import android.view.MotionEvent;

public interface y_2 {
    boolean onContextClick(MotionEvent e);
}
