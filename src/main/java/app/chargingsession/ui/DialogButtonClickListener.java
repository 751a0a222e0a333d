/*
 * One click handler shared by three dialog types, with the branch fixed by the action code given
 * at construction. Code 0 cancels the new-session dialog, code 1 passes a result to the fragment
 * returned by InfoDialog's b0(true), and any other code dismisses a VehicleAttributesDialog. The
 * host is cast to the type matching the code, so a mismatched pair throws ClassCastException when
 * the button is clicked.
 */
package app.chargingsession.ui;

import android.content.DialogInterface;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.n;

import app.dialog.InfoDialog;
import app.dialog.VehicleAttributesDialog;

import d1.f_2;

public final class DialogButtonClickListener implements DialogInterface.OnClickListener {
    public final int action;
    public final DialogFragment host;

    public DialogButtonClickListener(DialogFragment host, int action) {
        this.action = action;
        this.host = host;
    }

    @Override
    public void onClick(final DialogInterface dialogInterface, int which) {
        switch (action) {
            case 0:
                ((NewChargingLogSessionDialogFragment) host).x0.cancel();
                return;
            case 1:
                // Nothing is forwarded when b0(true) returns null; the dialog just closes.
                if(((InfoDialog) host).b0(true) != null) {
                    // Send the result back to the target fragment
                    n target = ((InfoDialog) host).b0(true);
                    d1.d_2.b_2 policy = d1.d_2.a;
                    f_2 violation = new f_2((InfoDialog) host);
                    d1.d_2.c(violation);
                    // The violation is reported only if the resolved policy includes
                    // DETECT_TARGET_FRAGMENT_USAGE and e accepts the InfoDialog and f_2 pair.
                    policy = d1.d_2.a(((InfoDialog) host));
                    if (policy.a.contains(d1.d_2.a_2.DETECT_TARGET_FRAGMENT_USAGE) && d1.d_2.e(policy,
                            InfoDialog.class, f_2.class)) {
                        d1.d_2.b(policy, violation);
                    }

                    // Runs whether or not a violation was reported, passing the host's y, 0 and
                    // null.
                    target.j0(((InfoDialog) host).y, 0, null);
                }

                return;
            default:
                ((VehicleAttributesDialog) host).dismissInternal(false, false);
        }
    }
}
