/*
 * Asks whether to enable biometrics for a named item and reports one of three answers to the host.
 * Yes calls onEnable with the name, later calls onLater through DismissClickListener with action
 * 1, and never calls onNever through ConfirmClickListener with action 1. m0 finds the host as an
 * EnableBiometricsListener, so m0 must run before any button is pressed.
 */
package app.dialog;

import android.app.Dialog;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AlertController;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;

import no.zenroro.wattcat.R;

public final class EnableBiometricsDialog extends DialogFragment {
    public final String name;
    public EnableBiometricsDialog.EnableBiometricsListener listener;

    public EnableBiometricsDialog(String name) {
        this.name = name;
    }

    @Override
    public final Dialog Q0() {
        AlertDialog.Builder builder = new AlertDialog.Builder(U());
        builder.a.q = View.inflate(W(), R.layout.dialog_enable_biometrics, null);
        builder.c(R.string.dialog_biometric_yes, new BiometricsEnableListener(this));
        DismissClickListener laterListener = new DismissClickListener(this, 1);
        AlertController.AlertParams params = builder.a;
        // The label and listener for the later button are written straight into the builder's
        // params rather than set through a builder method.
        params.k = params.a.getText(R.string.dialog_biometric_later);
        params.l = laterListener;
        builder.b(R.string.dialog_biometric_never, new ConfirmClickListener(this, 1));
        return builder.a();
    }

    @Override
    public final void m0(Bundle bundle) {
        super.m0(bundle);
        try {
            this.listener = (EnableBiometricsListener) b0(true);
        } catch (ClassCastException e) {
            throw new ClassCastException("Calling fragment must implement EnableBiometricsDialogListener");
        }
    }

    public interface EnableBiometricsListener {
        void onEnable(String name);

        void onNever();

        void onLater();
    }
}
