/*
 * Shows a warning with a caller-supplied title and message, and one OK button handled by
 * WarningOkListener.
 */
package app.dialog;

import android.app.Dialog;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;

import no.zenroro.wattcat.R;

public final class WarningDialog extends DialogFragment {

    public final String text;

    public final String title;

    public WarningDialog(String title, String text) {
        this.title = title;
        this.text = text;
    }

    @Override
    public Dialog Q0() {

        AlertDialog.Builder builder = new AlertDialog.Builder(this.U());

        final View dialogContent = View.inflate(this.W(), R.layout.dialog_warning, null);

        final TextView warningTitle = dialogContent.findViewById(R.id.dialog_warning_title);
        final TextView warningDescription = dialogContent.findViewById(R.id.dialog_warning_text);

        // Both texts are set on the inflated view before it is given to the builder; no other
        // button is added, so OK is the only button.
        warningTitle.setText(this.title);
        warningDescription.setText(this.text);

        builder.a.q = dialogContent;

        builder.c(R.string.info_dialog_ok, new WarningOkListener());

        return builder.a();
    }
}
