// Stand-in for kotlinx.coroutines-android's HandlerContext (kotlinx-coroutines-android): Dispatchers.Main, the dispatcher
// that posts every resumption to the main looper; instance is the one the app uses. It is an app.crash.BaseDispatcher.
package app.dispatch;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.CancellationException;

import app.crash.BaseDispatcher;

public final class MainDispatcher extends BaseDispatcher {

    public static final MainDispatcher instance = new MainDispatcher();

    private Handler handler;

    private MainDispatcher() {
    }

    private synchronized Handler handler() {
        if (handler == null) handler = new Handler(Looper.getMainLooper());
        return handler;
    }

    @Override
    public void dispatch(kb.f_2 context, Runnable block) {
        // A rejected post throws here; kotlinx.coroutines instead cancels the context and runs
        // block on Dispatchers.IO.
        if (!handler().post(block)) {
            throw new CancellationException("The task was rejected, the handler underlying the dispatcher '" + this + "' was closed");
        }
    }

    @Override
    public String toString() {
        return "Dispatchers.Main";
    }
}
