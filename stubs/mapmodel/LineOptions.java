// Stand-in for Google Maps' PolylineOptions: points, width (px), colour, caps and joint type.
package mapmodel;

import com.google.android.gms.maps.model.LatLng;

import java.util.ArrayList;
import java.util.List;

public class LineOptions {

    public final List<LatLng> points = new ArrayList<>();
    public float width = 10.0F;
    public int color = 0xFF000000;
    public LineCap startCap = new LineCap();
    public LineCap endCap = new LineCap();
    public int jointType;
}
