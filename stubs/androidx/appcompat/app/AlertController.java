// Stand-in for AndroidX AlertController (androidx.appcompat:appcompat): holds AlertParams, what an AlertDialog.Builder collects.
package androidx.appcompat.app;

import android.content.Context;
import android.content.DialogInterface;
import android.view.View;

public class AlertController {
    /** a context, g/h positive button, i/j negative button, k/l neutral button, q custom view. */
    public static class AlertParams {
        public final Context a;
        public CharSequence g;
        public DialogInterface.OnClickListener h;
        public CharSequence i;
        public DialogInterface.OnClickListener j;
        public CharSequence k;
        public DialogInterface.OnClickListener l;
        public View q;

        public AlertParams(Context context) {
            a = context;
        }

        /**
         * In this stub only the custom view and the three buttons reach the dialog; AndroidX also
         * applies title, icon, message and list items.
         */
        void apply(android.app.AlertDialog dialog) {
            if (q != null) {
                dialog.setView(q);
            }
            if (g != null) {
                dialog.setButton(DialogInterface.BUTTON_POSITIVE, g, h);
            }
            if (i != null) {
                dialog.setButton(DialogInterface.BUTTON_NEGATIVE, i, j);
            }
            if (k != null) {
                dialog.setButton(DialogInterface.BUTTON_NEUTRAL, k, l);
            }
        }
    }
}
