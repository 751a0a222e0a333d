/*
 * Adds one static field beside the inherited helpers. Its value is read from w7.u0_2 once, when
 * this class initializes.
 */
package helpers;

import mapdelegate.CameraUpdateFactoryDelegate;

/**
 * Same helpers as util.SnackbarHelper, plus the map's camera-update factory.
 */
public class SnackbarHelper extends util.SnackbarHelper {

    public static final CameraUpdateFactoryDelegate cameraUpdateFactory = w7.u0_2.cameraUpdateFactory;
}
