package app.dialog;

import android.content.DialogInterface;

public final class CamperModeCancelListener implements DialogInterface.OnClickListener {
    public final CamperModeDialog dialog;
    public CamperModeCancelListener(final CamperModeDialog dialog) {
        this.dialog = dialog;
    }
    @Override
    public final void onClick(final DialogInterface dialogInterface, final int which) {
        // Cancel never calls the listener; it only calls dismissInternal(false, false).
        dialog.dismissInternal(false, false);
    }
}
