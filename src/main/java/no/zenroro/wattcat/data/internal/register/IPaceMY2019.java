/*
 * Register entry for type code X590 before 2021, with optimal battery capacity 86.0.
 */
package no.zenroro.wattcat.data.internal.register;

public final class IPaceMY2019 extends VehicleModel {

    public IPaceMY2019() {
        super("X590", 2019, null);
    }

    @Override
    public float getOptimalBatteryCapacity() {
        return 86.0f;
    }

}
