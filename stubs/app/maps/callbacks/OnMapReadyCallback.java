// Stand-in for Google Maps' OnMapReadyCallback.
package app.maps.callbacks;

public interface OnMapReadyCallback {

    void onMapReady(app.maps.MapController map);
}
