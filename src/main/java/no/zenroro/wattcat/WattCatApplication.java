/*
 * Runs setup when the process starts, before any activity, service or receiver. It sets up image
 * loading and registers or removes activity transition updates according to the want_lock_reminder
 * setting. It then creates the notification channel for pushed messages and attaches a
 * continuation to a task of the FirebaseMessaging instance. Registration and removal use matching
 * broadcast PendingIntents, so a start with the setting off removes what an earlier start
 * registered. On Android 10 and later, both branches need the activity recognition permission and
 * are skipped without it.
 */
package no.zenroro.wattcat;

import android.app.Application;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;

import androidx.lifecycle.r_2;
import androidx.preference.PreferenceManager;

import com.google.firebase.messaging.FirebaseMessaging;

import e6.d_2;

import g5.c_2;

import h5.o_2;

import i2.z;

import i6.o6_2;

import java.util.ArrayList;

import m6.k_2;
import m6.t_2;
import m6.y_2;

import no.zenroro.wattcat.receivers.ActivityTransitionReceiver;

import app.core.NotificationHelper;

import app.task.StartupTaskListener;
import app.task.TaskSuccessLogger;
import app.task.TransitionRemovalFailureListener;

public class WattCatApplication extends Application {

    @Override
    public final void onCreate() {
        super.onCreate();
        ya.b_2.c = new ya.b_2(new ImageLoader());
        Context applicationContext = getApplicationContext();
        // Reads the same file that PreferenceManager's default preferences use. A missing key
        // counts as false and leads to the removal branch.
        if (applicationContext.getSharedPreferences(PreferenceManager.getDefaultSharedPreferencesName(applicationContext), Context.MODE_PRIVATE).getBoolean("want_lock_reminder", false)) {
            // Below Android 10 no runtime check of this permission is made.
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q || b0.a_2.a(this, "android.permission.ACTIVITY_RECOGNITION") == PackageManager.PERMISSION_GRANTED) {
                // Request activity transition updates delivered to ActivityTransitionReceiver
                ArrayList<e6.b_2> transitions = new ArrayList<>();
                e6.b_2.f(1);
                transitions.add(new e6.b_2(0, 1));
                d_2 transitionRequest = new d_2(transitions, null, null, null);
                c_2 activityClient = new a6.b_2(getApplicationContext());

                Intent intent = new Intent(getApplicationContext(), ActivityTransitionReceiver.class);
                intent.setAction("no.zenroro.wattcat.ACTIVITY_TRANSITION");
                // Request code 1, the component and the action identify this PendingIntent, and
                // the removal branch builds one with the same three. FLAG_MUTABLE lets the sender
                // fill in extras when the intent fires.
                PendingIntent pendingIntent = PendingIntent.getBroadcast(getApplicationContext(), 1, intent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_MUTABLE);
                transitionRequest.t = activityClient.b;
                o_2.a_2 builder = new o_2.a_2<>();
                builder.a = new z(transitionRequest, pendingIntent, 3);
                builder.d = 2405;
                y_2 task = activityClient.c(1, builder.a());
                TaskSuccessLogger successListener = new TaskSuccessLogger(5);
                o6_2 executor = k_2.a;
                task.c(executor, successListener);
                task.b(executor, new TransitionRequestFailureListener());
            }
        } else if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q || b0.a_2.a(this, "android.permission.ACTIVITY_RECOGNITION") == PackageManager.PERMISSION_GRANTED) {
            // Remove the activity transition updates for the same PendingIntent
            Intent intent2 = new Intent(getApplicationContext(), ActivityTransitionReceiver.class);
            intent2.setAction("no.zenroro.wattcat.ACTIVITY_TRANSITION");
            // Extras play no part in PendingIntent matching, so this intent matches the one that
            // the registration branch builds.
            PendingIntent toDelete = PendingIntent.getBroadcast(getApplicationContext(), 1, intent2, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_MUTABLE);
            c_2 activityClient = new a6.b_2(getApplicationContext());

            o_2.a_2 builder = new o_2.a_2<>();
            builder.a = new r_2(toDelete);
            builder.d = 2406;
            y_2 task = activityClient.c(1, builder.a());
            StartupTaskListener successListener = new StartupTaskListener(4, toDelete);
            o6_2 executor = k_2.a;
            task.c(executor, successListener);
            task.b(executor, new TransitionRemovalFailureListener(4));
        }

        // The channel id fcm_notifications is fixed, and the title and description are read from
        // resources on each start.
        Context notificationContext = getApplicationContext();
        new NotificationHelper(notificationContext).createChannel(
                notificationContext.getString(R.string.notification_channel_fcm_title),
                notificationContext.getString(R.string.notification_channel_fcm_desc),
                "fcm_notifications");

        // Firebase Cloud Messaging (FCM)
        FirebaseMessaging firebaseMessaging;
        synchronized (FirebaseMessaging.class) {
            firebaseMessaging = FirebaseMessaging.getInstance(b9.e_2.b());
        }

        y_2 tokenTask = firebaseMessaging.i;
        StartupTaskListener topicContinuation = new StartupTaskListener(2, "all");
        o6_2 executor = k_2.a;
        y_2 resultTask = new y_2<>();
        t_2 continuation = new t_2<>(executor, topicContinuation, resultTask);
        tokenTask.b.a(continuation);
        tokenTask.r();
    }
}
