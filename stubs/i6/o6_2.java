// Stand-in for Play services' task executor (short name): runs listeners on the main looper.
package i6;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Executor;

public class o6_2 implements Executor {

    private final Handler handler = new Handler(Looper.getMainLooper());

    @Override
    public void execute(Runnable command) {
        handler.post(command);
    }
}
