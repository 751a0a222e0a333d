/*
 * Routes one click to a host listener chosen by action: 0 treats the fragment as a
 * CallConfirmationDialog and calls onAccept, and any other value treats it as an
 * EnableBiometricsDialog and calls onNever.
 */
package app.dialog;

import android.content.DialogInterface;

import androidx.fragment.app.DialogFragment;

public final class ConfirmClickListener implements DialogInterface.OnClickListener {
    // Selects which dialog type the fragment is
    public final int action;
    public final DialogFragment fragment;
    public ConfirmClickListener(final DialogFragment fragment, final int action) {
        this.action = action;
        this.fragment = fragment;
    }
    @Override
    public final void onClick(final DialogInterface dialogInterface, final int which) {
        // If the fragment does not match its action, the cast throws ClassCastException.
        switch (this.action) {
            case 0: {
                ((CallConfirmationDialog)this.fragment).listener.onAccept();
                break;
            }
            default: {
                ((EnableBiometricsDialog)this.fragment).listener.onNever();
                break;
            }
        }
    }
}
