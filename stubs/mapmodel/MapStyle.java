// Stand-in for Google Maps' MapStyleOptions: the style JSON given to the map (the map draws no style).
package mapmodel;

public class MapStyle {

    public MapStyle(String json) {
    }
}
