// Stand-in for Play services' GoogleApiAvailabilityLight (com.google.android.gms:play-services-basement) under its short
// name: h is the Play services client version code.
package e5;

public class c_2 {

    public static final int h = 12451000;
}
