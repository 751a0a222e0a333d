// Stand-in for a Material text-field end-icon delegate (short name): its edit text, h, and the
// icon view, d.
package s7;

import android.view.View;
import android.widget.TextView;

public class o_2 {

    public TextView h;
    public View d;
}
