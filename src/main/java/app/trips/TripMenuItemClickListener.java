/*
 * Handles clicks in a trip row's context menu; only the delete item acts, and every click returns
 * true as consumed. Delete sends the request for the selected vehicle and removes the trip locally
 * at once, without waiting for DeleteTripCallback.
 */
package app.trips;

import android.view.MenuItem;

import app.trips.TripsFragment.TripActionsImpl;

import no.zenroro.wattcat.R;
import no.zenroro.wattcat.data.jlr.vehicle.trips.TripSummary;

public final class TripMenuItemClickListener implements MenuItem.OnMenuItemClickListener {

  public final TripListAdapter.TripViewHolder holder;

  public TripMenuItemClickListener(TripListAdapter.TripViewHolder holder) {
    this.holder = holder;
  }

  @Override
  public boolean onMenuItemClick(MenuItem item) {
    int pos = holder.c();
    TripListAdapter adapter = holder.adapter();
    TripSummary trip = adapter.trips.get(pos);
    if (item.getItemId() == R.id.menu_trips_delete) {
      TripsFragment fragment = ((TripActionsImpl) this.holder.actions).fragment();
      TripsPresenter presenter = fragment.presenter;
      String vin = fragment.vaultStore.getSelectedVin();
      presenter.service.deleteTrip(vin, trip.getId()).enqueue(new DeleteTripCallback(presenter, trip));
      // While both lists are one object, this first removal already drops the trip from allTrips
      // too.
      adapter.trips.remove(pos);
      adapter.allTrips.remove(trip);
      adapter.notifyItemRemoved(pos);
    }
    return true;
  }
}
