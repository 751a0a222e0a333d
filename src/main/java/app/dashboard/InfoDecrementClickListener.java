/*
 * Handles two dashboard taps, picked by the action code. Action 0 opens an info dialog with the
 * dashboard's title and text, and any other value lowers the preconditioning temperature on the
 * chip by one step.
 */
package app.dashboard;

import android.view.View;

import no.zenroro.wattcat.R;

import app.dialog.InfoDialog;

public final class InfoDecrementClickListener implements View.OnClickListener {
    public final int action;
    public final DashboardFragment dashboard;

    public InfoDecrementClickListener(DashboardFragment dashboard, int action) {
        this.action = action;
        this.dashboard = dashboard;
    }

    @Override
    public void onClick(View view) {
        switch (action) {
            case 0:
                final InfoDialog dialog = new InfoDialog(
                        dashboard.getString(R.string.dashboard_info_title),
                        dashboard.getString(R.string.dashboard_info_text)
                );
                dialog.setTarget(1, dashboard);
                dialog.show(dashboard.Y(), "dashboard_info");
                break;
            default:
                // Temperature decrement click
                final String rawTemp = dashboard.preconditionTempChip.getText().toString();
                final float currentTemp = dashboard.parseTemperature(rawTemp);
                // Values at or below 15.5 stay unchanged. For example, with a non-fahrenheit unit,
                // 16.0 becomes 15.5 and 15.6 becomes 15.1.
                if (currentTemp > 15.5f) {
                    // The step is 0.3 only when the unit preference equals "fahrenheit", and 0.5
                    // for any other value.
                    final float decrement = dashboard.prefs.getTemperatureUnit().equals("fahrenheit") ? 0.3f : 0.5f;
                    dashboard.saveTemperature(currentTemp - decrement);
                }
                break;
        }
    }
}
