// Stand-in for Google Maps' Cap (the butt cap) at the ends of a polyline.
package mapmodel;

public class LineCap {
}
