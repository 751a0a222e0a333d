// Stand-in for android-about-page's Element (io.github.medyo:android-about-page), short name: one row of the about page.
package ic;

import android.content.Intent;
import android.view.View;

public class d_2 {
    /** Title. */
    public String a;
    /** Icon drawable resource. */
    public Integer b;
    /** Icon tint colour resource, day and night. */
    public Integer c;
    public Integer d;
    /** Started on click when there is no onClick. */
    public Intent e;
    /** Gravity of the row. */
    public Integer f;
    /** Run on click. */
    public View.OnClickListener i;
}
