/*
 * Reacts to a single permission request for the lock reminder. A denial turns the
 * want_lock_reminder preference off, and a grant changes nothing.
 */
package app.dashboard;

import com.karumi.dexter.PermissionToken;
import com.karumi.dexter.listener.PermissionDeniedResponse;
import com.karumi.dexter.listener.PermissionGrantedResponse;
import com.karumi.dexter.listener.PermissionRequest;
import com.karumi.dexter.listener.single.PermissionListener;

public final class LockReminderPermissionListener implements PermissionListener {
    public final DashboardFragment dashboard;

    public LockReminderPermissionListener(DashboardFragment dashboard) {
        this.dashboard = dashboard;
    }

    @Override
    public void onPermissionGranted(PermissionGrantedResponse response) { }

    @Override
    public void onPermissionDenied(PermissionDeniedResponse response) {
        // apply() updates the preference in memory at once and writes it to disk in the
        // background.
        dashboard.prefs.sharedPreferences.edit()
                .putBoolean("want_lock_reminder", false)
                .apply();
    }

    @Override
    public void onPermissionRationaleShouldBeShown(PermissionRequest permission, PermissionToken token) {
        // Continuing the request lets the system prompt appear without any rationale being shown
        // first.
        token.continuePermissionRequest();
    }
}
