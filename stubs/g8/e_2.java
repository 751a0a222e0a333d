// Stand-in for Play Core's TaskExecutors (short name): b runs on the main thread.
package g8;

public class e_2 {

    public static final l_2 b = new l_2();
}
