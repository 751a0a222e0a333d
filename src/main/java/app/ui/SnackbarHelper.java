/*
 * Static wrappers only: each method passes its arguments unchanged to another helper and adds no
 * logic of its own.
 */
package app.ui;

import app.async.CoroutineScope;

import com.google.android.gms.maps.model.LatLng;
import kotlin.jvm.functions.Function2;

/**
 * Same helpers as util.SnackbarHelper, plus a camera update for the map and a coroutine launch.
 */
public class SnackbarHelper extends util.SnackbarHelper {

    /** A camera update centred on target at the given zoom. */
    public static q5.b_2 cameraUpdate(LatLng target, float zoom) {
        return w7.u0_2.newLatLngZoom(target, zoom);
    }

    /** Starts block as a new coroutine in the scope. */
    public static void launch(CoroutineScope scope, Function2 block) {
        app.async.w_2.launch(scope, block);
    }
}
