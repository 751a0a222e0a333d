// The dashboard's fragment-result listener for "attribute_result"; sends the
// edited nickname and registration number to the vehicle.
package app.dashboard;

import android.os.Bundle;

import androidx.fragment.app.FragmentResultListener;

public class AttributeResultListener implements FragmentResultListener {

    private final DashboardFragment dashboard;

    public AttributeResultListener(DashboardFragment dashboard) {
        this.dashboard = dashboard;
    }

    @Override
    public void a(Bundle result, String requestKey) {
        VehicleLockController controller = dashboard.lockController;
        com.google.gson.JsonObject body = new com.google.gson.JsonObject();
        // Missing keys become empty strings, so both properties are always in the body; the result
        // key "regnumber" is sent as "registrationNumber".
        body.addProperty("nickname", result.getString("nickname", ""));
        body.addProperty("registrationNumber", result.getString("regnumber", ""));
        // Sent for the VIN selected at the time of the result; VehicleAttributesCallback gets the
        // controller to handle the answer.
        controller.service.updateVehicleAttributes(dashboard.prefs.getSelectedVin(), body)
                .enqueue(new VehicleAttributesCallback(controller));
    }
}
