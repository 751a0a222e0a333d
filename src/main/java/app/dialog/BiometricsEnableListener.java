/*
 * Handler for the yes button of EnableBiometricsDialog: passes the dialog's name to the host
 * listener's onEnable, which m0 must already have set.
 */
package app.dialog;

import android.content.DialogInterface;

public final class BiometricsEnableListener implements DialogInterface.OnClickListener {
    public final EnableBiometricsDialog dialog;
    public BiometricsEnableListener(final EnableBiometricsDialog dialog) {
        this.dialog = dialog;
    }
    @Override
    public final void onClick(final DialogInterface dialogInterface, final int which) {
        dialog.listener.onEnable(dialog.name);
    }
}
