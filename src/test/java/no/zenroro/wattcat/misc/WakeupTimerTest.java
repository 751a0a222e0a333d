/*
 * Exercises the wake-up timer chip on BraleRexActivity against the test server. The first test
 * sets a start three hours ahead through the date picker, waits for the "being created" and "timer
 * set" texts, then deletes the timer with the same chip. The second test picks a time an hour in
 * the past and expects the create error. It then selects another car through SessionStore and
 * expects the expired-schedule text with the chip made invisible. Messages are matched on their
 * first 20 characters, so the date the app formats into them does not matter.
 */
package no.zenroro.wattcat.misc;

import android.view.View;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Date;

import no.zenroro.wattcat.AppTestRule;
import no.zenroro.wattcat.R;
import no.zenroro.wattcat.bralerex.BraleRexActivity;

import static no.zenroro.wattcat.Ui.pick;
import static no.zenroro.wattcat.Ui.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class WakeupTimerTest {

    @Rule
    public final AppTestRule app = new AppTestRule();

    @Test
    public void setThenDeleteTheWakeupTimer() throws Exception {
        app.signIn(RuntimeEnvironment.getApplication());
        BraleRexActivity activity = Robolectric.buildActivity(BraleRexActivity.class).setup().get();
        // Formatting with an empty argument and keeping 20 characters matches only the fixed start
        // of the message; the formatted text must be at least 20 characters long or substring
        // throws.
        String noTimer = activity.getString(R.string.wakeup_timer_timer_not_set, "").substring(0, 20);
        AppTestRule.waitFor(() -> text(activity).contains(noTimer));
        View chip = activity.findViewById(R.id.bralerex_timer_set_timer_chip);

        chip.performClick();
        // 3 * 3600_000L is three hours in milliseconds, 10,800,000, so the start is well in the
        // future.
        pick(new Date(System.currentTimeMillis() + 3 * 3600_000L));
        AppTestRule.waitFor(() -> text(activity).contains(activity.getString(R.string.wakeup_timer_being_created)));
        String timerSet = activity.getString(R.string.wakeup_timer_timer_set_text, "").substring(0, 20);
        AppTestRule.waitFor(() -> text(activity).contains(timerSet));
        // Once a timer is set the chip's label becomes the delete action, so the next click
        // deletes.
        assertEquals(activity.getString(R.string.wakeup_timer_timer_delete), ((android.widget.TextView) chip).getText().toString());

        chip.performClick();
        AppTestRule.waitFor(() -> text(activity).contains(activity.getString(R.string.wakeup_timer_being_deleted)));
        AppTestRule.waitFor(() -> text(activity).contains(noTimer));
        // One create and one delete make two requests ending in /swu; on failure the message lists
        // every recorded request.
        assertTrue(app.server.requests.toString(), app.server.requests.stream().filter(r -> r.endsWith("/swu")).count() == 2);
    }

    @Test
    public void aPastStartTimeIsRefusedAndAnEndedScheduleHidesTheChip() throws Exception {
        app.signIn(RuntimeEnvironment.getApplication());
        BraleRexActivity activity = Robolectric.buildActivity(BraleRexActivity.class).setup().get();
        String noTimer = activity.getString(R.string.wakeup_timer_timer_not_set, "").substring(0, 20);
        AppTestRule.waitFor(() -> text(activity).contains(noTimer));
        activity.findViewById(R.id.bralerex_timer_set_timer_chip).performClick();
        // 3600_000L is one hour, so this start lies in the past and must be refused.
        pick(new Date(System.currentTimeMillis() - 3600_000L));
        AppTestRule.waitFor(() -> text(activity).contains(activity.getString(R.string.wakeup_timer_create_error)));

        // The second car's schedule has ended: no timer can be set.
        new app.core.SessionStore(activity).setSelectedVin("SADHA2B10L1F00002");
        BraleRexActivity second = Robolectric.buildActivity(BraleRexActivity.class).setup().get();
        AppTestRule.waitFor(() -> text(second).contains(second.getString(R.string.wakeup_timer_schedule_expired)));
        // INVISIBLE, not GONE, is what the screen sets for an ended schedule.
        assertEquals(View.INVISIBLE, second.findViewById(R.id.bralerex_timer_set_timer_chip).getVisibility());
    }
}
