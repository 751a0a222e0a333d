/*
 * Handles activity-transition broadcasts sent with the app's own ACTIVITY_TRANSITION action. When
 * the want_lock_reminder preference is on, the transition result is unpacked from the location
 * services extra through d_2.a with the e_2 CREATOR. Each event that shows the in-vehicle activity
 * with transition type 1 starts an IndexedTask with index 6, given this receiver and the context,
 * on a new thread pool.
 */
package no.zenroro.wattcat.receivers;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import tasks.IndexedTask;
import androidx.preference.PreferenceManager;

import e6.c_2;

import j5.d_2;

import java.util.List;
import java.util.concurrent.SynchronousQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public class ActivityTransitionReceiver extends BroadcastReceiver {

    /** The activity type of being in a vehicle. */
    public static final int IN_VEHICLE = 0;

    /**
     * Replaced on each matching event with a new Handler bound to the main looper; it is public,
     * and the receiver itself is handed to the task.
     */
    public Handler transitionHandler;

    /**
     * Extra key under which the location services put the parcelled transition result.
     */
    private static final String EXTRA_ACTIVITY_TRANSITION_RESULT = "com.google.android.location.internal.EXTRA_ACTIVITY_TRANSITION_RESULT";

    @Override
    public final void onReceive(Context context, Intent intent) {
        // Returns early on a null context, any other action, a missing result extra, or a
        // want_lock_reminder preference that is off; it defaults to false, so nothing happens
        // until the user turns it on.
        if (context == null || !"no.zenroro.wattcat.ACTIVITY_TRANSITION".equals(intent.getAction()) || !intent.hasExtra(EXTRA_ACTIVITY_TRANSITION_RESULT) || !context.getSharedPreferences(PreferenceManager.getDefaultSharedPreferencesName(context), Context.MODE_PRIVATE).getBoolean("want_lock_reminder", false))
            return;

        e6.e_2 result = null;
        if (intent.hasExtra(EXTRA_ACTIVITY_TRANSITION_RESULT))
            result = d_2.a(intent, EXTRA_ACTIVITY_TRANSITION_RESULT, e6.e_2.CREATOR);

        if (result != null) {
            // Every event in the list is checked, so one broadcast with several matching events
            // starts several tasks, each on its own pool.
            for (c_2 event : (List<c_2>) result.q) {
                // Leaving the vehicle: the in-vehicle activity with transition 1, its exit.
                if (event.q == IN_VEHICLE && event.r == 1) {
                    this.transitionHandler = new Handler(Looper.getMainLooper());

                    // Core size 3, no upper bound, a 60-second idle timeout and a
                    // SynchronousQueue, so the submitted task is handed straight to a thread;
                    // shutdown() right after execute lets that task finish and then lets the
                    // pool's threads end.
                    ThreadPoolExecutor executor = new ThreadPoolExecutor(3, Integer.MAX_VALUE, 60, TimeUnit.SECONDS, new SynchronousQueue<>());
                    executor.execute(new IndexedTask(this, 6, context));
                    executor.shutdown();
                }
            }
        }
    }
}
