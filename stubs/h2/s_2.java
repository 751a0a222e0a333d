// Stand-in for AndroidX WorkManager (androidx.work:work-runtime): short name of PeriodicWorkRequest and its Builder (a_2).
package h2;

import androidx.work.ListenableWorker;
import androidx.work.PeriodicWorkRequest;
import androidx.work.WorkRequest;

import java.util.concurrent.TimeUnit;

public class s_2 extends PeriodicWorkRequest {

    protected s_2(WorkRequest.Builder builder) {
        super(builder);
    }

    public static class a_2 extends PeriodicWorkRequest.Builder {

        public a_2(Class<? extends ListenableWorker> workerClass, long repeatInterval, TimeUnit unit) {
            super(workerClass, repeatInterval, unit);
        }

        @Override
        public a_2 d(long duration, TimeUnit unit) {
            super.d(duration, unit);
            return this;
        }

        @Override
        public s_2 build() {
            return new s_2(this);
        }

        @Override
        public s_2 a() {
            return build();
        }
    }
}
