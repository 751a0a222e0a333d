// Stand-in for Google Maps' GoogleMap under another name; see map.MapHolder.
package mapview;

import com.google.android.gms.maps.MapView;

public class MapController extends map.MapController {

    public MapController(MapView view) {
        super(view);
    }
}
