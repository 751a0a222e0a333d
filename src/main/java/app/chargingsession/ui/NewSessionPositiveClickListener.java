/*
 * Reads the description text from the dialog's own view when submit is pressed and passes it,
 * unchecked, to the dialog's listener. Empty input is rejected later, in createSession.
 */
package app.chargingsession.ui;

import android.content.DialogInterface;
import android.view.View;
import android.widget.EditText;

import no.zenroro.wattcat.R;

public final class NewSessionPositiveClickListener implements DialogInterface.OnClickListener {
    public final NewChargingLogSessionDialogFragment dialog;
    public final View dialogView;

    public NewSessionPositiveClickListener(NewChargingLogSessionDialogFragment dialog, View dialogView) {
        this.dialog = dialog;
        this.dialogView = dialogView;
    }

    @Override
    public void onClick(final DialogInterface dialogInterface, int which) {
        final String description = ((EditText) (dialogView.findViewById(R.id.dialog_new_charging_log_session_description)))
                .getText()
                .toString();
        // Throws NullPointerException if the dialog's m0 left listener null.
        dialog.listener.createSession(description);
    }
}
