// Stand-in for WilliamChart's Tools (com.diogobernardino:williamchart 2.x), short name: dp to pixels.
package f4;

import android.content.res.Resources;

public final class a_2 {
    public static float a(float dp) {
        return dp * Resources.getSystem().getDisplayMetrics().density;
    }
}
