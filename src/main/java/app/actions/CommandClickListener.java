// Click handlers told apart by kind: case 2 asks for the
// charging token (then pause or resume), case 4 asks for the lock or unlock PIN, case 5 sets or
// deletes the wake-up timer.
package app.actions;

import android.content.Context;
import android.view.View;

import java.util.Date;

import app.async.AppUtils;
import app.bralerex.AuthTokenCallback;
import app.bralerex.BraleRexFragment;
import app.bralerex.WakeupPresenter;
import app.dashboard.DashboardFragment;
import charging.ChargingController;
import charging.ChargingFragment;
import charging.JlrTokenCallback;
import no.zenroro.wattcat.R;

public class CommandClickListener implements View.OnClickListener {

    private final int kind;
    private final Object target;

    public CommandClickListener(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void onClick(View view) {
        switch (kind) {
            case 2: {
                // The token callback sends pause or resume, following fragment.charging.
                ChargingFragment fragment = (ChargingFragment) target;
                // The progress indicator is switched on before the request is queued; the token
                // callback gets the controller, not the fragment.
                ChargingController controller = fragment.chargingController;
                fragment.showProgress(true);
                // Requests a token for service "CP" for the selected VIN and user. The call is
                // asynchronous, so onClick returns at once.
                controller.jlrService.authenticateService(fragment.preferences.getSelectedVin(),
                        fragment.preferences.getUserId(), AppUtils.serviceParams("CP"))
                        .enqueue(new JlrTokenCallback(controller));
                break;
            }
            case 4:
                ((DashboardFragment) target).requestLockPin(false);
                break;
            case 5:
                // Kinds 1 and 3 have no branch and throw like any unknown kind.
                wakeupTimerClicked((BraleRexFragment) target);
                break;
            default:
                throw new IllegalStateException("CommandClickListener case " + kind);
        }
    }

    /** A set timer is deleted at once; otherwise a start time up to the acceptance end is picked first. */
    private static void wakeupTimerClicked(BraleRexFragment fragment) {
        // On this path pendingStartTime is left as it is; only the picker's callback sets it.
        if (fragment.wakeupTimeSet) {
            requestWakeupToken(fragment);
            return;
        }
        Context context = fragment.W();
        // When W() gives no context, no picker is shown and nothing is requested.
        if (context == null) return;
        j4.i_2.a_2 picker = new j4.i_2.a_2(context);
        picker.e = true;
        picker.f = true;
        picker.i = fragment.wakeupAcceptanceEnd;
        picker.g = context.getColor(R.color.primary);
        picker.d = fragment.getString(R.string.wakeup_timer_timer_set);
        // The chosen start is stored on the fragment before the token is requested, so it is in
        // place whenever the token answer arrives.
        picker.b = (Date start) -> {
            fragment.pendingStartTime = start;
            requestWakeupToken(fragment);
        };
        picker.a();
    }

    /** AuthTokenCallback then creates or deletes the timer with the token. */
    private static void requestWakeupToken(BraleRexFragment fragment) {
        // Uses vehicleStore's VIN and user id with service "SWU", where the charging case uses
        // "CP"; the request runs asynchronously.
        WakeupPresenter presenter = fragment.presenter;
        presenter.jlrService.authenticateService(fragment.vehicleStore.getSelectedVin(),
                fragment.vehicleStore.getUserId(), AppUtils.serviceParams("SWU"))
                .enqueue(new AuthTokenCallback(presenter));
    }
}
