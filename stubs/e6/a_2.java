// Stand-in for Play services' ActivityRecognition entry point (short name).
package e6;

public class a_2 {

    public static final int a = 0;
}
