/*
 * Shows departure timers as rows. A single-day timer shows its full date and time, and a repeating
 * timer shows its time with the repeat days highlighted. Overlays mark disabled timers and timers
 * being deleted. Rows come from the list passed to the constructor, item ids equal positions, and
 * an optional selectionTracker decides which rows are activated. selectedIndexes holds timer
 * indexes, not positions, of timers being deleted. The adapter has no refresh logic of its own, so
 * code that changes timers, selectionTracker or selectedIndexes must notify it.
 */
package app.trips;

import android.content.Context;
import android.graphics.Paint;
import android.text.format.DateUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.w0;
import androidx.recyclerview.widget.RecyclerView;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import no.zenroro.wattcat.R;
import no.zenroro.wattcat.data.jlr.vehicle.departures.DepartureTimer;
import no.zenroro.wattcat.data.jlr.vehicle.departures.RepeatScheduleTimer;
import no.zenroro.wattcat.data.jlr.vehicle.departures.SingleDayTimer;

import q1.m0_2;

import app.util.SnackbarHelper;

import departures.DeparturesFragment;

public final class DepartureTimerAdapter extends RecyclerView.Adapter<DepartureTimerAdapter.DepartureViewHolder> {

    /**
     * Optional. While it is null, binding leaves mainLayout's activated state as the recycled row
     * had it.
     */
    public m0_2 selectionTracker;
    public List<DepartureTimer> timers;
    /**
     * Compared with each timer's getTimerIndex(), not with adapter positions, so entries stay
     * valid when rows shift.
     */
    public List<Integer> selectedIndexes = new ArrayList<>();
    public final w0 menuHelper;

    public final class DepartureViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        public final TextView timeView;
        public final TextView singleTimeView;
        public final ImageView iconView;

        public final TextView mondayView;
        public final TextView tuesdayView;
        public final TextView wednesdayView;
        public final TextView thursdayView;
        public final TextView fridayView;
        public final TextView saturdayView;
        public final TextView sundayView;

        public final RelativeLayout mainLayout;
        public final LinearLayout repeatedLayout;
        public final RelativeLayout deletingLayout;

        public final LinearLayout disabledLayout;

        public final w0 menuHelper;

        /**
         * Set on every bind and not updated when rows move without being bound again.
         */
        public int position;

        public DepartureViewHolder(final View itemView, w0 menuHelper) {
            super(itemView);
            this.menuHelper = menuHelper;

            timeView = itemView.findViewById(R.id.departure_item_time);
            singleTimeView = itemView.findViewById(R.id.departure_item_single_timestring);
            iconView  = itemView.findViewById(R.id.departure_item_icon);

            mainLayout = itemView.findViewById(R.id.departure_item_main_layout);

            mondayView = itemView.findViewById(R.id.departure_item_mon);
            tuesdayView = itemView.findViewById(R.id.departure_item_tue);
            wednesdayView = itemView.findViewById(R.id.departure_item_wed);
            thursdayView = itemView.findViewById(R.id.departure_item_thu);
            fridayView = itemView.findViewById(R.id.departure_item_fri);
            saturdayView = itemView.findViewById(R.id.departure_item_sat);
            sundayView = itemView.findViewById(R.id.departure_item_sun);
            repeatedLayout = itemView.findViewById(R.id.departure_item_repeated_layout);
            deletingLayout = itemView.findViewById(R.id.departure_item_deleting_layout);

            disabledLayout = itemView.findViewById(R.id.departure_item_disabled_layout);

            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            int adapterPosition = c();
            // A row tapped while it is being removed has no position.
            if (adapterPosition == RecyclerView.NO_POSITION) return;
            DepartureTimer departureTimer = timers.get(adapterPosition);
        }
    }

    @NonNull
    @Override
    public DepartureViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        Context context = parent.getContext();
        LayoutInflater inflater = LayoutInflater.from(context);

        View entryView = inflater.inflate(R.layout.item_departure, parent, false);

        // Every holder gets the same menuHelper that the adapter read in its constructor.
        return new DepartureViewHolder(entryView, menuHelper);
    }

    @Override
    public void onBindViewHolder(@NonNull DepartureViewHolder holder, int position) {
        // timers must not be null, and each timer must have a timer target, because both timer
        // kinds are read from it.
        DepartureTimer timer = timers.get(position);
        SingleDayTimer sdt = timer.getTimerTarget().getSingleDayTimer();
        RepeatScheduleTimer rst = timer.getTimerTarget().getRepeatTimer();
        holder.position = position;

        if (selectionTracker != null) {
            // Since ids equal positions, the position cast to long is the key the tracker is
            // queried with.
            boolean isSelected = selectionTracker.g((long)position);
            holder.mainLayout.setActivated(isSelected);
        }

        // Set views depending on whether item is single or repeated timer.
        if(sdt != null) {
            // A timer with both targets is shown as single-day because that branch is tested
            // first. A timer with neither keeps the recycled row's text, icon and day colours.
            holder.repeatedLayout.setVisibility(View.INVISIBLE);
            holder.singleTimeView.setVisibility(View.VISIBLE);

            Date departureDate = SnackbarHelper.getSingleDayDate(timer);
            // With no date, the row keeps the time text, icon and relative text from its previous
            // bind, and only the layout visibility changes.
            if (departureDate != null) {
                // Add date and set text.
                SimpleDateFormat sdf = new SimpleDateFormat("MMM dd.yyyy - HH:mm", Locale.ENGLISH);
                // The pattern gives an English month abbreviation, a two-digit day, a dot, a
                // four-digit year, then " - " and 24-hour time.
                String dateString = sdf.format(departureDate);
                holder.timeView.setText(dateString);
                // Past single-day departures are struck through. The flag is cleared otherwise
                // because the holder may have been recycled from a past timer.
                if(departureDate.before(new Date())) {
                    holder.timeView.setPaintFlags(holder.timeView.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
                } else {
                    holder.timeView.setPaintFlags(holder.timeView.getPaintFlags() & ~Paint.STRIKE_THRU_TEXT_FLAG);
                }

                // Set icon.
                holder.iconView.setImageDrawable(b0.a_2.c_2.b(holder.iconView.getContext(), R.drawable.ic_repeat_one));

                // Add time since to the past departure.
                holder.singleTimeView.setText(DateUtils.getRelativeTimeSpanString(departureDate.getTime(), System.currentTimeMillis(), DateUtils.MINUTE_IN_MILLIS));
            }
        } else if(rst != null) {
            holder.repeatedLayout.setVisibility(View.VISIBLE);
            holder.singleTimeView.setVisibility(View.INVISIBLE);

            Date departureDate = SnackbarHelper.getRepeatDate(timer);
            // Set text in first line to just the time.
            SimpleDateFormat sdf = new SimpleDateFormat("HH:mm", Locale.ENGLISH);
            // Only hours and minutes are shown here, and which days apply comes from the coloured
            // weekday views.
            String dateString = sdf.format(departureDate);
            holder.timeView.setText(dateString);
            // A recycled row may still carry the strike-through of a past single-day timer.
            holder.timeView.setPaintFlags(holder.timeView.getPaintFlags() & ~Paint.STRIKE_THRU_TEXT_FLAG);

            // Set icon.
            holder.iconView.setImageDrawable(b0.a_2.c_2.b(holder.iconView.getContext(), R.drawable.ic_repeat));

            // Highlight the days the timer repeats on.
            if(rst.isMonday()) holder.mondayView.setTextColor(holder.mondayView.getContext().getColor(R.color.accent));
            else holder.mondayView.setTextColor(holder.mondayView.getContext().getColor(R.color.primary_dark));
            // Every day is set explicitly to accent or primary_dark, so a recycled row never keeps
            // another timer's highlights.
            if(rst.isTuesday()) holder.tuesdayView.setTextColor(holder.tuesdayView.getContext().getColor(R.color.accent));
            else holder.tuesdayView.setTextColor(holder.tuesdayView.getContext().getColor(R.color.primary_dark));
            if(rst.isWednesday()) holder.wednesdayView.setTextColor(holder.wednesdayView.getContext().getColor(R.color.accent));
            else holder.wednesdayView.setTextColor(holder.wednesdayView.getContext().getColor(R.color.primary_dark));
            if(rst.isThursday()) holder.thursdayView.setTextColor(holder.thursdayView.getContext().getColor(R.color.accent));
            else holder.thursdayView.setTextColor(holder.thursdayView.getContext().getColor(R.color.primary_dark));
            if(rst.isFriday()) holder.fridayView.setTextColor(holder.fridayView.getContext().getColor(R.color.accent));
            else holder.fridayView.setTextColor(holder.fridayView.getContext().getColor(R.color.primary_dark));
            if(rst.isSaturday()) holder.saturdayView.setTextColor(holder.saturdayView.getContext().getColor(R.color.accent));
            else holder.saturdayView.setTextColor(holder.saturdayView.getContext().getColor(R.color.primary_dark));
            if(rst.isSunday()) holder.sundayView.setTextColor(holder.sundayView.getContext().getColor(R.color.accent));
            else holder.sundayView.setTextColor(holder.sundayView.getContext().getColor(R.color.primary_dark));
        }

        // Show disabled over item only if disabled.
        holder.disabledLayout.setVisibility(View.INVISIBLE);

        // Show deleting over item if its being deleted.
        if(selectedIndexes.contains(timer.getTimerIndex())) {
            // The deleting overlay takes precedence: an inactive timer that is being deleted shows
            // only this overlay.
            holder.deletingLayout.setVisibility(View.VISIBLE);
        } else {
            holder.deletingLayout.setVisibility(View.INVISIBLE);
            // disabledLayout was hidden just above, so only inactive timers that are not being
            // deleted show it.
            if(!timer.isActive()) {
                holder.disabledLayout.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * The list is used as given, and the static DeparturesFragment.menuHelper is read once here
     * into menuHelper. RecyclerView requires setHasStableIds before any observer is registered, so
     * it runs in the constructor.
     */
    public DepartureTimerAdapter(ArrayList<DepartureTimer> timers) {
        super();
        this.menuHelper = DeparturesFragment.menuHelper;
        this.timers = timers;
        this.setHasStableIds(true);
    }

    @Override
    public int getItemCount() {
        // timers must not be null. Unlike the other adapters, there is no fallback to zero rows.
        return timers.size();
    }

    @Override
    public long getItemId(int position) {
        // The id identifies a row slot, not a timer. Inserting or removing a timer shifts the ids
        // of every later row, and with them the selection keys.
        return position;
    }

}
