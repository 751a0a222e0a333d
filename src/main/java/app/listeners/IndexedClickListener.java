// Click handlers told apart by kind: case 2 opens the charging screen from
// the dashboard's charging state, case 5 asks for the PIN to clear a guardian alert.
package app.listeners;

import android.content.Intent;
import android.view.View;

import app.core.VehicleCommand;
import app.dashboard.DashboardFragment;
import no.zenroro.wattcat.charging.ChargingActivity;
import peltevo.PelteVoFragment;

public class IndexedClickListener implements View.OnClickListener {

    private final int kind;
    private final Object target;

    public IndexedClickListener(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void onClick(View view) {
        switch (kind) {
            case 2: {
                DashboardFragment dashboard = (DashboardFragment) target;
                // When U() returns null the click is dropped; otherwise the intent is built from
                // it.
                if (dashboard.U() == null) return;
                dashboard.N0(new Intent(dashboard.U(), ChargingActivity.class), null);
                break;
            }
            case 5:
                ((PelteVoFragment) target).authenticate(VehicleCommand.GUARDIAN_MODE_ALERT_CLEAR);
                break;
            default:
                // StateOfChargeClickListener inherits this switch, so its kinds are checked here
                // too.
                throw new IllegalStateException("IndexedClickListener case " + kind);
        }
    }
}
