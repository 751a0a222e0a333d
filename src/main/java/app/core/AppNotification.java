/*
 * Carries one notification's title, text, category, intent and a priority derived from the
 * category, and offers a static helper that posts a general notification through
 * NotificationHelper unless the want_notifications preference is off.
 */
package app.core;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;

import androidx.preference.e_2;

public final class AppNotification {
    public enum NotificationCategory {
        SCHEDULED_CHARGING,
        WAKEUP_TIMER_REMINDER,
        GENERAL,
        STATUS_ALARMS
    }

    public final String title;
    public final String text;
    public final NotificationCategory category;
    public final Intent intent;
    public final int priority;

    /**
     * Priority comes from the category alone: SCHEDULED_CHARGING gives 1, STATUS_ALARMS gives 4,
     * and WAKEUP_TIMER_REMINDER, GENERAL or a null category give 2.
     */
    public AppNotification(String title, String text, NotificationCategory category, Intent intent) {
        this.title = title;
        this.text = text;
        this.category = category;
        this.intent = intent;
        if (category == NotificationCategory.SCHEDULED_CHARGING)
            priority = 1;
        else if (category == NotificationCategory.STATUS_ALARMS)
            priority = 4;
        else
            priority = 2;
    }

    public static void postNotification(String title, String text, Context context, Class<?> sourceActivity) {
        if (context == null) return;
        SharedPreferences prefs = context.getSharedPreferences(e_2.a(context), Context.MODE_PRIVATE);
        // A missing key counts as true, so notifications post until the preference is set to
        // false.
        boolean wantNotifs = prefs.getBoolean("want_notifications", true);
        if (!wantNotifs) return;
        NotificationHelper helper = new NotificationHelper(context);
        // The category is always GENERAL, so priority is 2, and the intent targets sourceActivity.
        AppNotification notification = new AppNotification(title, text, NotificationCategory.GENERAL, new Intent(context, sourceActivity));
        helper.showNotification(notification);
    }
}
