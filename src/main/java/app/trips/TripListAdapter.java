/*
 * Lists trip summaries in a RecyclerView, each row titled by its start and end place and showing
 * end time, duration, distance and consumption. allTrips holds every trip, while trips holds what
 * the rows show. TripFilter searches allTrips, and publishResults swaps trips for the result and
 * redraws. Positions from binding, taps and the context menu all index trips. A tap opens
 * TripDetailActivity, and a long press builds the trips menu whose items go to
 * TripMenuItemClickListener.
 */
package app.trips;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.text.format.DateUtils;
import android.view.ContextMenu;
import android.view.LayoutInflater;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.preference.PreferenceManager;
import androidx.recyclerview.widget.RecyclerView;

import app.details.TripDetailFactory;
import app.listeners.TripActions;
import app.trips.TripsFragment.TripActionsImpl;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import no.zenroro.wattcat.R;
import no.zenroro.wattcat.data.jlr.vehicle.trips.TripDetails;
import no.zenroro.wattcat.data.jlr.vehicle.trips.TripSummary;
import no.zenroro.wattcat.tripdetail.TripDetailActivity;
import no.zenroro.wattcat.util.NativeUnitConverter;

public final class TripListAdapter extends RecyclerView.Adapter implements Filterable {

  public final TripActions actions;
  /**
   * The list the rows show: first the constructor's list, then whatever list the filter last
   * published; getItemCount and every position lookup use it.
   */
  public List<TripSummary> trips;
  /**
   * The full list the filter searches; an empty constraint publishes this same object back into
   * trips.
   */
  public List<TripSummary> allTrips;
  public TripFilter filter;

  /**
   * Both fields get the same list object, so until a filter result is published an edit through
   * one is seen through the other.
   */
  public TripListAdapter(ArrayList trips, TripActionsImpl action) {
    super();
    this.trips = trips;
    this.allTrips = trips;
    actions = action;
  }

  @Override
  public int getItemCount() {
    return trips.size();
  }

  @Override
  public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
    TripViewHolder holder = (TripViewHolder) viewHolder;
    TextView titleView = holder.titleView;
    TextView distanceView = holder.distanceView;
    Context context = holder.distanceView.getContext();
    // Read on every bind, so a changed distance unit shows once rows are bound again.
    SharedPreferences prefs =
        context.getSharedPreferences(
          PreferenceManager.getDefaultSharedPreferencesName(context), Context.MODE_PRIVATE);
    TripSummary trip = trips.get(position);

    // Each end is named by its city, else its region, else the unknown string; a missing details
    // object or position throws, and the whole title becomes unknown. For example, no start city
    // but region "Akershus" and end city "Oslo" gives "Akershus <to> Oslo".
    try {
      String start = trip.getTripDetails().getStartPosition().getCity();
      if (start == null) {
        start = trip.getTripDetails().getStartPosition().getRegion();
        if (start == null) {
          start = titleView.getContext().getString(R.string.trips_unknown);
        }
      }

      String end = trip.getTripDetails().getEndPosition().getCity();
      if (end == null) {
        end = trip.getTripDetails().getEndPosition().getRegion();
        if (end == null) {
          end = titleView.getContext().getString(R.string.trips_unknown);
        }
      }

      // A trip that starts and ends in the same place, or has both ends unknown, shows that one
      // name instead of "X to X".
      if (end.equals(start)) {
        titleView.setText(start);
      } else {
        titleView.setText(String.format("%s %s %s", start, titleView.getContext().getString(R.string.trips_to), end));
      }
    } catch (NullPointerException e) {
      titleView.setText(titleView.getContext().getString(R.string.trips_unknown));
    }

    // A recycled row first gets the layout's "-" back; a null here skips every field after it.
    holder.endTimeView.setText("-");
    holder.durationView.setText("-");
    distanceView.setText("-");
    holder.consumptionView.setText("-");
    try {
      Date endTime = trip.getTripDetails().getEndTime();
      Date startTime = trip.getTripDetails().getStartTime();

      if (endTime != null) {
        holder.endTimeView.setText(DateUtils.getRelativeTimeSpanString(endTime.getTime()));
      }
      // Integer division truncates: a distance of 12,900 gives 12, and 999 gives 0.
      long km = (trip.getTripDetails().getDistance() / 1000L);
      // A missing preference counts as km; any other stored value shows miles.
      if (prefs.getString("unit_distance", "km").equals("km")) {
        distanceView.setText(String.format(Locale.ENGLISH, "%d Km", km));
      } else {
        int miles = NativeUnitConverter.kmToMiles((int) km);
        distanceView.setText(String.format(Locale.ENGLISH, "%d Mi", miles));
      }
      if (startTime != null && endTime != null) {
        // Milliseconds between the two times become seconds: 10:00:00 to 11:05:30 gives 3930,
        // which formatElapsedTime shows as 1:05:30.
        long duration = (endTime.getTime() - startTime.getTime()) / 1000L;
        holder.durationView.setText(DateUtils.formatElapsedTime(duration));
      }
      TextView consumptionView = holder.consumptionView;
      consumptionView.setText(TripDetailFactory.consumptionDetail(trip, consumptionView.getContext()).getDetailValue());
    } catch (NullPointerException e) {
      // Do nothing
    }
  }


  @NonNull
  @Override
  public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
    LayoutInflater inflater = LayoutInflater.from(parent.getContext());
    // Passing false leaves attaching to the RecyclerView, while parent still supplies the layout
    // parameters.
    View root = inflater.inflate(R.layout.item_trip, parent, false);
    return new TripViewHolder(root, actions);
  }

  @Override
  public Filter getFilter() {
    if (filter == null) {
      filter = new TripFilter();
    }
    return filter;
  }

  /**
   * Holds one row's five text views and listens on the row itself for taps and context-menu
   * creation.
   */
  public final class TripViewHolder extends RecyclerView.ViewHolder
      implements View.OnClickListener,
          View.OnCreateContextMenuListener {

    public final TripActions actions;

    public final TextView titleView;
    public final TextView endTimeView;
    public final TextView durationView;
    public final TextView distanceView;
    public final TextView consumptionView;

    public TripViewHolder(View v, TripActions actions) {
      super(v);
      this.actions = actions;
      titleView = v.findViewById(R.id.item_trip_title);
      endTimeView = v.findViewById(R.id.item_trip_time_end);
      durationView = v.findViewById(R.id.item_trip_duration);
      distanceView = v.findViewById(R.id.item_trip_distance);
      consumptionView = v.findViewById(R.id.item_trip_consumption);
      v.setOnClickListener(this);
      v.setOnCreateContextMenuListener(this);
    }

    TripListAdapter adapter() {
      return TripListAdapter.this;
    }

    @Override
    public void onClick(View v) {
      // The trip comes from trips, the shown list, so a filtered row opens the trip it displays;
      // only its id goes to TripDetailActivity, under TRIP_ID.
      TripSummary trip = trips.get(c());
      // Needs the actions to be a TripActionsImpl; any other TripActions implementation throws
      // ClassCastException here.
      TripsFragment fragment = ((TripActionsImpl) actions).fragment();
      Intent intent = new Intent(fragment.U(), TripDetailActivity.class);
      intent.putExtra("TRIP_ID", trip.getId());
      fragment.startActivity(intent, null);
    }

    @Override
    public void onCreateContextMenu(ContextMenu menu, View v, ContextMenu.ContextMenuInfo menuInfo) {
      Activity activity = (Activity) v.getContext();
      MenuInflater inflater = activity.getMenuInflater();
      inflater.inflate(R.menu.menu_trips_actions, menu);
      // One listener serves every item and keeps this holder, so the row's trip is looked up when
      // an item is clicked, not when the menu opens.
      TripMenuItemClickListener menuItemClickListener =
          new TripMenuItemClickListener(
              this);
      for (int i = 0, size = menu.size(); i < size; i++) {
        MenuItem item = menu.getItem(i);
        item.setOnMenuItemClickListener(menuItemClickListener);
      }
    }
  }

  public final class TripFilter extends Filter {

    /**
     * Filter runs this off the main thread; it only reads allTrips, and trips changes only in
     * publishResults.
     */
    @Override
    public FilterResults performFiltering(CharSequence constraint) {

      FilterResults results = new FilterResults();

      // A non-empty constraint keeps each trip whose start or end city, region or address contains
      // it, ignoring case; "osl" keeps a trip ending in "Oslo".
      if (constraint != null && constraint.length() > 0) {

        ArrayList<TripSummary> filteredList = new ArrayList<>();

        for (int i = 0; i < allTrips.size(); i++) {

          // As on the row, a trip without details or either position has no place to match.
          TripDetails details = allTrips.get(i).getTripDetails();
          if (details == null || details.getStartPosition() == null || details.getEndPosition() == null) continue;

          String startCity = allTrips.get(i).getTripDetails().getStartPosition().getCity();
          if (startCity == null) startCity = "";

          String startRegion = allTrips.get(i).getTripDetails().getStartPosition().getRegion();
          if (startRegion == null) startRegion = "";

          String startPlace = allTrips.get(i).getTripDetails().getStartPosition().getAddress();
          if (startPlace == null) startPlace = "";

          String endCity = allTrips.get(i).getTripDetails().getEndPosition().getCity();
          if (endCity == null) endCity = "";

          String endRegion = allTrips.get(i).getTripDetails().getEndPosition().getRegion();
          if (endRegion == null) endRegion = "";

          String endPlace = allTrips.get(i).getTripDetails().getEndPosition().getAddress();
          if (endPlace == null) endPlace = "";

          if (startCity.toUpperCase(Locale.ROOT).contains(constraint.toString().toUpperCase(Locale.ROOT))
                  || startRegion.toUpperCase(Locale.ROOT).contains(constraint.toString().toUpperCase(Locale.ROOT))
                  || startPlace.toUpperCase(Locale.ROOT).contains(constraint.toString().toUpperCase(Locale.ROOT))
                  || endCity.toUpperCase(Locale.ROOT).contains(constraint.toString().toUpperCase(Locale.ROOT))
                  || endRegion.toUpperCase(Locale.ROOT).contains(constraint.toString().toUpperCase(Locale.ROOT))
                  || endPlace.toUpperCase(Locale.ROOT).contains(constraint.toString().toUpperCase(Locale.ROOT))
          ) {
            filteredList.add(allTrips.get(i));
          }
        }
        results.count = filteredList.size();
        results.values = filteredList;
      } else {
        // Returns allTrips itself, not a copy, so clearing the search makes trips and allTrips one
        // object again.
        results.count = allTrips.size();
        results.values = allTrips;
      }
      return results;
    }

    @Override
    public void publishResults(CharSequence constraint, FilterResults results) {
      // Runs on the main thread after performFiltering; since the whole list may change, every row
      // is redrawn.
      trips = (ArrayList<TripSummary>) results.values;
      notifyDataSetChanged();
    }
  }
}
