// Stand-in for WilliamChart's Animation (com.diogobernardino:williamchart 2.x), short name: the entry animation, moving the points in from a start point.
package a4;

import android.animation.TimeInterpolator;
import android.animation.ValueAnimator;

import java.util.ArrayList;

public class a_2 {
    public final int a;
    /** Interpolator. */
    public TimeInterpolator b;
    /** Start point, as a share of the chart's width (d) and height (e). */
    public float d = -1f;
    public float e = -1f;
    /** Start alpha 0..255 of the sets, or -1 for none. */
    public int f = -1;
    /** Called on each step. */
    public b_2 i;
    /** The running animators. */
    public final ArrayList<ValueAnimator> k = new ArrayList<>();

    public a_2(int duration) {
        a = duration;
    }
}
