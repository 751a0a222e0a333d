// Stand-in for Google Maps' MarkerOptions: position, title, snippet and icon of a marker.
// mapmodel.PinOptions, app.maps.model.PinOptions and h6.f_2 are the same class under other names.
package mapmodel;

import com.google.android.gms.maps.model.LatLng;

import mapicons.PinIcons;

public class MarkerOptions {

    public LatLng latLng;
    public String title;
    public String snippet;
    public PinIcons icon = PinIcons.defaultIcon();

    public MarkerOptions position(LatLng position) {
        this.latLng = position;
        return this;
    }

    public String getTitle() {
        return title;
    }

    public String getSnippet() {
        return snippet;
    }
}
