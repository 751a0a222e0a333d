/*
 * Cancel handler for DestinationEditDialog: dismisses the dialog without calling onSave, so any
 * edits to the name and favorite flag are dropped.
 */
package app.dialog;

import android.content.DialogInterface;

public final class DestinationCancelListener implements DialogInterface.OnClickListener {
    public final DestinationEditDialog dialog;
    public DestinationCancelListener(final DestinationEditDialog dialog) {
        this.dialog = dialog;
    }
    @Override
    public final void onClick(final DialogInterface dialogInterface, final int which) {
        this.dialog.dismissInternal(false, false);
    }
}
