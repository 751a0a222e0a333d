/*
 * Shows a PIN prompt whose heading is the title given by the caller, and keeps the VehicleCommand
 * it was built with. Submit passes this dialog and the inflated view to PinConfirmListener, and
 * cancel goes to DismissClickListener. m0 casts the result of b0(true) to TokenPinListener and
 * stores it in listener.
 */
package app.dialog;

import android.app.Dialog;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;

import app.core.VehicleCommand;
import no.zenroro.wattcat.R;

public final class TokenPinDialog extends DialogFragment {

    /**
     * Kept alongside the dialog because TokenPinListener.onPinSubmitted takes a VehicleCommand
     * together with the PIN.
     */
    public final VehicleCommand command;

    public final String title;

    public TokenPinListener listener;

    public TokenPinDialog(String title, VehicleCommand command) {
        super();
        this.title = title;
        this.command = command;
    }

    @Override
    public Dialog Q0() {

        final AlertDialog.Builder builder = new AlertDialog.Builder(this.U());

        final View dialogView = View.inflate(this.W(), R.layout.dialog_pin_for_token, null);

        final TextView fragmentTitle = dialogView.findViewById(R.id.dialog_pin_title);

        // The title is written into the inflated view before the view goes to the builder.
        fragmentTitle.setText(this.title);

        builder.a.q = dialogView;

        builder.c(R.string.charging_log_session_new_submit, new PinConfirmListener(this, dialogView));
        builder.b(R.string.charging_log_session_new_cancel, new DismissClickListener(this, 2));

        return builder.a();
    }

    @Override
    public void m0(Bundle savedInstanceState) {

        super.m0(savedInstanceState);

        // If the cast fails, a new ClassCastException with a fixed message is thrown; a null
        // result passes the cast and leaves listener null.
        try {
            this.listener = (TokenPinListener) this.b0(true);
        } catch (ClassCastException e) {
            throw new ClassCastException("Calling Fragment must implement UserPinRequestDialogListener");
        }
    }

    public interface TokenPinListener {
        void onPinSubmitted(String pin, VehicleCommand originalCommand);
    }
}
