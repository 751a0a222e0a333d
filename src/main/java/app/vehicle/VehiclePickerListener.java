/*
 * A callback interface whose one method hands over the finished list of picker items in a single
 * call.
 */
package app.vehicle;

import java.util.ArrayList;

import no.zenroro.wattcat.data.internal.VehiclePickerItem;

/**
 * The activity told the user's vehicles once all their attributes have arrived, to fill the
 * vehicle picker.
 */
public interface VehiclePickerListener {

    void onVehiclesLoaded(ArrayList<VehiclePickerItem> vehicles);
}
