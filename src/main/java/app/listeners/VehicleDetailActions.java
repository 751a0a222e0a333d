/*
 * A single callback that receives the tapped row's VehicleDetail.
 */
package app.listeners;

import no.zenroro.wattcat.data.internal.VehicleDetail;

/**
 * Told when a row of a details list is tapped.
 */
public interface VehicleDetailActions {

    void onDetailClick(VehicleDetail detail);
}
