// Stand-in for WilliamChart's ChartAnimationListener (com.diogobernardino:williamchart 2.x), short name.
package a4;

import java.util.ArrayList;

public interface b_2 {
    /** Called on each animation step with the chart's sets. */
    boolean a(ArrayList<c4.e_2> sets);
}
