/*
 * Shows a confirmation dialog with a caller-supplied title and message in a custom layout, plus
 * cancel and OK buttons. OK reaches the host's onAccept through ConfirmClickListener with action
 * 0. Cancel dismisses through DismissClickListener with action 0 and calls no listener. The host
 * is found in m0, so m0 must run before any button is pressed.
 */
package app.dialog;

import android.app.Dialog;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;

import no.zenroro.wattcat.R;

public final class CallConfirmationDialog extends DialogFragment {
    public final String message;
    public final String title;
    public CallConfirmationListener listener;

    public CallConfirmationDialog(String title, String message) {
        this.title = title;
        this.message = message;
    }

    @Override
    public final Dialog Q0() {
        AlertDialog.Builder builder = new AlertDialog.Builder(U());
        View dialogView = View.inflate(W(), R.layout.dialog_call_confirmation, null);
        TextView titleView = dialogView.findViewById(R.id.dialog_call_confirm_title);
        TextView messageView = dialogView.findViewById(R.id.dialog_call_confirm_text);
        titleView.setText(this.title);
        messageView.setText(this.message);
        builder.a.q = dialogView;
        builder.b(R.string.generic_cancel, new DismissClickListener(this, 0));
        builder.c(R.string.info_dialog_ok, new ConfirmClickListener(this, 0));
        return builder.a();
    }

    @Override
    public final void m0(Bundle bundle) {
        super.m0(bundle);
        try {
            // A host that does not implement CallConfirmationListener fails here with a clearer
            // message; a null from b0(true) passes the cast and leaves listener null.
            this.listener = (CallConfirmationListener) b0(true);
        } catch (ClassCastException e) {
            throw new ClassCastException("Calling fragment must implement CallConfirmationDialogListener");
        }
    }

    public interface CallConfirmationListener {
        void onAccept();
    }
}
