// Stand-in for Google Maps' OnMapsSdkInitializedCallback (short name): A is onMapsSdkInitialized.
package f6;

public interface b_2 extends mapsinit.MapsSetupListener {

    void A();

    @Override
    default void onSetupDone() {
        A();
    }
}
