// The failure listener of the activity-transition request.
package no.zenroro.wattcat;

import android.util.Log;

/**
 * Logs the failure under the WattCatApplication tag together with the exception's stack trace.
 * Nothing is retried here.
 */
public class TransitionRequestFailureListener implements m6.y_2.FailureListener {

    @Override
    public void onFailure(Exception e) {
        Log.e("WattCatApplication", "Activity transition updates could not be requested", e);
    }
}
