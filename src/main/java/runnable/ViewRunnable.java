// Runnables told apart by kind. Case 5 starts the spring that brings the login card up.
package runnable;

import android.view.View;

import animation.SpringAnimation;

public class ViewRunnable implements Runnable {

    /**
     * Used only in the error message for an unknown kind.
     */
    private final View view;
    /**
     * Only 5 is handled; any other value throws when the runnable runs.
     */
    private final int kind;
    /**
     * For case 5 this must be a SpringAnimation; any other type throws ClassCastException.
     */
    private final Object value;

    public ViewRunnable(View view, int kind, Object value) {
        this.view = view;
        this.kind = kind;
        this.value = value;
    }

    @Override
    public void run() {
        switch (kind) {
            case 5:
                ((SpringAnimation) value).start();
                break;
            default:
                throw new IllegalStateException("ViewRunnable case " + kind + " on " + view);
        }
    }
}
