// Stand-in for AndroidX WorkManager (androidx.work:work-runtime): the stored description of one work request.
package androidx.work.impl.model;

import androidx.work.Constraints;
import androidx.work.ListenableWorker;

public final class WorkSpec {

    public final Class<? extends ListenableWorker> workerClass;
    public Constraints constraints = new Constraints.Builder().build();
    public long initialDelay;
    public long intervalDuration;

    public WorkSpec(Class<? extends ListenableWorker> workerClass) {
        this.workerClass = workerClass;
    }

    public boolean isPeriodic() {
        return intervalDuration != 0L;
    }
}
