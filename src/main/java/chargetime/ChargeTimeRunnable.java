// Case 5 shows on the dashboard when charging will be complete.
package chargetime;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import java.util.Date;

import app.dashboard.DashboardFragment;
import no.zenroro.wattcat.R;
import no.zenroro.wattcat.data.internal.ChargingState;

public class ChargeTimeRunnable implements Runnable {

    private final Object owner;
    /**
     * Only formatted here, never recomputed, so the caller must supply the finished time.
     */
    private final Date eta;
    private final ChargingState state;
    private final int kind;

    public ChargeTimeRunnable(Object owner, Date eta, ChargingState state, int kind) {
        this.owner = owner;
        this.eta = eta;
        this.state = state;
        this.kind = kind;
    }

    @Override
    public void run() {
        switch (kind) {
            case 5: {
                DashboardFragment dashboard = (DashboardFragment) owner;
                // Both V and the Context from W() must be non-null, or nothing is drawn.
                View view = dashboard.V;
                Context context = dashboard.W();
                // Only a vehicle that is charging has a time to full.
                if (view == null || context == null || !state.isCharging() || state.getMinutesToFullyCharged() <= 0) return;
                // Follows the device's 12- or 24-hour setting, so an eta of 18:30 shows as 6:30 PM
                // or as 18:30, followed by the time-to-full label.
                String time = android.text.format.DateFormat.getTimeFormat(context).format(eta);
                TextView chargingState = view.findViewById(R.id.dashboard_charging_state_value);
                // Overwrites the charging state text; ChargingStateRunnable leaves this text alone
                // under the same condition, so the two do not overwrite each other.
                chargingState.setText(time + " " + context.getString(R.string.dashboard_time_to_full));
                break;
            }
            default:
                // Any kind other than 5 throws when run.
                throw new IllegalStateException("ChargeTimeRunnable case " + kind);
        }
    }
}
