// Stand-in for Google Maps' MarkerOptions under another name; see mapmodel.MarkerOptions.
package app.maps.model;

import com.google.android.gms.maps.model.LatLng;

public class PinOptions extends mapmodel.MarkerOptions {

    public PinOptions setPosition(LatLng position) {
        position(position);
        return this;
    }
}
