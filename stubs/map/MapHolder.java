// Stand-in for Google Maps' GoogleMap: a map whose delegate (field delegate) is the
// com.google.android.gms.maps.MapView that records and draws it. q3.b_2, map.MapController,
// mapview.MapController and app.maps.MapController are the same class under other names; the map
// handed to callbacks is an app.maps.MapController, which is all of them.
package map;

import android.os.RemoteException;

import com.google.android.gms.maps.MapView;

import mapmodel.MarkerOptions;

public class MapHolder {

    public final Object delegate;
    protected final MapView view;

    public MapHolder(MapView view) {
        this.view = view;
        this.delegate = view;
    }

    /**
     * Returns whatever the view gives back, a MarkerOptions, whereas GoogleMap.addMarker returns a
     * Marker.
     */
    public MarkerOptions addMarker(MarkerOptions options) {
        return view.addMarker(options);
    }

    public void moveCamera(q5.b_2 update) {
        view.moveCamera(update);
    }
}
