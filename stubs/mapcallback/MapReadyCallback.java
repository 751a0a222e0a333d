// Stand-in for Google Maps' OnMapReadyCallback under another name.
package mapcallback;

public interface MapReadyCallback {

    void onMapReady(mapview.MapController map);
}
