/*
 * Ends camper mode by zeroing its stored end time and cancelling the unique WorkManager job named
 * camperMode.
 */
package app.core;

import android.content.Context;
import android.content.SharedPreferences;

import androidx.preference.e_2;

import androidx.work.WorkManager;

public final class CamperMode {
    public static void clearCamperMode(Context ctx) {
        SharedPreferences prefs = ctx.getSharedPreferences(e_2.a(ctx), Context.MODE_PRIVATE);
        // apply() writes asynchronously, so the value may reach disk after the work is cancelled.
        prefs.edit()
                .putLong("camper_mode_end_time", 0)
                .apply();
        WorkManager.getInstance(ctx).cancelUniqueWork("camperMode");
    }
}
