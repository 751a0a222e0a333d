/*
 * Click listener shared by two screens: mode 1 opens the new charging log session dialog from a
 * ChargingLogSessionFragment, and any other mode starts ChargingActivity from a
 * DashboardFragment's MainActivity. The target must match the mode, or the cast throws.
 */
package app.charging.ui;

import android.content.Intent;
import android.view.View;

import java.util.Objects;

import app.chargingsession.ui.ChargingLogSessionFragment;
import app.chargingsession.ui.NewChargingLogSessionDialogFragment;
import app.dashboard.DashboardFragment;
import app.vehicle.MainActivity;

import no.zenroro.wattcat.charging.ChargingActivity;

public final class ChargingActionListener implements View.OnClickListener {

    public final Object target;
    public final int mode;

    public ChargingActionListener(int mode, Object target) {
        this.mode = mode;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        switch (mode) {
            default:
                DashboardFragment dashboardFragment = (DashboardFragment) target;

                MainActivity mainActivity = (MainActivity) dashboardFragment.U();
                // Fails with NullPointerException when U() returns null.
                Objects.requireNonNull(mainActivity);
                mainActivity.startActivity(new Intent(mainActivity, ChargingActivity.class));

                break;
            case 1:
                ChargingLogSessionFragment chargingLogSessionFragment = (ChargingLogSessionFragment) target;
                // Throws NullPointerException if target is null, before the dialog is built.
                chargingLogSessionFragment.getClass();
                NewChargingLogSessionDialogFragment newChargingLogSessionDialogFragment = new NewChargingLogSessionDialogFragment();
                newChargingLogSessionDialogFragment.M0(1, chargingLogSessionFragment);
                // Shown through Y() under the tag new_charging_log_session.
                newChargingLogSessionDialogFragment.show(chargingLogSessionFragment.Y(), "new_charging_log_session");

                break;
        }
    }
}
