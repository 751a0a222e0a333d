// Stand-in for AndroidX WorkManager's (androidx.work:work-runtime) logger: writes to android.util.Log.
package androidx.work;

import android.util.Log;

public class Logger {

    private static final Logger INSTANCE = new Logger();

    public static Logger get() {
        return INSTANCE;
    }

    /**
     * Always logs; the library's logger drops messages below its configured level.
     */
    public void debug(String tag, String message) {
        Log.d(tag, message);
    }
}
