// App code (merged listeners): failure listeners; case 4 is the removal of
// the activity transition updates.
package app.task;

import android.util.Log;

/**
 * Unlike the other merged listeners, kind is not checked here. Every failure is logged with the
 * exception, and the kind appears in the message, for example "(4)".
 */
public class TransitionRemovalFailureListener implements m6.y_2.FailureListener {

    private final int kind;

    public TransitionRemovalFailureListener(int kind) {
        this.kind = kind;
    }

    @Override
    public void onFailure(Exception e) {
        Log.e("WattCatApplication", "Activity transition updates could not be removed (" + kind + ")", e);
    }
}
