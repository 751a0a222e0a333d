// App code kept under a library-looking name (R8 lambda): the failure listener of the
// activity-transition request.
package androidx.activity;

import android.util.Log;

public class l_2 implements m6.y_2.FailureListener {

    @Override
    public void onFailure(Exception e) {
        Log.e("WattCatApplication", "Activity transition updates could not be requested", e);
    }
}
