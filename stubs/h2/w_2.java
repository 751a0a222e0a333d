// Stand-in for AndroidX WorkManager (androidx.work:work-runtime): short name of WorkRequest and its Builder (a_2), between the base and the one-time/periodic kinds.
package h2;

import androidx.work.ListenableWorker;
import androidx.work.WorkRequest;

public abstract class w_2 extends WorkRequest {

    protected w_2(WorkRequest.Builder builder) {
        super(builder);
    }

    public abstract static class a_2 extends WorkRequest.Builder {

        protected a_2(Class<? extends ListenableWorker> workerClass) {
            super(workerClass);
        }
    }
}
