// Stand-in for AndroidX WorkManager (androidx.work:work-runtime): the worker base and its Result.
package androidx.work;

import android.content.Context;

public abstract class ListenableWorker {

    private final Context appContext;

    /**
     * The parameters are dropped here; the library keeps them for the worker's id, input data and
     * tags.
     */
    public ListenableWorker(Context appContext, WorkerParameters params) {
        this.appContext = appContext;
    }

    public final Context getApplicationContext() {
        return appContext;
    }

    /** What a run of a worker ended with. */
    public abstract static class Result {

        public static Result success() {
            return new Success();
        }

        public static Result failure() {
            return new Failure();
        }

        public static Result retry() {
            return new Retry();
        }

        public static final class Success extends Result {
            @Override
            public String toString() {
                return "Success";
            }
        }

        public static final class Failure extends Result {
            @Override
            public String toString() {
                return "Failure";
            }
        }

        public static final class Retry extends Result {
            @Override
            public String toString() {
                return "Retry";
            }
        }
    }
}
