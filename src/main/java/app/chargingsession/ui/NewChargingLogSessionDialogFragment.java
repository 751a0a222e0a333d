/*
 * A dialog fragment that asks for a session description and hands it to the fragment that opened
 * it. m0 finds that fragment through b0(true) and stores it as listener. Submit goes through
 * NewSessionPositiveClickListener, which reads the text field; cancel goes through
 * DialogButtonClickListener with action 0.
 */
package app.chargingsession.ui;

import android.app.Dialog;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.DialogFragment;

import no.zenroro.wattcat.R;

public class NewChargingLogSessionDialogFragment extends DialogFragment {

    // Implemented by the calling fragment to receive the entered description
    public interface ChargingLogSessionNewDialogListener {
        void createSession(String description);
    }

    /**
     * Set in m0 and read by the submit handler; it is null if b0(true) returned null.
     */
    public ChargingLogSessionNewDialogListener listener;

    @Override
    public void m0(Bundle savedInstanceState) {
        super.m0(savedInstanceState);

        try {
            listener = (ChargingLogSessionNewDialogListener) b0(true);
        } catch (ClassCastException e) {
            // Replaces the cast error with a message naming the interface the calling fragment
            // must implement.
            throw new ClassCastException("Calling Fragment must implement ChargingLogSessionNewDialogListener");
        }
    }

    @Override
    public Dialog Q0() {
        androidx.appcompat.app.d_2.a_2 builder = new androidx.appcompat.app.d_2.a_2(U());

        final View dialogView = View.inflate(W(), R.layout.dialog_new_charging_log_session, null);
        builder.a.q = dialogView;

        builder.c(R.string.charging_log_session_new_submit, new NewSessionPositiveClickListener(this, dialogView));
        // Action 0 selects the cancel branch of DialogButtonClickListener.
        builder.b(R.string.charging_log_session_new_cancel, new DialogButtonClickListener(this, 0));
        return builder.a();
    }

}
