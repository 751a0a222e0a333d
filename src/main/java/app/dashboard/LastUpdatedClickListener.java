/*
 * Shows in a snackbar how long ago the vehicle status given at construction was updated, as a
 * relative time phrase put into the dashboard_last_updated string.
 */
package app.dashboard;

import android.text.format.DateUtils;
import android.view.View;

import no.zenroro.wattcat.R;
import no.zenroro.wattcat.data.jlr.vehicle.status.VehicleStatusJsonResponse;

import app.ui.SnackbarHelper;

public final class LastUpdatedClickListener implements View.OnClickListener {
    public final DashboardFragment dashboard;
    public final VehicleStatusJsonResponse status;

    public LastUpdatedClickListener(DashboardFragment dashboard, VehicleStatusJsonResponse status) {
        this.dashboard = dashboard;
        this.status = status;
    }

    @Override
    public void onClick(View view) {
        // The status is fixed when the listener is built, so the text only changes if a new
        // listener is created with a newer status.
        Object[] args = new Object[] {
                DateUtils.getRelativeTimeSpanString(status.getUpdateTime().getTime())
        };
        final String lastUpdateText = dashboard.Z().getString(R.string.dashboard_last_updated, args);
        SnackbarHelper.show(this.dashboard.getView(), lastUpdateText);
    }
}
