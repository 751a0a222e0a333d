// Stand-in for Google Maps' MarkerOptions (short name): f is position, r the title, s the snippet.
package h6;

import com.google.android.gms.maps.model.LatLng;

public class f_2 extends mapmodel.MarkerOptions {

    public String r;
    public String s;

    public f_2 f(LatLng position) {
        position(position);
        return this;
    }

    @Override
    public String getTitle() {
        return r != null ? r : title;
    }

    @Override
    public String getSnippet() {
        return s != null ? s : snippet;
    }
}
