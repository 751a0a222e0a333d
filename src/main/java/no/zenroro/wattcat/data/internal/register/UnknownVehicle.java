/*
 * Fallback entry for any unrecognised type code, with year 1937 and zero capacity.
 */
package no.zenroro.wattcat.data.internal.register;

public final class UnknownVehicle extends VehicleModel {

    public UnknownVehicle() {
        super("UNKNOWN", 1937, null);
    }

    @Override
    public float getOptimalBatteryCapacity() {
        return 0.0f;
    }

}
