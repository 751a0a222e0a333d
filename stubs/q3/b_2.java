// Stand-in for Google Maps' GoogleMap (short name): r is the delegate, b addMarker, d moveCamera.
package q3;

import com.google.android.gms.maps.MapView;

public class b_2 extends map.MapHolder {

    public final Object r;

    public b_2(MapView view) {
        super(view);
        this.r = view;
    }

    public mapmodel.MarkerOptions b(h6.f_2 options) {
        return addMarker(options);
    }

    public void d(q5.b_2 update) {
        moveCamera(update);
    }
}
