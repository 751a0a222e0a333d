/*
 * Handles the waypoints response for one trip, and both outcomes first stop the refresh spinner. A
 * 200 response becomes a list of LatLng points, drawn as a polyline coloured by the "map_style"
 * preference, with a pin on the last point. Other status codes only stop the spinner. A failure
 * shows a snackbar. presenter.view must be a TripDetailFragment, since it is cast to one
 * throughout.
 */
package app.tripdetail;

import android.content.Context;
import android.os.RemoteException;

import androidx.preference.PreferenceManager;

import com.google.android.gms.maps.model.LatLng;

import mapmodel.LineCap;
import mapmodel.LineOptions;
import mapmodel.PinOptions;
import mapmodel.RemoteCallException;

import map.MapController;

import mapdelegate.MapDelegate;

import mapicons.PinIcons;

import remote.RemoteResults;

import retrofit2.Call;
import retrofit2.Response;
import retrofit2.Callback;

import app.ui.SnackbarHelper;

import compat.ColorResolver;

import java.util.ArrayList;
import java.util.List;

import no.zenroro.wattcat.R;
import no.zenroro.wattcat.data.jlr.vehicle.tripwaypoints.TripWaypoint;
import no.zenroro.wattcat.data.jlr.vehicle.tripwaypoints.TripWaypoints;

/** Draws the trip's route on the map and marks its last waypoint. */
public final class TripWaypointsCallback implements Callback<TripWaypoints> {

    public final TripDetailPresenter presenter;

    public TripWaypointsCallback(TripDetailPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public final void onResponse(Call<TripWaypoints> call, Response<TripWaypoints> response) {
        ((TripDetailFragment) presenter.view).applyRefreshing(false);
        int code = response.code();
        TripDetailView view = presenter.view;
        // Any other status code leaves the map unchanged.
        if (code == 200) {
            TripWaypoints waypoints = response.body();
            TripDetailFragment fragment = (TripDetailFragment) view;
            List<TripWaypoint> points = waypoints.getWaypointList();
            // Drawing is skipped once the fragment has detached, since the colour lookup needs its
            // context, and while its map is not ready; a refresh draws the route then.
            if (fragment.isAdded() && fragment.getContext() != null && fragment.map != null) {
                ArrayList<LatLng> tripRouteCoordinates = new ArrayList<>();
                for (TripWaypoint waypoint : points) {
                    // Each waypoint needs a position with both latitude and longitude, which are
                    // unboxed to doubles.
                    tripRouteCoordinates.add(new LatLng(waypoint.getPosition().getLatitude().doubleValue(),
                            waypoint.getPosition().getLongitude().doubleValue()));
                }
                MapController map = fragment.map;
                LineOptions line = new LineOptions();
                line.startCap = new LineCap();
                line.endCap = new LineCap();
                line.jointType = 2;
                for (LatLng point : tripRouteCoordinates) {
                    line.points.add(point);
                }
                line.width = 10.0F;
                Context context = fragment.getContext();
                int color;
                // Reads "map_style" from the default shared preferences, falling back to
                // "default"; only "darkmodern" picks orange, any other value picks the accent
                // colour.
                if (context.getSharedPreferences(PreferenceManager.getDefaultSharedPreferencesName(context), Context.MODE_PRIVATE)
                        .getString("map_style", "default").equals("darkmodern")) {
                    color = ColorResolver.Compat.getColor(context, R.color.colorOrange);
                } else {
                    color = ColorResolver.Compat.getColor(context, R.color.colorAccent);
                }
                line.color = color;

                try {
                    // A RemoteException from the map delegate is rethrown unchecked as
                    // RemoteCallException, so a failed add escapes onResponse and no pin is
                    // placed.
                    RemoteResults.check(((MapDelegate) map.delegate).addLine(line));
                } catch (RemoteException e) {
                    throw new RemoteCallException(e);
                }
                // An empty waypoint list still adds an empty line but gets no pin; with three
                // points the pin goes at index 2, the last one.
                if (!tripRouteCoordinates.isEmpty()) {
                    PinOptions marker = new PinOptions();
                    marker.position(tripRouteCoordinates.get(tripRouteCoordinates.size() - 1));
                    marker.icon = PinIcons.defaultIcon();
                    fragment.map.addMarker(marker);
                }
            }
        }
    }

    @Override
    public final void onFailure(Call<TripWaypoints> call, Throwable error) {
        ((TripDetailFragment) presenter.view).applyRefreshing(false);
        // Shown as a failed trips load is: the error's message, or the trips error without one.
        TripDetailFragment fragment = (TripDetailFragment) presenter.view;
        // Both checks must pass, or the failure only stops the spinner and shows nothing.
        if (fragment.f0() && fragment.V != null) {
            SnackbarHelper.show(fragment.V, error.getMessage() == null ? fragment.getString(R.string.trips_error) : error.getMessage());
        }
    }
}
