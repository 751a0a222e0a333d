// Case 9 shows the charging state on the dashboard, coloured by state; while charging with a
// known time to full, ChargeTimeRunnable's text stays.
package charging;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import app.dashboard.DashboardFragment;
import no.zenroro.wattcat.R;
import no.zenroro.wattcat.data.internal.ChargingState;

public class ChargingStateRunnable implements Runnable {

    private final Object owner;
    private final int kind;
    /**
     * For case 9 this must be a ChargingState, since it is cast on run.
     */
    private final Object value;

    public ChargingStateRunnable(Object owner, int kind, Object value) {
        this.owner = owner;
        this.kind = kind;
        this.value = value;
    }

    @Override
    public void run() {
        switch (kind) {
            case 9: {
                DashboardFragment dashboard = (DashboardFragment) owner;
                ChargingState state = (ChargingState) value;
                View view = dashboard.V;
                Context context = dashboard.W();
                if (view == null || context == null) return;
                TextView chargingState = view.findViewById(R.id.dashboard_charging_state_value);
                boolean charging = state.isCharging();
                // The text is replaced unless the vehicle is charging with more than 0 minutes to
                // full; charging with 45 minutes keeps the time-to-full text, while charging with
                // 0 minutes shows the readable state.
                if (!charging || state.getMinutesToFullyCharged() <= 0) {
                    chargingState.setText(state.getReadableString(context));
                }
                // The colour is set in every case, even when the text is kept, so the time-to-full
                // text also turns green while charging.
                int color = R.color.colorTextOnBackgroundPrimary;
                if (charging) {
                    color = R.color.colorGreen;
                } else if ("PAUSED".equals(state.getChargingStateString())) {
                    color = R.color.colorOrange;
                }
                // Context.getColor(int) needs API level 23 or later.
                chargingState.setTextColor(context.getColor(color));
                break;
            }
            default:
                // Any kind other than 9 throws when run.
                throw new IllegalStateException("ChargingStateRunnable case " + kind);
        }
    }
}
