// Stand-in for AndroidX AlertDialog (androidx.appcompat:appcompat): a platform AlertDialog built from AlertController.AlertParams.
package androidx.appcompat.app;

import android.content.Context;
import android.content.DialogInterface;

/**
 * Extends the platform AlertDialog, unlike AndroidX, whose AlertDialog is an AppCompatDialog.
 */
public class AlertDialog extends android.app.AlertDialog {
    protected AlertDialog(Context context) {
        super(context);
    }

    public static class Builder {
        public final AlertController.AlertParams a;

        public Builder(Context context) {
            // Keeps the context as given, unlike AndroidX, which wraps it in a ContextThemeWrapper
            // with the resolved dialog theme.
            a = new AlertController.AlertParams(context);
        }

        /** setPositiveButton. */
        public Builder c(int textId, DialogInterface.OnClickListener listener) {
            a.g = a.a.getText(textId);
            a.h = listener;
            return this;
        }

        /** setNegativeButton. */
        public Builder b(int textId, DialogInterface.OnClickListener listener) {
            a.i = a.a.getText(textId);
            a.j = listener;
            return this;
        }

        /** create. */
        public AlertDialog a() {
            AlertDialog dialog = new AlertDialog(a.a);
            a.apply(dialog);
            return dialog;
        }
    }
}
