// Stand-in for Google Maps' MapStyleOptions: the style JSON given to the map.
package mapmodel;

public class MapStyle {

    public final String json;

    public MapStyle(String json) {
        this.json = json;
    }
}
