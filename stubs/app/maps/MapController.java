// Stand-in for Google Maps' GoogleMap under another name; see map.MapHolder. This is the class the
// map fragment hands out, so it fits every name.
package app.maps;

import com.google.android.gms.maps.MapView;

public class MapController extends mapview.MapController {

    public MapController(MapView view) {
        super(view);
    }
}
