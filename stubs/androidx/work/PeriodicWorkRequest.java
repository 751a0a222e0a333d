// Stand-in for AndroidX WorkManager (androidx.work:work-runtime): a request that repeats its worker at an interval.
package androidx.work;

import java.util.concurrent.TimeUnit;

public class PeriodicWorkRequest extends h2.w_2 {

    protected PeriodicWorkRequest(WorkRequest.Builder builder) {
        super(builder);
    }

    public static class Builder extends h2.w_2.a_2 {

        public Builder(Class<? extends ListenableWorker> workerClass, long repeatInterval, TimeUnit unit) {
            super(workerClass);
            b.intervalDuration = unit.toMillis(repeatInterval);
        }

        @Override
        public PeriodicWorkRequest build() {
            return new PeriodicWorkRequest(this);
        }
    }
}
