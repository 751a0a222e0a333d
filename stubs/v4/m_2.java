// Merged lambda under a shrunk name: case 5 is the success listener of the activity-transition
// request.
package v4;

import android.util.Log;

public class m_2 implements m6.y_2.SuccessListener<Object> {

    private final int kind;

    public m_2(int kind) {
        this.kind = kind;
    }

    @Override
    public void onSuccess(Object result) {
        if (kind == 5) Log.i("WattCatApplication", "Activity transition updates requested");
    }
}
