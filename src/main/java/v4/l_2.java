// App code under a shrunk name (R8 merged lambdas): failure listeners; case 4 is the removal of
// the activity transition updates.
package v4;

import android.util.Log;

public class l_2 implements m6.y_2.FailureListener {

    private final int kind;

    public l_2(int kind) {
        this.kind = kind;
    }

    @Override
    public void onFailure(Exception e) {
        Log.e("WattCatApplication", "Activity transition updates could not be removed (" + kind + ")", e);
    }
}
