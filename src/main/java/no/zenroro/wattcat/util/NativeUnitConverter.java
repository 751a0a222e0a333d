/*
 * Converts kilometres to miles through the "wattcat" native library, rounding the float to the
 * nearest int.
 */
package no.zenroro.wattcat.util;

public class NativeUnitConverter {
    static {
        System.loadLibrary("wattcat");
    }

    private static native float nativeKmToMiles(int kilometers);

    public static int kmToMiles(final int kilometers) {
        return Math.round(nativeKmToMiles(kilometers));
    }
}
