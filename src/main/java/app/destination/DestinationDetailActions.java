// The destination detail rows' click handler (rows there have no action) and a three-part string
// concatenation, concat(a, b, c).
package app.destination;

import app.listeners.VehicleDetailActions;
import no.zenroro.wattcat.data.internal.VehicleDetail;

public class DestinationDetailActions implements VehicleDetailActions {

    /**
     * Plain + concatenation; a null argument appears as "null" in the result.
     */
    public static String concat(String first, String second, String third) {
        return first + second + third;
    }

    @Override
    public void onDetailClick(VehicleDetail detail) {
        // A destination's rows only show information.
    }
}
