// Stand-in for Material Components' BadgeState (com.google.android.material:material), short name: the current (a) and overriding (b) badge settings.
package q6;

public class b_2 {
    public final State a = new State();
    public final State b = new State();

    public static class State {
        /** Whether the badge shows. */
        public Boolean J = Boolean.TRUE;
    }
}
