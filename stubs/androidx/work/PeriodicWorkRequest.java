// Stand-in for AndroidX WorkManager (androidx.work:work-runtime): a request that repeats its worker at an interval.
package androidx.work;

import java.util.concurrent.TimeUnit;

public class PeriodicWorkRequest extends WorkRequest {

    protected PeriodicWorkRequest(WorkRequest.Builder builder) {
        super(builder);
    }

    public static class Builder extends WorkRequest.Builder {

        public Builder(Class<? extends ListenableWorker> workerClass, long repeatInterval, TimeUnit unit) {
            super(workerClass);
            // Stored as given; the library raises intervals below fifteen minutes to fifteen.
            workSpec.intervalDuration = unit.toMillis(repeatInterval);
        }

        @Override
        public Builder setInitialDelay(long duration, TimeUnit unit) {
            super.setInitialDelay(duration, unit);
            return this;
        }

        @Override
        public PeriodicWorkRequest build() {
            return new PeriodicWorkRequest(this);
        }
    }
}
