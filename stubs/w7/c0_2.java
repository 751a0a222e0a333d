// Stand-in for a main-thread Handler (merged, shrunk name): post(Runnable) runs on the main looper.
package w7;

import android.os.Handler;
import android.os.Looper;

public class c0_2 extends Handler {

    public c0_2(int kind) {
        super(Looper.getMainLooper());
    }
}
