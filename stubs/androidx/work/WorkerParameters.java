// Stand-in for AndroidX WorkManager (androidx.work:work-runtime): what a worker is started with.
package androidx.work;

import java.util.UUID;

public final class WorkerParameters {

    public final UUID id;
    public final int runAttemptCount;

    public WorkerParameters(UUID id, int runAttemptCount) {
        this.id = id;
        this.runAttemptCount = runAttemptCount;
    }
}
