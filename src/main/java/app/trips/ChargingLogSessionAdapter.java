/*
 * Lists charging log sessions, each with its description, a relative time and a record icon when
 * the session is active. setChargingLogSessions replaces the list and refreshes every row. Tapping
 * a row opens ChargingLogEventsActivity for that session, with a shared-element transition on its
 * title. A long press shows a context menu whose items all go to one SessionMenuItemClickListener
 * built from the view holder. Both paths cast the stored host back to
 * ChargingLogSessionFragment.Host to reach its fragment, which is why the constructor accepts only
 * that type.
 */
package app.trips;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.format.DateUtils;
import android.view.ContextMenu;
import android.view.LayoutInflater;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.Date;
import java.util.List;

import no.zenroro.wattcat.R;
import no.zenroro.wattcat.charginglogevents.ChargingLogEventsActivity;
import no.zenroro.wattcat.data.room.entity.ChargingLogSession;

import app.chargingsession.ui.ChargingLogSessionFragment;
import app.common.AdapterListener;

/**
 * Adapter for charging log sessions.
 */
public final class ChargingLogSessionAdapter extends RecyclerView.Adapter<ChargingLogSessionAdapter.SessionViewHolder> {

    /**
     * Declared as AdapterListener, but the only constructor fills it with a
     * ChargingLogSessionFragment.Host. The click and menu paths rely on that when they cast it.
     */
    public final AdapterListener host;

    /**
     * List of sessions.
     */
    public List<ChargingLogSession> sessions;


    public ChargingLogSessionAdapter(@NonNull ChargingLogSessionFragment.Host host) {
        this.host = host;
    }

    /**
     * notifyDataSetChanged rebinds all rows without item animations. Passing null empties the list
     * because getItemCount then reports no rows.
     */
    public void setChargingLogSessions(List<ChargingLogSession> sessions) {
        this.sessions = sessions;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public SessionViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        Context context = parent.getContext();
        LayoutInflater inflater = LayoutInflater.from(context);

        View entryView = inflater.inflate(R.layout.item_charging_log_session, parent, false);

        return new SessionViewHolder(entryView);
    }

    @Override
    public void onBindViewHolder(@NonNull SessionViewHolder holder, int position) {
        if (sessions != null) {
            ChargingLogSession session = sessions.get(position);

            holder.titleView.setText(session.getDescription());

            Date timestamp = new Date(session.getTimestamp());
            long time = timestamp.getTime();
            // The timestamp is in epoch milliseconds, and the result reads like "3 hours ago"
            // relative to when the row was bound.
            CharSequence timeText = DateUtils.getRelativeTimeSpanString(time);

            holder.timestampView.setText(timeText);

            if (session.isActive()) {
                holder.recordIconView.setVisibility(View.VISIBLE);
            } else {
                // INVISIBLE keeps the icon's space, so titles line up whether or not a session is
                // recording.
                holder.recordIconView.setVisibility(View.INVISIBLE);
            }
        } else {
            // Sessions not loaded yet, show placeholder text.
            holder.titleView.setText(holder.titleView.getContext().getString(R.string.generic_loading));
        }
    }

    @Override
    public int getItemCount() {
        if (sessions != null) {
            return sessions.size();
        } else {
            return 0;
        }
    }

    public final class SessionViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener, View.OnCreateContextMenuListener {

        public final TextView titleView;
        public final TextView timestampView;
        public final ImageView recordIconView;

        /**
         * Owning adapter, used by the context menu listener.
         */
        final ChargingLogSessionAdapter adapter = ChargingLogSessionAdapter.this;

        public SessionViewHolder(View view) {
            super(view);

            titleView = view.findViewById(R.id.item_charging_log_session_title);
            timestampView = view.findViewById(R.id.item_charging_log_session_timestamp);
            recordIconView = view.findViewById(R.id.item_charging_log_session_record_icon);

            // Without this registration a long press on the row shows no menu. The same holder
            // also handles the plain click.
            view.setOnCreateContextMenuListener(this);
            view.setOnClickListener(this);
        }

        /**
         * Start charging events activity when clicking on session.
         */
        @Override
        public void onClick(View v) {
            int adapterPosition = c();
            // A row tapped while it is being removed has no position and opens nothing.
            if (adapterPosition == RecyclerView.NO_POSITION) return;
            // The position indexes the adapter's current sessions list, so that list must match
            // what the RecyclerView was last told about.
            ChargingLogSession session = sessions.get(adapterPosition);

            ChargingLogSessionFragment fragment = ((ChargingLogSessionFragment.Host) host).fragment;
            Intent intent = new Intent(fragment.U(), ChargingLogEventsActivity.class);
            // The receiving activity has to read these same key strings, and renaming either side
            // loses the values.
            intent.putExtra("SESSION_ID", session.getId());
            intent.putExtra("SESSION_NAME", session.getDescription());
            // Shared element transition on the session title.
            fragment.startActivity(intent, a0.c_2.a(fragment.U(), titleView, "charging_log_name").toBundle());
        }

        @Override
        public void onCreateContextMenu(ContextMenu menu, View v, ContextMenu.ContextMenuInfo menuInfo) {
            // The cast requires the row to be inflated with an Activity context. An application
            // context would throw ClassCastException here.
            Activity activity = (Activity) v.getContext();
            MenuInflater menuInflater = activity.getMenuInflater();
            menuInflater.inflate(R.menu.menu_charging_log_session_actions, menu);

            // One listener serves every item. It looks up the session from the holder's position
            // when an item is clicked, not when the menu is built.
            SessionMenuItemClickListener clickListener = new SessionMenuItemClickListener(this);
            int itemCount = menu.size();
            for (int i = 0; i < itemCount; i++) {
                MenuItem item = menu.getItem(i);
                item.setOnMenuItemClickListener(clickListener);
            }
        }
    }
}
