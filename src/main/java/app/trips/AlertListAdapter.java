/*
 * Shows vehicle alerts in a RecyclerView, each row with the alert key, a relative time and a
 * marker for alerts newer than lastSeenTime. ListAdapter diffs each submitted list with
 * VehicleAlert.DIFF_CALLBACK. The cutoff is copied into each view holder when the holder is
 * created. Changing lastSeenTime later affects only holders created after the change, and rows
 * rebound into existing holders keep the older cutoff.
 */
package app.trips;

import android.content.Context;
import android.text.format.DateUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;

import no.zenroro.wattcat.R;
import no.zenroro.wattcat.data.jlr.vehicle.VehicleAlert;

public final class AlertListAdapter extends ListAdapter<VehicleAlert, AlertListAdapter.AlertViewHolder> {

    /**
     * Cutoff in epoch milliseconds. At 0, every alert with a positive timestamp is marked as new.
     */
    public long lastSeenTime = 0;

    public static final class AlertViewHolder extends RecyclerView.ViewHolder {

        public final TextView titleView;
        public final TextView timestampView;
        public final View newIndicatorView;
        public final long lastSeenTime;

        public AlertViewHolder(final View itemView, long lastSeenTime) {
            super(itemView);
            this.lastSeenTime = lastSeenTime;

            titleView = itemView.findViewById(R.id.item_alert_title);
            timestampView = itemView.findViewById(R.id.item_alert_timestamp);
            newIndicatorView = itemView.findViewById(R.id.item_alert_new_indicator);
        }

    }

    public AlertListAdapter() {
        super(VehicleAlert.DIFF_CALLBACK);
    }

    @Override
    public AlertViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Context context = parent.getContext();
        LayoutInflater inflater = LayoutInflater.from(context);

        View entryView = inflater.inflate(R.layout.item_alert, parent, false);

        return new AlertViewHolder(entryView, lastSeenTime);
    }

    @Override
    public void onBindViewHolder(AlertViewHolder holder, int position) {
        // A null item at this position leaves the recycled row showing whatever it was last bound
        // to.
        VehicleAlert alert = t.f.get(position);
        if (alert != null) {
            holder.titleView.setText(alert.getKey());

            // The text is relative to the moment of binding, for example "5 minutes ago", and does
            // not update until the row is bound again.
            CharSequence timeText = DateUtils.getRelativeTimeSpanString(alert.getTimestamp().getTime());
            holder.timestampView.setText(timeText);

            // Mark alerts newer than the last seen time.
            if(alert.getTimestamp().getTime() > holder.lastSeenTime) {
                holder.newIndicatorView.setVisibility(View.VISIBLE);
            } else {
                // INVISIBLE rather than GONE keeps the indicator's space in the layout whether or
                // not the alert is new.
                holder.newIndicatorView.setVisibility(View.INVISIBLE);
            }
        }
    }
}
