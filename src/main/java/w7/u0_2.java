// Static pieces under one name: showSnackbar shows a snackbar; newLatLngZoom and
// cameraUpdateFactory are Google Maps' CameraUpdateFactory (newLatLngZoom, and its factory
// delegate); COMPLETING_WAITING_CHILDREN and unboxState are kotlinx's symbol and unboxState (no box
// class is used, so states come back as they are).
package w7;

import android.os.RemoteException;
import android.view.View;

import com.google.android.gms.maps.model.LatLng;
import com.google.android.material.snackbar.Snackbar;

public class u0_2 {

    /**
     * Created once when the class loads and used by every newLatLngZoom call, so all camera
     * updates come from this one instance.
     */
    public static final g6.a_2 cameraUpdateFactory = new g6.a_2();
    public static final v7.h_2 COMPLETING_WAITING_CHILDREN = new v7.h_2(7, "COMPLETING_WAITING_CHILDREN");

    public static void showSnackbar(View view, String message) {
        // Builds the bar with Snackbar.LENGTH_LONG and calls j() on it at once; nothing is
        // returned, so a caller keeps no handle to the bar.
        Snackbar.h(view, message, Snackbar.LENGTH_LONG).j();
    }

    public static q5.b_2 newLatLngZoom(LatLng target, float zoom) {
        try {
            // A RemoteException from the factory is rethrown wrapped in h6.j_2, so callers have no
            // checked exception to handle.
            return cameraUpdateFactory.newLatLngZoom(target, zoom);
        } catch (RemoteException e) {
            throw new h6.j_2(e);
        }
    }

    public static Object unboxState(Object state) {
        // Returns the argument unchanged.
        return state;
    }
}
