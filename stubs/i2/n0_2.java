// Stand-in for AndroidX WorkManager (androidx.work:work-runtime) under its short name: e = getInstance, c = enqueueUniquePeriodicWork, d = enqueueUniqueWork, a = cancelUniqueWork.
package i2;

import android.content.Context;

import androidx.work.ExistingPeriodicWorkPolicy;
import androidx.work.ExistingWorkPolicy;
import androidx.work.OneTimeWorkRequest;
import androidx.work.WorkManager;
import androidx.work.impl.WorkManagerImpl;

import java.util.List;

public abstract class n0_2 extends WorkManager {

    public static n0_2 e(Context context) {
        return WorkManagerImpl.getInstance(context);
    }

    public final void c(String uniqueWorkName, h2.e_2 policy, h2.s_2 request) {
        enqueueUniquePeriodicWork(uniqueWorkName, (ExistingPeriodicWorkPolicy) policy, request);
    }

    public final void d(String uniqueWorkName, h2.f_2 policy, List<? extends OneTimeWorkRequest> requests) {
        enqueueUniqueWork(uniqueWorkName, (ExistingWorkPolicy) policy, requests);
    }

    public final void a(String uniqueWorkName) {
        cancelUniqueWork(uniqueWorkName);
    }
}
