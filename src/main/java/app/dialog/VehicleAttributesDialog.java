/*
 * Shows an edit form for a vehicle's registration number and nickname, prefilled with the
 * constructor's values. The two EditText fields go to AttributesSaveListener, which reads them
 * when submit is clicked and publishes them under "attribute_result". Cancel goes to
 * DialogButtonClickListener.
 */
package app.dialog;

import android.app.AlertDialog;
import android.app.Dialog;
import android.view.View;
import android.widget.EditText;

import androidx.fragment.app.DialogFragment;

import app.chargingsession.ui.DialogButtonClickListener;
import no.zenroro.wattcat.R;

public final class VehicleAttributesDialog extends DialogFragment {

    public final String nickname;

    public final String regNumber;

    public VehicleAttributesDialog(String regNumber, String nickname) {
        this.nickname = nickname;
        this.regNumber = regNumber;
    }

    @Override
    public Dialog Q0() {

        final AlertDialog.Builder builder = new AlertDialog.Builder(this.U());

        final View dialogView = View.inflate(this.W(), R.layout.dialog_vehicle_attributes_update, null);

        final EditText regNumberField = dialogView.findViewById(R.id.dialog_attributes_update_regnumber);
        final EditText nicknameField = dialogView.findViewById(R.id.dialog_attributes_update_nickname);

        // Prefilling means an untouched field submits its original value; a null argument shows an
        // empty field.
        regNumberField.setText(this.regNumber);
        nicknameField.setText(this.nickname);

        builder.setView(dialogView)
                .setPositiveButton(R.string.charging_log_session_new_submit, new AttributesSaveListener(this, regNumberField, nicknameField))
                .setNegativeButton(R.string.generic_cancel, new DialogButtonClickListener(this, 2));

        return builder.create();
    }
}
