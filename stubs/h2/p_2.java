// Stand-in for AndroidX WorkManager (androidx.work:work-runtime): short name of OneTimeWorkRequest and its Builder (a_2).
package h2;

import androidx.work.ListenableWorker;
import androidx.work.OneTimeWorkRequest;
import androidx.work.WorkRequest;

public class p_2 extends OneTimeWorkRequest {

    protected p_2(WorkRequest.Builder builder) {
        super(builder);
    }

    public static class a_2 extends OneTimeWorkRequest.Builder {

        public a_2(Class<? extends ListenableWorker> workerClass) {
            super(workerClass);
        }

        @Override
        public p_2 build() {
            return new p_2(this);
        }
    }
}
