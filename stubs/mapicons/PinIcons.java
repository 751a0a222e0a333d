// Stand-in for Google Maps' BitmapDescriptorFactory and BitmapDescriptor: a marker icon is a pin
// colour given as a hue (0 = the default red pin).
package mapicons;

public final class PinIcons {

    public final float hue;

    private PinIcons(float hue) {
        this.hue = hue;
    }

    public static PinIcons defaultIcon() {
        return new PinIcons(0.0F);
    }
}
