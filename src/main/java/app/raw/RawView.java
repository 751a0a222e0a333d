/*
 * Implemented by RawFragment. VehicleStatusRequest calls showProgress first, then one result
 * callback, then hideProgress.
 */
package app.raw;

import no.zenroro.wattcat.data.jlr.vehicle.status.VehicleStatusJsonResponse;

/**
 * Callbacks for showing raw vehicle status, a load error and progress.
 */
public interface RawView {
    void showVehicleStatus(VehicleStatusJsonResponse vehicleStatus);
    void showLoadError();

    void showProgress();

    void hideProgress();
}
