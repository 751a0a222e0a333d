package app.core;

import java.util.ArrayList;
import java.util.List;

import no.zenroro.wattcat.data.internal.VehiclePickerItem;

/**
 * Static holder for the vehicle picker items.
 */
public final class VehiclePickerCache {

    /**
     * Public, mutable and not synchronized. Every caller shares one instance.
     */
    public static List<VehiclePickerItem> vehiclePickerItems = new ArrayList<>();
}
