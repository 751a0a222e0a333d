/*
 * Static helpers that tests use to read a screen and act on it the way a user would. text collects
 * the visible text of a view tree; find and tapTarget walk the tree depth-first in child order;
 * pull sends raw touch events to a SwipeRefreshLayout. The dialog helpers always work on the
 * latest dialog Robolectric recorded, and enterPin and waitForPicker wait through
 * AppTestRule.waitFor, so they run the main looper while they wait.
 */
package no.zenroro.wattcat;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowView;

import java.util.Date;

import j4.SingleDateAndTimePicker;

import static org.junit.Assert.assertTrue;

/** What a user sees and does on the screens of these tests. */
public final class Ui {

    private Ui() {
    }

    public static String text(Activity activity) {
        return text(activity.getWindow().getDecorView());
    }

    public static String text(View view) {
        // Robolectric's innerText joins the texts of the view and its descendants into one string.
        return ShadowView.innerText(view);
    }

    /** The first view of this type in the tree, or null. */
    public static <T extends View> T find(View view, Class<T> type) {
        // The view itself is checked before its children, so a match at the root wins; children
        // are searched in index order, and the first match found is returned.
        if (type.isInstance(view)) return type.cast(view);
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                T found = find(((ViewGroup) view).getChildAt(i), type);
                if (found != null) return found;
            }
        }
        return null;
    }

    /** The view a tap on this text reaches (the text or its nearest clickable parent), or null. */
    public static View tapTarget(View view, String text) {
        // contentEquals compares the whole text, so a TextView whose text only contains the given
        // words does not match.
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            View target = view;
            while (!target.hasOnClickListeners() && target.getParent() instanceof View) target = (View) target.getParent();
            return target;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = tapTarget(((ViewGroup) view).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    /** Pulls the list down as a finger would, past the distance that starts a refresh. */
    public static void pull(SwipeRefreshLayout layout) {
        // All four events share the down time t and are spaced 100 ms apart in event time.
        long t = SystemClock.uptimeMillis();
        // The finger goes from y=10 to y=600 at x=50, 590 px in all. ACTION_UP repeats 600 so the
        // release happens where the last move ended, and the assertion fails if that travel did
        // not start a refresh.
        float[] ys = {10, 300, 600, 600};
        int[] actions = {MotionEvent.ACTION_DOWN, MotionEvent.ACTION_MOVE, MotionEvent.ACTION_MOVE, MotionEvent.ACTION_UP};
        for (int i = 0; i < ys.length; i++) layout.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 100, actions[i], 50, ys[i], 0));
        assertTrue(layout.isRefreshing());
    }

    public static AlertDialog dialog() {
        // Casting null gives null, so this returns null when no dialog has been shown, and it
        // throws ClassCastException if the latest dialog is not an android.app.AlertDialog.
        return (AlertDialog) ShadowAlertDialog.getLatestDialog();
    }

    /** Picks the date in the date-time picker dialog that is showing and confirms it. */
    public static void pick(Date date) {
        // Each dialog() call reads the latest dialog again. If it holds no picker, find returns
        // null and setDate throws, which is why waitForPicker exists.
        find(dialog().getWindow().getDecorView(), SingleDateAndTimePicker.class).setDate(date);
        dialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
    }

    /** Types the PIN into the PIN dialog once it shows and submits it. */
    public static void enterPin(String pin) {
        // The wait needs the PIN field itself, so if some other dialog is still the latest one,
        // waiting continues.
        AppTestRule.waitFor(() -> dialog() != null && dialog().findViewById(R.id.dialog_pin_token_pin) != null);
        ((EditText) dialog().findViewById(R.id.dialog_pin_token_pin)).setText(pin);
        dialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
    }

    public static void waitForPicker() {
        AppTestRule.waitFor(() -> dialog() != null && find(dialog().getWindow().getDecorView(), SingleDateAndTimePicker.class) != null);
    }
}
