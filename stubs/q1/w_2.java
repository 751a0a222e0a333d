// Stand-in for AndroidX recyclerview-selection's MouseInputHandler under its short name: a click toggles the row under the pointer.
package q1;

import android.view.GestureDetector;
import android.view.MotionEvent;

public class w_2<K> extends GestureDetector.SimpleOnGestureListener {
    private final f_2<K> tracker;
    private final t_2<K> detailsLookup;
    private final y_2 contextClickListener;
    private final a0_2 activatedListener;
    private final m_2 focusDelegate;

    /**
     * In this stub keyProvider is ignored and shift-click range selection is never done, unlike
     * the library's MouseInputHandler, which uses both.
     */
    public w_2(f_2<K> tracker, u_2<K> keyProvider, t_2<K> detailsLookup, y_2 contextClickListener,
               a0_2 activatedListener, m_2 focusDelegate) {
        this.tracker = tracker;
        this.detailsLookup = detailsLookup;
        this.contextClickListener = contextClickListener;
        this.activatedListener = activatedListener;
        this.focusDelegate = focusDelegate;
    }

    @Override
    public boolean onSingleTapUp(MotionEvent e) {
        if (e.isButtonPressed(MotionEvent.BUTTON_SECONDARY)) return contextClickListener.onContextClick(e);
        t_2.a_2<K> item = detailsLookup.itemWithKey(e);
        if (item == null) {
            tracker.b();
            return false;
        }
        K key = item.getSelectionKey();
        if (tracker.hasSelection() || (e.getMetaState() & android.view.KeyEvent.META_CTRL_ON) != 0) {
            if (tracker.g(key)) tracker.deselect(key);
            else tracker.select(key);
            focusDelegate.focusItem(item);
            return true;
        }
        return activatedListener.onItemActivated(item, e);
    }
}
