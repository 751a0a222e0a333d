/*
 * Handles two dashboard taps, chosen by the action code given at construction. Action 0 opens the
 * map screen for the vehicle, and any other value raises the preconditioning temperature shown on
 * the chip by one step. Both paths read state from the DashboardFragment at tap time and keep none
 * of their own.
 */
package app.dashboard;

import android.content.Intent;
import android.view.View;

import no.zenroro.wattcat.R;
import no.zenroro.wattcat.map.MapActivity;

import app.ui.SnackbarHelper;

public final class DashboardClickListener implements View.OnClickListener {
    public final int action;
    public final DashboardFragment dashboard;

    public DashboardClickListener(DashboardFragment dashboard, int action) {
        this.action = action;
        this.dashboard = dashboard;
    }

    @Override
    public void onClick(View view) {
        // Any action other than 0 falls to the temperature branch, so the map tap must be built
        // with 0.
        switch (action) {
            case 0:
                // Position and nickname must both be set before the map opens, while stateOfCharge
                // is passed without a check.
                if (this.dashboard.position != null && this.dashboard.vehicleNickname != null) {
                    final Intent intent = new Intent(this.dashboard.U(), MapActivity.class);
                    intent.putExtra("position", this.dashboard.position);
                    intent.putExtra("name", this.dashboard.vehicleNickname);
                    intent.putExtra("soc", this.dashboard.stateOfCharge);
                    this.dashboard.startActivity(intent, null);
                } else {
                    final String text = this.dashboard.getString(R.string.dashboard_no_location_available);
                    SnackbarHelper.show(this.dashboard.getView(), text);
                }
                break;
            default:
                // Temperature increment click
                final String rawTemp = this.dashboard.preconditionTempChip.getText().toString();
                final float currentTemp = this.dashboard.parseTemperature(rawTemp);
                // Values at or above 28.5 are left as they are. For example, with a non-fahrenheit
                // unit, 21.0 becomes 21.5, and 28.4 still steps to 28.9.
                if (currentTemp < 28.5f) {
                    final float increment = this.dashboard.prefs.getTemperatureUnit().equals("fahrenheit") ? 0.3f : 0.5f;
                    this.dashboard.saveTemperature(currentTemp + increment);
                }
                break;
        }
    }
}
