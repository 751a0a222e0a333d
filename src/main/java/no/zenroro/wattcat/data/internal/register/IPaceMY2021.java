/*
 * Register entry for type code X590 from 2021 onward, also reporting capacity 86.0.
 */
package no.zenroro.wattcat.data.internal.register;

public final class IPaceMY2021 extends VehicleModel {

    public IPaceMY2021() {
        super("X590", 2021, null);
    }

    @Override
    public float getOptimalBatteryCapacity() {
        return 86.0f;
    }
}
