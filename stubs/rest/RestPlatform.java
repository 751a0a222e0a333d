// Stand-in for Retrofit's Platform (com.squareup.retrofit2:retrofit), the Android one: callbacks run on the
// main looper, and the Java 8 types (CompletableFuture, Optional) are available.
package rest;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Executor;

public final class RestPlatform {
    public static final RestPlatform current = new RestPlatform();

    /**
     * This is always true here; Retrofit's Android platform sets it only on API level 24 and
     * above.
     */
    public final boolean hasJava8Types = true;

    public Executor callbackExecutor() {
        return command -> new Handler(Looper.getMainLooper()).post(command);
    }
}
