/*
 * Lets the user delete a batch of trips on one side of a cutoff time. Q0 shows the cutoff, wires
 * the before and after chips to their click handlers, and fills in the count for the before side.
 * OK then rebuilds the list from the before chip's state and sends it to the host's onDelete.
 * filterTrips writes to countView, which only Q0 sets, so filterTrips must not run before Q0. m0
 * finds the host as a TripsBatchDeleteListener.
 */
package app.dialog;

import android.app.Dialog;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;

import com.google.android.material.chip.Chip;

import java.text.DateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import app.actions.TaskClickListener;
import charging.ClickDispatcher;
import no.zenroro.wattcat.R;
import no.zenroro.wattcat.data.jlr.vehicle.trips.TripSummary;

public final class TripsBatchDeleteDialog extends DialogFragment {
    public static final int DEFAULT_FLAG = 0;
    public TripsBatchDeleteListener listener;
    /**
     * Assigned in Q0; filterTrips writes to it, so a call to filterTrips before Q0 would throw
     * NullPointerException.
     */
    public TextView countView;
    public final List<TripSummary> trips;
    public final Date cutoff;
    public TripsBatchDeleteDialog(final List<TripSummary> trips, final Date cutoff) {
        this.trips = trips;
        this.cutoff = cutoff;
    }
    @Override
    public final Dialog Q0() {
        final AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(this.U());
        final View dialogView = View.inflate(this.W(), R.layout.dialog_trips_batch_delete, null);
        final TextView pickedTimeView = dialogView.findViewById(R.id.trip_batch_delete_picked_time);
        // Formats the cutoff with the device's default locale, using medium date and medium time
        // styles.
        pickedTimeView.setText(DateFormat.getDateTimeInstance(DateFormat.MEDIUM, DateFormat.MEDIUM).format(this.cutoff));
        this.countView = dialogView.findViewById(R.id.trip_batch_delete_count);
        final Chip beforeChip = dialogView.findViewById(R.id.trips_batch_delete_before_chip);
        final Chip afterChip = dialogView.findViewById(R.id.trips_batch_delete_after_chip);
        beforeChip.setOnClickListener(new ClickDispatcher(1, this));
        afterChip.setOnClickListener(new TaskClickListener(2, this));
        // Shows the before-side count at first; the list this call returns is not kept.
        this.filterTrips(true);
        alertDialogBuilder.a.q = dialogView;
        // Only the before chip is passed, so its checked state alone decides the side on OK:
        // checked deletes earlier trips and unchecked deletes later ones.
        alertDialogBuilder.c(R.string.info_dialog_ok, new TripsBatchConfirmListener(this, beforeChip));
        return alertDialogBuilder.a();
    }

    /**
     * Returns trips ending strictly before the cutoff when before is true and strictly after when
     * false, and updates the count. A trip ending exactly at the cutoff is in neither list. For
     * example, with a 12:00 cutoff and trips ending at 11:00, 12:00 and 13:00, each side counts 1.
     */
    public final ArrayList filterTrips(final boolean before) {
        final ArrayList<TripSummary> list = new ArrayList<>();
        for (final TripSummary tripSummary : this.trips) {
            if (before) {
                if (!tripSummary.getTripDetails().getEndTime().before(cutoff)) {
                    continue;
                }
                list.add(tripSummary);
            }
            else {
                if (!tripSummary.getTripDetails().getEndTime().after(cutoff)) {
                    continue;
                }
                list.add(tripSummary);
            }
        }
        // Locale.ENGLISH keeps the count in ASCII digits whatever the device locale is.
        this.countView.setText(String.format(Locale.ENGLISH, "%d", list.size()));
        return list;
    }

    @Override
    public final void m0(final Bundle bundle) {
        super.m0(bundle);
        try {
            // A host that does not implement TripsBatchDeleteListener fails here with a clearer
            // message.
            this.listener = (TripsBatchDeleteListener)this.b0(true);
        }
        catch (ClassCastException ex) {
            throw new ClassCastException("Calling fragment must implement TripsBatchDeleteDialogListener");
        }
    }

    public interface TripsBatchDeleteListener {
        void onDelete(ArrayList<TripSummary> trips);
    }
}
