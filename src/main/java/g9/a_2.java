// App code kept under a library-looking name (R8 lambda): the dashboard's fragment-result listener
// for "attribute_result"; sends the edited nickname and registration number to the vehicle.
package g9;

import android.os.Bundle;

import androidx.fragment.app.FragmentResultListener;

import app.dashboard.DashboardFragment;
import app.dashboard.VehicleAttributesCallback;
import app.dashboard.VehicleLockController;

public class a_2 implements FragmentResultListener {

    private final DashboardFragment dashboard;

    public a_2(DashboardFragment dashboard) {
        this.dashboard = dashboard;
    }

    @Override
    public void a(Bundle result, String requestKey) {
        VehicleLockController controller = dashboard.lockController;
        com.google.gson.JsonObject body = new com.google.gson.JsonObject();
        body.addProperty("nickname", result.getString("nickname", ""));
        body.addProperty("registrationNumber", result.getString("regnumber", ""));
        controller.service.updateVehicleAttributes(dashboard.prefs.getSelectedVin(), body)
                .enqueue(new VehicleAttributesCallback(controller));
    }
}
