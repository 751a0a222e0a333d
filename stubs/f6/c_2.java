// Stand-in for Google Maps' OnMapReadyCallback (short name): p is onMapReady.
package f6;

public interface c_2 {

    void p(q3.b_2 map);
}
