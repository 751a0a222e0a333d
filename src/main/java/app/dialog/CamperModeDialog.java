/*
 * Lets the user pick a camper mode on a seek bar and reports the chosen progress value to the host
 * fragment. Q0 inflates the layout and passes it to CamperModeConfirmListener, which reads the bar
 * when OK is pressed. Cancel dismisses the dialog without notifying the host. m0 looks up the host
 * as a CamperModeListener.
 */
package app.dialog;

import android.app.Dialog;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AlertController;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;

import no.zenroro.wattcat.R;

public class CamperModeDialog extends DialogFragment {
    public CamperModeListener listener;

    public interface CamperModeListener {
        void onModeSelected(int mode);
    }

    @Override
    public final Dialog Q0() {
        AlertDialog.Builder builder = new AlertDialog.Builder(U());
        View view = View.inflate(W(), R.layout.dialog_camper_mode, null);
        builder.a.q = view;
        builder.c(R.string.info_dialog_ok, new CamperModeConfirmListener(this, view));
        String cancelText = a0(R.string.generic_cancel);
        CamperModeCancelListener cancelListener = new CamperModeCancelListener(this);
        AlertController.AlertParams params = builder.a;
        // The cancel text and CamperModeCancelListener are written straight into the builder's
        // params rather than set through a builder method.
        params.i = cancelText;
        params.j = cancelListener;
        return builder.a();
    }

    @Override
    public final void m0(Bundle bundle) {
        super.m0(bundle);
        try {
            this.listener = (CamperModeListener) b0(true);
        } catch (ClassCastException e) {
            throw new ClassCastException("Calling Fragment must implement CamperModeDialogListener");
        }
    }
}
