// Stand-in for AndroidX recyclerview-selection's TouchInputHandler under its short name: a long press selects the row under the finger; while rows are selected, a tap toggles a row.
package q1;

import android.view.GestureDetector;
import android.view.MotionEvent;

public class p0_2<K> extends GestureDetector.SimpleOnGestureListener {
    private final f_2<K> tracker;
    private final t_2<K> detailsLookup;
    private final m0_2.c_2<K> predicate;
    private final Object gestureStarter;
    private final z dragListener;
    private final a0_2 activatedListener;
    private final m_2 focusDelegate;
    private final Object hapticPerformer;
    private final Object longPressCallback;

    /** The three Object arguments are Runnables (gesture start, haptic feedback, long-press callback). */
    public p0_2(f_2<K> tracker, u_2<K> keyProvider, t_2<K> detailsLookup, m0_2.c_2<K> predicate,
                Object gestureStarter, z dragListener, a0_2 activatedListener, m_2 focusDelegate,
                Object hapticPerformer, Object longPressCallback) {
        this.tracker = tracker;
        this.detailsLookup = detailsLookup;
        this.predicate = predicate;
        this.gestureStarter = gestureStarter;
        this.dragListener = dragListener;
        this.activatedListener = activatedListener;
        this.focusDelegate = focusDelegate;
        this.hapticPerformer = hapticPerformer;
        this.longPressCallback = longPressCallback;
    }

    /**
     * A null or non-Runnable argument is skipped silently, while the library's TouchInputHandler
     * takes Runnables.
     */
    private static void run(Object runnable) {
        if (runnable instanceof Runnable) ((Runnable) runnable).run();
    }

    @Override
    public boolean onSingleTapUp(MotionEvent e) {
        t_2.a_2<K> item = detailsLookup.itemWithKey(e);
        if (item == null) return false;
        K key = item.getSelectionKey();
        if (tracker.hasSelection()) {
            if (tracker.g(key)) tracker.deselect(key);
            else if (predicate.canSetStateForKey(key, true)) tracker.select(key);
            focusDelegate.focusItem(item);
            return true;
        }
        if (item.inSelectionHotspot(e) && predicate.canSetStateForKey(key, true)) {
            // Sets no range anchor; the library's selectItem also anchors a range at the item and
            // focuses it only when it is the sole selection.
            tracker.select(key);
            return true;
        }
        return activatedListener.onItemActivated(item, e);
    }

    @Override
    public void onLongPress(MotionEvent e) {
        t_2.a_2<K> item = detailsLookup.itemWithKey(e);
        if (item == null) return;
        K key = item.getSelectionKey();
        boolean handled = false;
        if (!tracker.g(key) && predicate.canSetStateForKey(key, true)) {
            if (tracker.select(key)) {
                focusDelegate.focusItem(item);
                if (predicate.canSelectMultiple()) run(gestureStarter);
                handled = true;
            }
        } else if (tracker.g(key)) {
            handled = dragListener.onDragInitiated(e);
        }
        if (handled) run(hapticPerformer);
        run(longPressCallback);
    }
}
