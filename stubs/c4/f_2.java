// Stand-in for WilliamChart's LineSet (com.diogobernardino:williamchart 2.x), short name: entries joined by a line.
package c4;

public class f_2 extends e_2 {
    /** Line thickness in px. */
    public float d = f4.a_2.a(4f);
    /** Line colour. */
    public int e = 0xFF000000;
    /** First entry drawn. */
    public int f;
    /** End (exclusive) of the entries drawn; 0 means all. */
    public int g;
}
