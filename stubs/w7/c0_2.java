// Stand-in for a main-thread Handler under a shrunk name (Play Core's).
package w7;

import android.os.Handler;
import android.os.Looper;

public class c0_2 extends Handler {

    public c0_2(int kind) {
        super(Looper.getMainLooper());
    }
}
