/*
 * Shows a fixed title and message in a custom layout with a single OK button. That button uses
 * DialogButtonClickListener with action 1. No host listener is looked up, so any fragment may show
 * this dialog.
 */
package app.dialog;

import android.app.Dialog;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;

import app.chargingsession.ui.DialogButtonClickListener;
import no.zenroro.wattcat.R;

public final class InfoDialog extends DialogFragment {
    public final String title;
    public final String message;

    public InfoDialog(final String title, final String message) {
        this.title = title;
        this.message = message;
    }

    @Override
    public final Dialog Q0() {
        final AlertDialog.Builder builder = new AlertDialog.Builder(this.U());
        final View dialogView = View.inflate(this.W(), R.layout.dialog_info, null);
        final TextView titleView = dialogView.findViewById(R.id.dialog_info_title);
        final TextView messageView = dialogView.findViewById(R.id.dialog_info_text);
        titleView.setText(this.title);
        // Title and message come only from the constructor and have no setter, so different text
        // needs a new instance.
        messageView.setText(this.message);
        builder.a.q = dialogView;
        builder.c(R.string.info_dialog_ok, new DialogButtonClickListener(this, 1));
        return builder.a();
    }
}
