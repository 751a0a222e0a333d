/*
 * Handler for the OK button of CamperModeDialog: at click time it reads the seek bar's progress
 * from the inflated dialog view and hands it to the host's onModeSelected.
 */
package app.dialog;

import android.content.DialogInterface;
import android.view.View;

import com.xw.repo.BubbleSeekBar;

import no.zenroro.wattcat.R;

public final class CamperModeConfirmListener implements DialogInterface.OnClickListener {
    public final CamperModeDialog dialog;
    public final View view;
    public CamperModeConfirmListener(final CamperModeDialog dialog, final View view) {
        this.dialog = dialog;
        this.view = view;
    }
    @Override
    public final void onClick(final DialogInterface dialogInterface, final int which) {
        // The value is read on click, so the final slider position is the one sent.
        final int progress = ((BubbleSeekBar)this.view.findViewById(R.id.camper_mode_seekbar)).getProgress();
        dialog.listener.onModeSelected(progress);
    }
}
