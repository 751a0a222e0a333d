// Stand-in for WilliamChart's ChartEntry (com.diogobernardino:williamchart 2.x), short name: a label and a value.
package c4;

public class c_2 {
    public final String label;
    public final float value;
    /** Whether the entry's dot is drawn. */
    public boolean q;
    /** Dot colour. */
    public int v = 0xFF000000;

    public c_2(String label, float value) {
        this.label = label;
        this.value = value;
    }
}
