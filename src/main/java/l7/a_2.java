// App code kept under a library-looking name (R8 merged click lambdas): case 2 opens the charging
// screen from the dashboard's state of charge.
package l7;

import android.content.Intent;
import android.view.View;

import app.dashboard.DashboardFragment;
import no.zenroro.wattcat.charging.ChargingActivity;

public class a_2 implements View.OnClickListener {

    private final int kind;
    private final Object target;

    public a_2(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void onClick(View view) {
        switch (kind) {
            case 2: {
                DashboardFragment dashboard = (DashboardFragment) target;
                if (dashboard.U() == null) return;
                dashboard.N0(new Intent(dashboard.U(), ChargingActivity.class), null);
                break;
            }
            default:
                throw new IllegalStateException("a_2 case " + kind);
        }
    }
}
