// Stand-in for Google Maps' GoogleMap under another name; see map.MapHolder.
package map;

import com.google.android.gms.maps.MapView;

public class MapController extends q3.b_2 {

    public MapController(MapView view) {
        super(view);
    }
}
