// Told the in-app update info on resume of the dashboard; when the store
// reports an update, it opens the app's store page.
package app.dashboard;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import appupdate.AppUpdateInfo;

public class AppUpdateListener implements m6.y_2.SuccessListener<AppUpdateInfo> {

    /** AppUpdateAvailability.UPDATE_AVAILABLE. */
    private static final int UPDATE_AVAILABLE = 2;

    private final v7.b_2 updateManager;
    private final Context context;

    public AppUpdateListener(v7.b_2 updateManager, Context context) {
        this.updateManager = updateManager;
        this.context = context;
    }

    @Override
    public void onSuccess(AppUpdateInfo info) {
        // A null info, or any availability other than 2, returns without doing anything, so only
        // an available update opens the store.
        if (info == null || info.updateAvailability() != UPDATE_AVAILABLE) return;
        // The store page is addressed by the package name the update info reports.
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + info.packageName));
        // FLAG_ACTIVITY_NEW_TASK lets startActivity work even when the context is not an Activity.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        try {
            context.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            // No store on the device: nothing to offer.
        }
    }
}
