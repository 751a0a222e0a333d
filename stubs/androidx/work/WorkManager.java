// Stand-in for AndroidX WorkManager (androidx.work:work-runtime): the entry point; WorkManagerImpl keeps the work.
package androidx.work;

import android.content.Context;

import androidx.work.impl.WorkManagerImpl;

import java.util.Collections;
import java.util.List;

public abstract class WorkManager {

    public static WorkManager getInstance(Context context) {
        return WorkManagerImpl.getInstance(context);
    }

    /**
     * Returns nothing here; the library's enqueue and cancel calls return an Operation to observe.
     */
    public final void enqueueUniqueWork(String uniqueWorkName, ExistingWorkPolicy policy, OneTimeWorkRequest request) {
        enqueueUniqueWork(uniqueWorkName, policy, Collections.singletonList(request));
    }

    public abstract void enqueueUniqueWork(String uniqueWorkName, ExistingWorkPolicy policy,
                                           List<? extends OneTimeWorkRequest> requests);

    public abstract void enqueueUniquePeriodicWork(String uniqueWorkName, ExistingPeriodicWorkPolicy policy,
                                                   PeriodicWorkRequest request);

    public abstract void cancelUniqueWork(String uniqueWorkName);
}
