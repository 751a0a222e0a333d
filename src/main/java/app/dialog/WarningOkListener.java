/*
 * The handler's body is empty, so OK does nothing beyond the dialog's own handling.
 */
package app.dialog;

import android.content.DialogInterface;

/**
 * Click handler for the OK button of WarningDialog.
 */
public final class WarningOkListener implements DialogInterface.OnClickListener {

    @Override
    public void onClick(DialogInterface dialog, int which) {
    }
}
