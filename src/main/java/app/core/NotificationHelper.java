/*
 * Posts app notifications on channels chosen by category. showNotification maps an
 * AppNotification's category to one of four channel IDs. It builds the notification with a
 * length-limited title and text, a big-text style and an immutable tap intent. It then creates or
 * updates the matching channel and posts the notification under an id taken from the current time.
 * The channel is created on every post, so it exists before the first notification reaches it.
 */
package app.core;

import notifications.BigTextStyle;
import notifications.NotificationBuilder;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.os.Build;

import no.zenroro.wattcat.R;

public final class NotificationHelper {

    public final Context context;

    public NotificationHelper(Context context) {
        this.context = context;
    }

    // ------------------------------------------------------------------ //
    //  Channel Creation
    // ------------------------------------------------------------------ //

    public final NotificationManager createChannel(String name, String description, String channelID) {
        // Delegates to createNotificationChannel with the same arguments.
        return createNotificationChannel(name, description, channelID);
    }

    public final NotificationManager createNotificationChannel(String name, String description, String channelID) {

        NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);

        // Channels exist only from Android 8.0 (API 26). Below that the manager is returned
        // without creating a channel, and a null manager is returned as it is.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O && notificationManager != null) {
            NotificationChannel channel = new NotificationChannel(channelID, name, NotificationManager.IMPORTANCE_DEFAULT);
            channel.setDescription(description);
            channel.enableLights(true);
            channel.setLightColor(context.getColor(R.color.colorAccent));
            channel.enableVibration(true);
            // Creating a channel whose ID already exists does not make a duplicate; the system
            // updates its name and description instead.
            notificationManager.createNotificationChannel(channel);
        }
        return notificationManager;
    }

    // ------------------------------------------------------------------ //
    //  Dispatch Notification
    // ------------------------------------------------------------------ //

    public final void showNotification(AppNotification event) {

        String channelID;

        // Any category not listed goes to the general channel. This chain must stay in step with
        // the one below, which creates the channels under the same IDs.
        if (event.category == AppNotification.NotificationCategory.SCHEDULED_CHARGING) {
            channelID = "charging_notifications";
        } else if (event.category == AppNotification.NotificationCategory.WAKEUP_TIMER_REMINDER) {
            channelID = "wakeup_timer_notifications";
        } else if (event.category == AppNotification.NotificationCategory.STATUS_ALARMS) {
            channelID = "status_alarm_notifications";
        } else {
            channelID = "general_notifications";
        }

        NotificationBuilder builder = new NotificationBuilder(context, channelID);
        builder.notification.icon = R.drawable.ic_notification_generic;
        builder.color = context.getColor(R.color.colorPrimaryLight);
        builder.contentTitle = NotificationBuilder.limitLength(event.title);
        BigTextStyle bigTextStyle = new BigTextStyle();
        bigTextStyle.bigText = NotificationBuilder.limitLength(event.text);
        builder.setStyle(bigTextStyle);
        builder.contentText = NotificationBuilder.limitLength(event.text);
        builder.channelId = channelID;
        // The request code is event.priority, and with FLAG_UPDATE_CURRENT, notifications that
        // share a priority and an equal intent reuse one PendingIntent carrying the newest extras.
        builder.contentIntent = PendingIntent.getActivity(
                context, event.priority, event.intent,
                PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        builder.setAutoCancel(true);

        // The modulo keeps the value inside int range before the cast; for example,
        // 1,000,000,000,000 ms gives 1,420,104,145. Two posts in the same millisecond get the same
        // id, and the later one replaces the earlier.
        int id = (int) (System.currentTimeMillis() % Integer.MAX_VALUE);

        final NotificationManager notificationManager;

        if (event.category == AppNotification.NotificationCategory.SCHEDULED_CHARGING) {
            notificationManager = createNotificationChannel(
                    context.getString(R.string.notification_channel_charging_title),
                    context.getString(R.string.notification_channel_charging_desc),
                    "charging_notifications");
        } else if (event.category == AppNotification.NotificationCategory.WAKEUP_TIMER_REMINDER) {
            notificationManager = createNotificationChannel(
                    context.getString(R.string.notification_channel_bralerex_title),
                    context.getString(R.string.notification_channel_bralerex_desc),
                    "wakeup_timer_notifications");
        } else if (event.category == AppNotification.NotificationCategory.STATUS_ALARMS) {
            notificationManager = createNotificationChannel(
                    context.getString(R.string.notification_channel_status_alarms_title),
                    context.getString(R.string.notification_channel_status_alarms_desc),
                    "status_alarm_notifications");
        } else {
            notificationManager = createNotificationChannel(
                    context.getString(R.string.notification_channel_general_title),
                    context.getString(R.string.notification_channel_general_desc),
                    "general_notifications");
        }

        // The manager is null only when the notification service is unavailable, and in that case
        // nothing is posted.
        if (notificationManager != null) {
            notificationManager.notify(id, builder.build());
        }
    }
}
