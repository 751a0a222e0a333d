// Stand-in for Google Maps' OnMapReadyCallback under another name.
package mapsinit;

public interface MapReadyListener {

    void onMapReady(map.MapController map);
}
