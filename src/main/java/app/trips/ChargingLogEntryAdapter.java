/*
 * Binds charging log entries to RecyclerView rows showing state of charge, the distance gained per
 * hour, weekday and time, charging power and battery energy. The public entries list is assigned
 * from outside, and this adapter does not notify itself of changes. Whoever replaces the list must
 * call a notify method. While entries is null, getItemCount reports no rows. The distance unit is
 * read from the default shared preferences on every bind, so a changed "unit_distance" setting
 * appears once rows are bound again.
 */
package app.trips;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.preference.PreferenceManager;
import androidx.recyclerview.widget.RecyclerView;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import no.zenroro.wattcat.R;
import no.zenroro.wattcat.data.room.entity.ChargingLogEntry;

/**
 * Adapter for charging log entries.
 */
public final class ChargingLogEntryAdapter extends RecyclerView.Adapter<ChargingLogEntryAdapter.ChargingLogEntryViewHolder> {

    /**
     * List of entries.
     */
    public List<ChargingLogEntry> entries;

    public final class ChargingLogEntryViewHolder extends RecyclerView.ViewHolder {
        public final TextView socView;
        public final TextView powerView;
        public final TextView timestampView;
        public final TextView batteryEnergyView;

        public ChargingLogEntryViewHolder(View view) {
            super(view);

            socView = view.findViewById(R.id.item_charging_log_entry_soc);
            timestampView = view.findViewById(R.id.item_charging_log_entry_timestamp);
            powerView = view.findViewById(R.id.item_charging_log_entry_power);
            batteryEnergyView = view.findViewById(R.id.item_charging_log_entry_battery_energy);
        }
    }

    @NonNull
    @Override
    public ChargingLogEntryViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        Context context = parent.getContext();
        LayoutInflater inflater = LayoutInflater.from(context);

        View entryView = inflater.inflate(R.layout.item_charging_log_entry, parent, false);

        return new ChargingLogEntryViewHolder(entryView);
    }

    @Override
    public void onBindViewHolder(@NonNull ChargingLogEntryViewHolder holder, int position) {
        if (entries != null) {
            ChargingLogEntry entry = entries.get(position);

            // %d needs an integer-typed SoC, and %% prints a literal percent sign, so 80 becomes
            // "80%".
            holder.socView.setText(String.format(Locale.ENGLISH,"%d%%", entry.getSoc()));

            Context context = holder.socView.getContext();
            // Opening the default preferences file by name returns the same values that
            // PreferenceManager's default preferences would return.
            SharedPreferences sharedPreferences = context.getSharedPreferences(
                    PreferenceManager.getDefaultSharedPreferencesName(context), Context.MODE_PRIVATE);
            // Falls back to "km" when the setting is unset. Any other stored value, including a
            // different letter case, takes the miles branch.
            String distanceUnit = sharedPreferences.getString("unit_distance", "km");

            if(distanceUnit.equals("km")) {
                // Math.round on a double returns a long, which %s prints without decimals, so 42.6
                // km per hour shows as "43 km" followed by the per-hour text.
                holder.powerView.setText(String.format(Locale.ENGLISH,"%s km %s",
                        Math.round(entry.getKmPerHour()), holder.socView.getContext().getString(R.string.charging_log_events_rate_per_hour)));
            } else {
                holder.powerView.setText(String.format(Locale.ENGLISH,"%s mi %s",
                        Math.round(entry.getMilesPerHour()), holder.socView.getContext().getString(R.string.charging_log_events_rate_per_hour)));
            }

            Date timestamp = new Date(entry.timestamp);
            // The pattern gives an English abbreviated weekday and 24-hour time, for example "Tue
            // 14:05". No date is shown, so entries exactly a week apart read the same.
            SimpleDateFormat format = new SimpleDateFormat("E HH:mm", Locale.ENGLISH);
            holder.timestampView.setText(format.format(timestamp));

            // Appended to the rate text set above, so that text must be set first. %.1f with
            // Locale.ENGLISH rounds to one decimal with a dot, so 7.36 shows as "7.4".
            holder.powerView.append(String.format(Locale.ENGLISH," @ %.1f  kW", entry.getChargingPower()));
            // Rounds to two decimals, so 12.345 becomes "12.35 kWh" or "12.34 kWh" depending on
            // how the double is stored.
            holder.batteryEnergyView.setText(String.format(Locale.ENGLISH,"%.2f kWh", entry.getBatteryEnergy()));
        } else {
            // Entries not loaded yet, show placeholder text.
            holder.socView.setText(holder.socView.getContext().getString(R.string.generic_loading));
        }
    }

    @Override
    public int getItemCount() {
        if (entries != null) {
            return entries.size();
        } else {
            return 0;
        }
    }

}
