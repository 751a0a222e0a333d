package no.zenroro.wattcat.data.jlr.vehicle;

import ca.b_2;

public class VehicleJsonResponse {

    @b_2("vehicles")
    private final Vehicle[] vehicles;

    public VehicleJsonResponse(Vehicle[] vehicles) {
        this.vehicles = vehicles;
    }

    /**
     * Returns null when the key was absent.
     */
    public Vehicle[] getVehicles() {
        return vehicles;
    }
}
