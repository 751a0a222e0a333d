// Stand-in for Google Maps' OnMapsSdkInitializedCallback; f6.b_2 is the same interface (A()).
package mapsinit;

public interface MapsSetupListener {

    void onSetupDone();
}
