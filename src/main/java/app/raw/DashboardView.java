package app.raw;

import no.zenroro.wattcat.data.jlr.vehicle.status.VehicleStatusJsonResponse;

/**
 * Callbacks for showing raw vehicle status, a load error and progress.
 */
public interface DashboardView {
    void showVehicleStatus2(VehicleStatusJsonResponse vehicleStatus);
    void showLoadError();

    void showProgress2();

    void hideProgress2();
}
