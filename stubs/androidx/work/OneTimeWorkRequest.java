// Stand-in for AndroidX WorkManager (androidx.work:work-runtime): a request that runs its worker once.
package androidx.work;

import java.util.concurrent.TimeUnit;

public class OneTimeWorkRequest extends WorkRequest {

    protected OneTimeWorkRequest(WorkRequest.Builder builder) {
        super(builder);
    }

    public static class Builder extends WorkRequest.Builder {

        public Builder(Class<? extends ListenableWorker> workerClass) {
            super(workerClass);
        }

        @Override
        public Builder setConstraints(Constraints constraints) {
            super.setConstraints(constraints);
            return this;
        }

        @Override
        public Builder setInitialDelay(long duration, TimeUnit unit) {
            super.setInitialDelay(duration, unit);
            return this;
        }

        @Override
        public OneTimeWorkRequest build() {
            // Hands this request the builder's own WorkSpec, so setters called after build still
            // change it; WorkManager's builder switches to a copy of the spec after each build.
            return new OneTimeWorkRequest(this);
        }
    }
}
