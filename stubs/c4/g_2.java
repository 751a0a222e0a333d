// Stand-in for WilliamChart's Point (com.diogobernardino:williamchart 2.x), short name: an entry drawn as a dot.
package c4;

public class g_2 extends c_2 {
    /** Dot radius in px. */
    public float A;
    /** Whether the dot has a ring. */
    public boolean x;
    /** Ring thickness in px. */
    public float y;
    /** Ring colour. */
    public int z = 0xFF000000;

    public g_2(String label, float value) {
        super(label, value);
        A = f4.a_2.a(3f);
    }
}
