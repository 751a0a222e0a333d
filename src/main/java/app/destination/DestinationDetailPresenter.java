/*
 * Fetches one destination and renders it into DestinationDetailFragment, which it reaches by
 * casting the view it holds. On a 200 reply it stores the Place on the fragment and frames the
 * map. It uses the place's bounding box for this or, when there is no box, its single position. It
 * then adds a marker, rebuilds the detail rows and refreshes the adapter. Camera work is skipped
 * while the fragment has no map or V is null. Any other status, or a failed call, shows a load
 * error snackbar when f0() is true and V is non-null.
 */
package app.destination;

import android.os.RemoteException;
import android.text.format.DateUtils;

import androidx.fragment.app.n;

import app.trips.VehicleDetailAdapter;

import checks.Preconditions;

import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;

import compat.ColorResolver;

import helpers.SnackbarHelper;

import java.util.ArrayList;
import java.util.Locale;

import mapdelegate.CameraUpdateFactoryDelegate;
import mapdelegate.MapDelegate;

import mapmodel.MarkerOptions;
import mapmodel.RemoteCallException;

import mapview.MapController;

import retrofit2.Call;
import retrofit2.Response;
import retrofit2.Callback;

import no.zenroro.wattcat.R;
import no.zenroro.wattcat.data.here.places.HerePlacesService;
import no.zenroro.wattcat.data.here.places.Place;
import no.zenroro.wattcat.data.here.places.PlacesBoundingBox;
import no.zenroro.wattcat.data.here.places.PlacesPosition;
import no.zenroro.wattcat.data.internal.VehicleDetail;

import views.ViewUtils;

import wrapper.ObjectWrapper;

public final class DestinationDetailPresenter {

  /**
   * Must be a DestinationDetailFragment, because every callback casts it to that class.
   */
  public final DestinationDetailView view;
  public final HerePlacesService placesService;

  public DestinationDetailPresenter(HerePlacesService herePlacesService, DestinationDetailView view) {
    placesService = herePlacesService;
    this.view = view;
  }

  /**
   * Returns at once; the fragment is updated later from the callback, when the reply arrives.
   */
  public final void loadDestination(String destinationId) {
    Call<Place> destinationCall = placesService.getDestination(destinationId);
    destinationCall.enqueue(
        new Callback<Place>() {
          @Override
          public final void onResponse(Call<Place> call, Response<Place> response) {
            if (response.code() == 200) {
              Place place = response.body();
              DestinationDetailFragment fragment = (DestinationDetailFragment) view;
              // Stored before any map work, so the edit menu and onSave can use it even if framing
              // the map fails.
              fragment.destination = place;
              // A bounding box takes priority; the position branch runs only when the location has
              // no box.
              if(place.getLocation().getBoundingBox() != null) {
                PlacesBoundingBox boundingBox = place.getLocation().getBoundingBox();
                if (fragment.V != null && fragment.map != null && boundingBox != null) {
                  try {
                    // The corners are rebuilt from the box: north-east takes the top-left latitude
                    // and the bottom-right longitude, south-west takes the other pair. For
                    // example, top-left (60.0, 10.0) and bottom-right (59.0, 11.0) give south-west
                    // (59.0, 10.0) and north-east (60.0, 11.0).
                    LatLng northEast = new LatLng(
                        boundingBox.getTopLeft().getLatitude(), boundingBox.getBottomRight().getLongitude());
                    LatLng southWest = new LatLng(
                        boundingBox.getBottomRight().getLatitude(), boundingBox.getTopLeft().getLongitude());
                    // LatLngBounds throws IllegalArgumentException when the south latitude is
                    // above the north one. That exception, and a NullPointerException from a
                    // missing corner, are caught below and shown as a boundaries error snackbar,
                    // and the camera does not move.
                    LatLngBounds bounds = new LatLngBounds(southWest, northEast);
                    MapController googleMap = fragment.map;
                    ObjectWrapper cameraUpdate;
                    try {
                      // The factory is read from a static field on SnackbarHelper, and
                      // checkNotNull rejects it if that field was never set.
                      CameraUpdateFactoryDelegate factory = SnackbarHelper.cameraUpdateFactory;
                      Preconditions.checkNotNull(factory, "CameraUpdateFactory is not initialized");
                      cameraUpdate = factory.newLatLngBounds(bounds, 10);
                      Preconditions.checkNotNull(cameraUpdate);
                    } catch (RemoteException e) {
                      // A RemoteException from the map delegate is rethrown unchecked as
                      // RemoteCallException.
                      throw new RemoteCallException(e);
                    }
                    // This branch animates the camera, while the position branch below uses
                    // moveCamera and has no padding argument.
                    try {
                      ((MapDelegate) googleMap.delegate).animateCamera(cameraUpdate);
                    } catch (RemoteException e) {
                      throw new RemoteCallException(e);
                    }
                  } catch (NullPointerException | IllegalArgumentException e) {
                    SnackbarHelper.showSnackbar(fragment.V, fragment.a0(R.string.tripdetails_no_boundaries_error));
                  }
                }
              } else {
                PlacesPosition position = place.getLocation().getPosition();
                if (fragment.V != null && fragment.map != null && position != null) {
                  LatLng point = new LatLng(position.getLatitude(), position.getLongitude());
                  // Bounds that enclose only this single point
                  double latitude = point.latitude;
                  // Trace for position (59.9, 10.7): south = min(+inf, 59.9) = 59.9 and north =
                  // max(-inf, 59.9) = 59.9. Because Double.isNaN(Double.NaN) holds, west becomes
                  // east = 10.7. The bounds run from (59.9, 10.7) to (59.9, 10.7).
                  double south = Math.min(Double.POSITIVE_INFINITY, latitude);
                  double north = Math.max(Double.NEGATIVE_INFINITY, latitude);
                  double west = Double.NaN;
                  double east = point.longitude;
                  if (Double.isNaN(Double.NaN)) {
                    west = east;
                  } else if (!(Double.NaN <= east) && !(east <= Double.NaN)) {
                    if ((Double.NaN - east + 360.0) % 360.0 < (east - Double.NaN + 360.0) % 360.0) {
                      west = east;
                      east = Double.NaN;
                    }
                  } else {
                    east = Double.NaN;
                  }
                  // checkState fails only when west is NaN, which here means that the position's
                  // own longitude was NaN.
                  Preconditions.checkState("no included points", !Double.isNaN(west));
                  LatLng southWest = new LatLng(south, west);
                  LatLng northEast = new LatLng(north, east);
                  LatLngBounds bounds = new LatLngBounds(southWest, northEast);
                  ObjectWrapper cameraUpdate;
                  try {
                    CameraUpdateFactoryDelegate factory = SnackbarHelper.cameraUpdateFactory;
                    Preconditions.checkNotNull(factory, "CameraUpdateFactory is not initialized");
                    cameraUpdate = factory.newLatLngBounds(bounds);
                    Preconditions.checkNotNull(cameraUpdate);
                  } catch (RemoteException e) {
                    throw new RemoteCallException(e);
                  }
                  MapController googleMap = fragment.map;
                  try {
                    ((MapDelegate) googleMap.delegate).moveCamera(cameraUpdate);
                  } catch (RemoteException e) {
                    throw new RemoteCallException(e);
                  }
                }
              }

              // Add marker on map
              PlacesPosition position = place.getLocation().getPosition();
              // A place without a position gets no marker, even when a bounding box was given.
              if (position != null) {
                MarkerOptions markerOptions = new MarkerOptions();
                markerOptions.position(new LatLng(position.getLatitude(), position.getLongitude()));
                markerOptions.icon = ViewUtils.defaultMarker();
                // The marker is dropped when the map is not ready yet; unlike the camera code,
                // this step does not check V.
                if (fragment.map != null) {
                  fragment.map.addMarker(markerOptions);
                }
              }

              // Add details to adapter
              ArrayList<VehicleDetail> destinationDetailList = fragment.vehicleDetails = new ArrayList<>();
              // vehicleDetails was just replaced by a fresh list, so rows from an earlier load do
              // not pile up. Rows are added in a fixed order: address, created time, optional last
              // used, then frequency.
              destinationDetailList.add(
                  new VehicleDetail(
                      ColorResolver.Drawables.getDrawable(fragment.U(), R.drawable.ic_address),
                      fragment.a0(R.string.destination_detail_address),
                      place.getLocation().getAddress().getText()));
              // getRelativeTimeSpanString renders the millisecond timestamp relative to the
              // current time, for example as "3 days ago".
              fragment.vehicleDetails.add(
                  new VehicleDetail(
                      ColorResolver.Drawables.getDrawable(fragment.U(), R.drawable.ic_time),
                      fragment.a0(R.string.destination_detail_created_time),
                      DateUtils.getRelativeTimeSpanString(place.getCreatedTime()).toString()));
              // A last-used time of 0 or less leaves its row out, so the list ends up with three
              // or four rows.
              if(place.getLastTimeUsed() > 0) {
                fragment.vehicleDetails.add(
                    new VehicleDetail(
                        ColorResolver.Drawables.getDrawable(fragment.U(), R.drawable.ic_time),
                        fragment.a0(R.string.destination_detail_last_used),
                        DateUtils.getRelativeTimeSpanString(place.getLastTimeUsed()).toString()));
              }
              // Locale.ENGLISH keeps the count in ASCII digits whatever the device locale is.
              fragment.vehicleDetails.add(
                  new VehicleDetail(
                      ColorResolver.Drawables.getDrawable(fragment.U(), R.drawable.ic_car),
                      fragment.a0(R.string.destination_detail_frequency),
                      String.format(Locale.ENGLISH, "%d", place.getVisitFrequency())));

              VehicleDetailAdapter adapter = fragment.adapter;
              // The adapter is pointed at the new list before notifyDataSetChanged, so that it
              // redraws from the rows just built.
              adapter.details = fragment.vehicleDetails;
              adapter.notifyDataSetChanged();

            } else {
              // Any status other than 200, for example 404 or 500, ends here.
              n fragment = (DestinationDetailFragment) view;
              if (fragment.f0() && fragment.V != null) {
                SnackbarHelper.showSnackbar(fragment.V, fragment.a0(R.string.destination_detail_load_error));
              }
            }
          }

          @Override
          public final void onFailure(Call<Place> call, Throwable e) {
            e.getLocalizedMessage();
            // A network or conversion failure gets the same load error snackbar as a bad status.
            n fragment = (DestinationDetailFragment) view;
            if (fragment.f0() && fragment.V != null) {
              SnackbarHelper.showSnackbar(fragment.V, fragment.a0(R.string.destination_detail_load_error));
            }
          }
        });
  }
}
