/*
 * OK handler for TripsBatchDeleteDialog: the before chip's checked state picks the side of the
 * cutoff. filterTrips builds the list for that side and refreshes the count before onDelete
 * receives the list.
 */
package app.dialog;

import android.content.DialogInterface;

import com.google.android.material.chip.Chip;

public final class TripsBatchConfirmListener implements DialogInterface.OnClickListener {
    public final TripsBatchDeleteDialog dialog;
    public final Chip chip;
    public TripsBatchConfirmListener(final TripsBatchDeleteDialog dialog, final Chip chip) {
        this.dialog = dialog;
        this.chip = chip;
    }
    @Override
    public final void onClick(final DialogInterface dialogInterface, final int which) {
        dialog.listener.onDelete(dialog.filterTrips(this.chip.isChecked()));
    }
}
