// Stand-in for AndroidX WorkManager (androidx.work:work-runtime): keeps unique work by name and runs a worker when the host asks (runNow).
package androidx.work.impl;

import android.content.Context;
import android.util.Log;

import androidx.work.ExistingPeriodicWorkPolicy;
import androidx.work.ExistingWorkPolicy;
import androidx.work.ListenableWorker;
import androidx.work.OneTimeWorkRequest;
import androidx.work.PeriodicWorkRequest;
import androidx.work.WorkRequest;
import androidx.work.WorkManager;
import androidx.work.Worker;
import androidx.work.WorkerParameters;
import androidx.work.impl.model.WorkSpec;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.FutureTask;

public class WorkManagerImpl extends WorkManager {

    private static final String TAG = "WorkManager";
    private static WorkManagerImpl instance;

    private final Context context;
    /**
     * Work waits here until runNow, a cancel or a replacement; nothing is scheduled by time,
     * network or charging, unlike the library.
     */
    private final Map<String, List<WorkRequest>> uniqueWork = new LinkedHashMap<>();

    public WorkManagerImpl(Context context) {
        this.context = context;
    }

    /** One instance per application; a new application (a new test) gets a new, empty one. */
    public static synchronized WorkManagerImpl getInstance(Context context) {
        // Unlike the library, which keeps one instance for the process once initialized, this
        // swaps in a fresh empty instance whenever the application context differs.
        Context app = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        if (instance == null || instance.context != app) {
            instance = new WorkManagerImpl(app);
        }
        return instance;
    }

    @Override
    public synchronized void enqueueUniqueWork(String uniqueWorkName, ExistingWorkPolicy policy,
                                               List<? extends OneTimeWorkRequest> requests) {
        if (policy == ExistingWorkPolicy.KEEP && uniqueWork.containsKey(uniqueWorkName)) {
            return;
        }
        // REPLACE simply overwrites the entry; the library also cancels the work it replaces.
        uniqueWork.put(uniqueWorkName, new ArrayList<WorkRequest>(requests));
    }

    @Override
    public synchronized void enqueueUniquePeriodicWork(String uniqueWorkName, ExistingPeriodicWorkPolicy policy,
                                                       PeriodicWorkRequest request) {
        if (policy == ExistingPeriodicWorkPolicy.KEEP && uniqueWork.containsKey(uniqueWorkName)) {
            return;
        }
        List<WorkRequest> chain = new ArrayList<>();
        chain.add(request);
        uniqueWork.put(uniqueWorkName, chain);
    }

    @Override
    public synchronized void cancelUniqueWork(String uniqueWorkName) {
        uniqueWork.remove(uniqueWorkName);
    }

    /** The names of the unique work now enqueued, in the order they were first enqueued. */
    public synchronized List<String> getUniqueWorkNames() {
        return new ArrayList<>(uniqueWork.keySet());
    }

    /** The first request enqueued under this name, or null. */
    public synchronized WorkRequest getWork(String uniqueWorkName) {
        List<WorkRequest> chain = uniqueWork.get(uniqueWorkName);
        return chain == null ? null : chain.get(0);
    }

    /**
     * Runs the work enqueued under this name now, ignoring its delay and constraints, and returns
     * the result of its last worker (null if nothing is enqueued under the name). Each worker runs
     * on its own background thread, as WorkManager does, while this call waits. One-time work that
     * ended in success or failure is removed; periodic work stays enqueued.
     */
    public ListenableWorker.Result runNow(String uniqueWorkName) {
        List<WorkRequest> chain;
        synchronized (this) {
            chain = uniqueWork.get(uniqueWorkName);
        }
        if (chain == null) {
            return null;
        }
        ListenableWorker.Result result = null;
        for (WorkRequest request : chain) {
            result = run(request, uniqueWorkName);
            if (!(result instanceof ListenableWorker.Result.Success)) {
                break;
            }
        }
        synchronized (this) {
            boolean finished = !(result instanceof ListenableWorker.Result.Retry);
            // A retry leaves the work enqueued to be run again by hand; the library reschedules it
            // with backoff.
            if (finished && !chain.get(0).getWorkSpec().isPeriodic() && uniqueWork.get(uniqueWorkName) == chain) {
                uniqueWork.remove(uniqueWorkName);
            }
        }
        return result;
    }

    private ListenableWorker.Result run(WorkRequest request, String uniqueWorkName) {
        WorkSpec spec = request.getWorkSpec();
        Worker worker;
        try {
            worker = (Worker) spec.workerClass.getConstructor(Context.class, WorkerParameters.class)
                    .newInstance(context, new WorkerParameters());
        } catch (ReflectiveOperationException | ClassCastException e) {
            Log.e(TAG, "Could not create worker " + spec.workerClass.getName(), e);
            return ListenableWorker.Result.failure();
        }
        FutureTask<ListenableWorker.Result> task = new FutureTask<>(worker::doWork);
        Thread thread = new Thread(task, "WorkManager-" + uniqueWorkName);
        thread.start();
        try {
            ListenableWorker.Result result = task.get();
            return result != null ? result : ListenableWorker.Result.failure();
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
            return ListenableWorker.Result.failure();
        } catch (Exception e) {
            Log.e(TAG, "Worker " + spec.workerClass.getName() + " failed", e.getCause() != null ? e.getCause() : e);
            return ListenableWorker.Result.failure();
        }
    }
}
