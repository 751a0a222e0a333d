// Stand-in for Play services' ActivityTransition (short name): an activity type and a
// transition (0 enter, 1 exit).
package e6;

public class b_2 {

    public final int type;
    public final int transition;

    public b_2(int type, int transition) {
        this.type = type;
        this.transition = transition;
    }

    /** Checks the transition type. */
    public static void f(int transition) {
        if (transition < 0 || transition > 1) {
            throw new IllegalArgumentException("Transition type " + transition + " is not valid.");
        }
    }
}
