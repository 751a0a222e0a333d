/*
 * Checks what WattCatApplication.onCreate sets up: the fcm_notifications channel, the "all" topic
 * subscription, and the activity-transition registration recorded in a6.b_2.transitionUpdates.
 * restart rewrites the want_lock_reminder preference and calls onCreate again on the same
 * application object, so the test can watch the registration follow both the permission and the
 * preference.
 */
package no.zenroro.wattcat;

import android.Manifest;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;

import androidx.preference.PreferenceManager;

import com.google.firebase.messaging.FirebaseMessaging;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class WattCatApplicationTest {

    private final WattCatApplication app = (WattCatApplication) RuntimeEnvironment.getApplication();

    private void restart(boolean wantLockReminder) {
        // Written with commit() to the preference file that PreferenceManager.a names for the app,
        // so the value is stored before onCreate runs.
        app.getSharedPreferences(PreferenceManager.a(app), Context.MODE_PRIVATE).edit()
                .putBoolean("want_lock_reminder", wantLockReminder).commit();
        app.onCreate();
        // Idles the main looper so that work posted by onCreate has run before the assertions.
        shadowOf(app.getMainLooper()).idle();
    }

    @Test
    public void startCreatesChannelSubscribesTopicAndFollowsLockReminderPref() {
        shadowOf(app.getMainLooper()).idle();
        NotificationManager manager = app.getSystemService(NotificationManager.class);
        assertNotNull(manager.getNotificationChannel("fcm_notifications"));
        assertTrue(FirebaseMessaging.getInstance(b9.e_2.b()).topics.contains("all"));
        assertTrue(a6.b_2.transitionUpdates.isEmpty());

        // Without the activity-recognition permission nothing is registered.
        restart(true);
        assertTrue(a6.b_2.transitionUpdates.isEmpty());

        shadowOf(app).grantPermissions(Manifest.permission.ACTIVITY_RECOGNITION);
        restart(true);
        // One entry, keyed by its PendingIntent; it appears only once the permission is granted
        // and the preference is on.
        assertEquals(1, a6.b_2.transitionUpdates.size());
        PendingIntent intent = a6.b_2.transitionUpdates.keySet().iterator().next();
        assertEquals("no.zenroro.wattcat.ACTIVITY_TRANSITION", shadowOf(intent).getSavedIntent().getAction());
        e6.b_2 transition = a6.b_2.transitionUpdates.get(intent).transitions.get(0);
        // Only the first transition is checked, and its type and transition are compared as the
        // plain values 0 and 1.
        assertEquals(0, transition.type);
        assertEquals(1, transition.transition);

        // With the preference off, onCreate empties the map again, so it removes the earlier
        // registration as well as adding none.
        restart(false);
        assertTrue(a6.b_2.transitionUpdates.isEmpty());
    }
}
