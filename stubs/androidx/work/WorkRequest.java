// Stand-in for AndroidX WorkManager (androidx.work:work-runtime): a request to run a worker; Builder.d = setInitialDelay, a = build, b = the spec.
package androidx.work;

import androidx.work.impl.model.WorkSpec;

import java.util.UUID;
import java.util.concurrent.TimeUnit;

public abstract class WorkRequest {

    private final UUID id;
    private final WorkSpec spec;

    protected WorkRequest(Builder builder) {
        this.id = builder.id;
        this.spec = builder.b;
    }

    public UUID getId() {
        return id;
    }

    public WorkSpec getWorkSpec() {
        return spec;
    }

    public Constraints getConstraints() {
        return spec.j;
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
                + " ms, interval=" + spec.intervalDuration + " ms, " + spec.j + "}";
    }

    public abstract static class Builder {

        final UUID id = UUID.randomUUID();
        public final WorkSpec b;

        protected Builder(Class<? extends ListenableWorker> workerClass) {
            this.b = new WorkSpec(workerClass);
        }

        public Builder setConstraints(Constraints constraints) {
            b.j = constraints;
            return this;
        }

        public Builder setInitialDelay(long duration, TimeUnit unit) {
            b.initialDelay = unit.toMillis(duration);
            return this;
        }

        public Builder d(long duration, TimeUnit unit) {
            return setInitialDelay(duration, unit);
        }

        public abstract WorkRequest build();

        public WorkRequest a() {
            return build();
        }
    }
}
