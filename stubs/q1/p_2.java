// Stand-in for AndroidX recyclerview-selection's GestureRouter under its short name: hands each gesture to the handler registered in a for the event's tool type.
package q1;

import android.view.GestureDetector;
import android.view.MotionEvent;

public class p_2<K> implements GestureDetector.OnGestureListener, GestureDetector.OnDoubleTapListener {

    /** Handlers by tool type. */
    public final i2.z a = new i2.z();

    private GestureDetector.SimpleOnGestureListener handler(MotionEvent e) {
        if (e == null) return null;
        Object handler = a.get(e.getToolType(0));
        // A registered handler that is not a SimpleOnGestureListener counts as absent, so gestures
        // from its tool type go unhandled; the library's router accepts any OnGestureListener.
        return handler instanceof GestureDetector.SimpleOnGestureListener ? (GestureDetector.SimpleOnGestureListener) handler : null;
    }

    @Override
    public boolean onDown(MotionEvent e) {
        GestureDetector.SimpleOnGestureListener h = handler(e);
        return h != null && h.onDown(e);
    }

    @Override
    public void onShowPress(MotionEvent e) {
        GestureDetector.SimpleOnGestureListener h = handler(e);
        if (h != null) h.onShowPress(e);
    }

    @Override
    public boolean onSingleTapUp(MotionEvent e) {
        GestureDetector.SimpleOnGestureListener h = handler(e);
        return h != null && h.onSingleTapUp(e);
    }

    @Override
    public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
        GestureDetector.SimpleOnGestureListener h = handler(e2);
        return h != null && h.onScroll(e1, e2, distanceX, distanceY);
    }

    @Override
    public void onLongPress(MotionEvent e) {
        GestureDetector.SimpleOnGestureListener h = handler(e);
        if (h != null) h.onLongPress(e);
    }

    @Override
    public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
        GestureDetector.SimpleOnGestureListener h = handler(e2);
        return h != null && h.onFling(e1, e2, velocityX, velocityY);
    }

    @Override
    public boolean onSingleTapConfirmed(MotionEvent e) {
        GestureDetector.SimpleOnGestureListener h = handler(e);
        return h != null && h.onSingleTapConfirmed(e);
    }

    @Override
    public boolean onDoubleTap(MotionEvent e) {
        GestureDetector.SimpleOnGestureListener h = handler(e);
        return h != null && h.onDoubleTap(e);
    }

    @Override
    public boolean onDoubleTapEvent(MotionEvent e) {
        GestureDetector.SimpleOnGestureListener h = handler(e);
        return h != null && h.onDoubleTapEvent(e);
    }
}
