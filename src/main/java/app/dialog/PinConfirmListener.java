/*
 * OK handler for TokenPinDialog that reads the PIN field from the dialog view at click time and
 * hands it to the host listener, which must already be set.
 */
package app.dialog;

import android.content.DialogInterface;
import android.view.View;
import android.widget.EditText;

import no.zenroro.wattcat.R;

public final class PinConfirmListener implements DialogInterface.OnClickListener {
    public final TokenPinDialog dialog;
    public final View view;

    public PinConfirmListener(final TokenPinDialog dialog, final View view) {
        this.dialog = dialog;
        this.view = view;
    }

    @Override
    public final void onClick(final DialogInterface dialogInterface, final int which) {
        // Sends the PIN exactly as typed, possibly empty, together with the dialog's command.
        dialog.listener.onPinSubmitted(((EditText)this.view.findViewById(R.id.dialog_pin_token_pin)).getText().toString(), dialog.command);
    }
}
