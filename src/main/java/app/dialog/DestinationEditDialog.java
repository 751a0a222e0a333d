/*
 * Edits a destination's name and favorite flag, prefilled from the constructor, and reports the
 * result to the host. The EditText and CheckBox are handed to DestinationSaveListener, so their
 * values are read when save is pressed. Cancel goes to DestinationCancelListener, which only
 * dismisses. m0 finds the host as a DestinationEditListener before any button is used.
 */
package app.dialog;

import android.app.Dialog;
import android.os.Bundle;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;

import no.zenroro.wattcat.R;

public final class DestinationEditDialog extends DialogFragment {
    public final String name;
    public final boolean favorite;
    public DestinationEditDialog.DestinationEditListener listener;

    public DestinationEditDialog(final String name, final boolean favorite) {
        this.name = name;
        this.favorite = favorite;
    }

    @Override
    public final Dialog Q0() {
        final AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(this.U());
        final View dialogView = View.inflate(this.W(), R.layout.dialog_destination_edit, null);
        final EditText editText = dialogView.findViewById(R.id.dialog_destination_edit_name);
        // Prefilling only sets the starting state of the widgets; the final name and favorite
        // fields keep their original values.
        editText.setText(this.name);
        final CheckBox checkBox = dialogView.findViewById(R.id.dialog_destination_edit_favorite_checkbox);
        checkBox.setChecked(this.favorite);
        alertDialogBuilder.a.q = dialogView;
        // The save and cancel labels reuse the charging log session strings.
        alertDialogBuilder.c(R.string.charging_log_session_new_submit, new DestinationSaveListener(this, editText, checkBox));
        alertDialogBuilder.b(R.string.charging_log_session_new_cancel, new DestinationCancelListener(this));
        return alertDialogBuilder.a();
    }

    @Override
    public final void m0(final Bundle bundle) {
        super.m0(bundle);
        try {
            // A host of the wrong type fails with a clearer ClassCastException message.
            this.listener = (DestinationEditListener)this.b0(true);
        }
        catch (ClassCastException ex) {
            throw new ClassCastException("Calling fragment must implement DestinationEditDialogListener");
        }
    }

    public interface DestinationEditListener {
        void onSave(String name, boolean favorite);
    }
}
