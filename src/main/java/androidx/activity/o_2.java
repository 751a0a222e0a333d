// App code kept under a library-looking name: the destination detail rows' click handler (rows
// there have no action) and R8's outlined three-part string concatenation i(a, b, c).
package androidx.activity;

import app.listeners.VehicleDetailActions;
import no.zenroro.wattcat.data.internal.VehicleDetail;

public class o_2 implements VehicleDetailActions {

    public static String i(String first, String second, String third) {
        return first + second + third;
    }

    @Override
    public void onDetailClick(VehicleDetail detail) {
        // A destination's rows only show information.
    }
}
