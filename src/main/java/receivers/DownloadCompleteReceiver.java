/*
 * Reacts to the download-complete broadcast: it unregisters, looks up the file's content Uri, and
 * opens it in a PDF viewer if one is installed.
 */
package receivers;

import android.app.DownloadManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

/**
 * Opens a downloaded release-notes PDF once the download manager reports it finished. It
 * unregisters itself after the first report, so one receiver serves one download.
 */
public class DownloadCompleteReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        long id = intent.getLongExtra(DownloadManager.EXTRA_DOWNLOAD_ID, -1L);
        try {
            // Unregisters before any check, so even a broadcast with a missing id ends this
            // receiver; the catch covers a receiver that is not registered.
            context.unregisterReceiver(this);
        } catch (IllegalArgumentException e) {
            // Already unregistered.
        }
        DownloadManager manager = (DownloadManager) context.getSystemService(Context.DOWNLOAD_SERVICE);
        if (manager == null || id < 0) return;
        Uri file = manager.getUriForDownloadedFile(id);
        if (file == null) return;
        Intent view = new Intent(Intent.ACTION_VIEW);
        view.setDataAndType(file, "application/pdf");
        // NEW_TASK is needed because a non-activity Context may start the activity, and the read
        // grant lets the viewer open the Uri.
        view.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_GRANT_READ_URI_PERMISSION);
        if (view.resolveActivity(context.getPackageManager()) != null) {
            context.startActivity(view);
        }
    }
}
