/*
 * Runs as a WorkManager task that empties the release-notes folder, and asks for a retry when a
 * file cannot be deleted.
 */
package no.zenroro.wattcat.worker;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.work.ListenableWorker;
import androidx.work.Worker;
import androidx.work.WorkerParameters;

import java.io.File;

/**
 * Deletes the downloaded release-notes PDFs (external files, folder "releasesNotes") some time
 * after a download, so they do not pile up.
 */
public class DalneVoCleanupWorker extends Worker {

    public final Context context;

    public DalneVoCleanupWorker(@NonNull Context context, @NonNull WorkerParameters workerParams) {
        super(context, workerParams);
        this.context = context;
    }

    @NonNull
    @Override
    public final ListenableWorker.Result doWork() {
        File folder = context.getExternalFilesDir("releasesNotes");
        // This is null when external storage is unavailable or the folder cannot be listed; the
        // task then succeeds with nothing deleted.
        File[] files = folder != null ? folder.listFiles() : null;
        if (files != null) {
            for (File file : files) {
                if (file.isFile() && !file.delete()) {
                    // Stops at the first failed delete, and the retried run starts over on what
                    // remains. Subfolders are never touched.
                    return ListenableWorker.Result.retry();
                }
            }
        }
        return ListenableWorker.Result.success();
    }
}
