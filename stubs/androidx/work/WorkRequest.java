// Stand-in for AndroidX WorkManager (androidx.work:work-runtime): a request to run a worker.
package androidx.work;

import androidx.work.impl.model.WorkSpec;

import java.util.UUID;
import java.util.concurrent.TimeUnit;

public abstract class WorkRequest {

    private final UUID id;
    private final WorkSpec spec;

    protected WorkRequest(Builder builder) {
        this.id = builder.id;
        this.spec = builder.workSpec;
    }

    public UUID getId() {
        return id;
    }

    public WorkSpec getWorkSpec() {
        return spec;
    }

    public Constraints getConstraints() {
        return spec.constraints;
    }

    public long getInitialDelayMillis() {
        return spec.initialDelay;
    }

    public long getIntervalMillis() {
        return spec.intervalDuration;
    }

    @Override
    public String toString() {
        return getClass().getSimpleName() + "{" + spec.workerClass.getName() + ", delay=" + spec.initialDelay
                + " ms, interval=" + spec.intervalDuration + " ms, " + spec.constraints + "}";
    }

    public abstract static class Builder {

        /**
         * Drawn once per builder, so each request it builds gets this id; WorkManager's builder
         * draws a new id after each build.
         */
        final UUID id = UUID.randomUUID();
        public final WorkSpec workSpec;

        protected Builder(Class<? extends ListenableWorker> workerClass) {
            this.workSpec = new WorkSpec(workerClass);
        }

        public Builder setConstraints(Constraints constraints) {
            workSpec.constraints = constraints;
            return this;
        }

        public Builder setInitialDelay(long duration, TimeUnit unit) {
            workSpec.initialDelay = unit.toMillis(duration);
            return this;
        }

        public abstract WorkRequest build();
    }
}
