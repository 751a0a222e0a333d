package app.dialog;

import android.content.DialogInterface;

/**
 * Click handler for the OK button of WarningDialog.
 */
public final class DismissClickListener2 implements DialogInterface.OnClickListener {

    @Override
    public void onClick(DialogInterface dialog, int which) {
        int code = WarningDialog.DEFAULT_CODE;
    }
}
