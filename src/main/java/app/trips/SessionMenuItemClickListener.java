/*
 * Handles the context-menu items of a charging log session row. It finds the session from the
 * holder's current position in its adapter's list. The delete item removes that session through
 * the fragment's view model. If the deleted session is the one stored as current in shared
 * preferences, the unique "chargingLogging" work is also cancelled. Both return paths report the
 * click as handled.
 */
package app.trips;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.MenuItem;

import androidx.preference.PreferenceManager;
import androidx.recyclerview.widget.RecyclerView;

import androidx.work.WorkManager;

import no.zenroro.wattcat.R;
import no.zenroro.wattcat.data.room.entity.ChargingLogSession;

import app.chargingsession.ui.ChargingLogSessionFragment;

/**
 * Catches menu item clicks
 */
public final class SessionMenuItemClickListener implements MenuItem.OnMenuItemClickListener {
    public final ChargingLogSessionAdapter.SessionViewHolder holder;

    public SessionMenuItemClickListener(ChargingLogSessionAdapter.SessionViewHolder holder) {
        this.holder = holder;
    }

    @Override
    public boolean onMenuItemClick(MenuItem item) {

        int adapterPosition = holder.c();
        // A row removed while its menu was open has no position and is left alone.
        if (adapterPosition == RecyclerView.NO_POSITION) return true;
        ChargingLogSessionAdapter adapter = holder.adapter;
        // The position is resolved when the item is clicked, so the session matches the row as it
        // is now, not as it was when the menu opened.
        ChargingLogSession session = adapter.sessions.get(adapterPosition);

        if (item.getItemId() == R.id.menu_sessions_delete) {

            ChargingLogSessionFragment fragment = ((ChargingLogSessionFragment.Host) adapter.host).fragment;
            // Deletion goes through the view model, and the adapter's list is not edited here.
            fragment.viewModel.delete(session);

            // Stop charging logging when the deleted session is the one being recorded.
            Context context = fragment.W();
            SharedPreferences sharedPreferences = context.getSharedPreferences(PreferenceManager.getDefaultSharedPreferencesName(context), Context.MODE_PRIVATE);
            // Falls back to 0 when nothing is stored, so with no recorded id only a session whose
            // id is 0 matches.
            int currentLogSessionId = sharedPreferences.getInt("current_log_session_id", 0);
            if (session.getId() == currentLogSessionId) {
                // Cancelling by unique name stops the logging work whether it is still queued or
                // already running.
                WorkManager.getInstance(fragment.W()).cancelUniqueWork("chargingLogging");
            }

        }

        return true;
    }
}
