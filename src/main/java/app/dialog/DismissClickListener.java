/*
 * Routes one click by action: 0 dismisses a CallConfirmationDialog without notifying anyone, 1
 * calls onLater on the host of an EnableBiometricsDialog, and any other value treats the fragment
 * as a TokenPinDialog and calls cancel on its x0 field.
 */
package app.dialog;

import android.content.DialogInterface;

import androidx.fragment.app.DialogFragment;

public final class DismissClickListener implements DialogInterface.OnClickListener {
    // Selects which dialog type the fragment is
    public final int action;
    public final DialogFragment fragment;
    public DismissClickListener(final DialogFragment fragment, final int action) {
        this.action = action;
        this.fragment = fragment;
    }
    @Override
    public final void onClick(final DialogInterface dialogInterface, final int which) {
        // If the fragment's type does not match the action, the cast throws ClassCastException.
        switch (this.action) {
            case 0: {
                ((CallConfirmationDialog)this.fragment).dismissInternal(false, false);
                break;
            }
            case 1: {
                ((EnableBiometricsDialog)this.fragment).listener.onLater();
                break;
            }
            default: {
                final TokenPinDialog tokenPinDialog = (TokenPinDialog)this.fragment;
                tokenPinDialog.x0.cancel();
                break;
            }
        }
    }
}
