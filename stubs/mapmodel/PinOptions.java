// Stand-in for Google Maps' MarkerOptions under another name; see mapmodel.MarkerOptions.
package mapmodel;

public class PinOptions extends MarkerOptions {
}
