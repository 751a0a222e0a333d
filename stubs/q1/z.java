// Stand-in for AndroidX recyclerview-selection's OnDragInitiatedListener under its short name.
package q1;

import android.view.MotionEvent;

public interface z {
    boolean onDragInitiated(MotionEvent e);
}
