/*
 * Shows one saved destination as a map, a grid of detail rows and an edit/delete menu. m0 reads
 * the destination id from the intent and builds the presenter, o0 wires the views and hands this
 * fragment to the map fragment, and x0 and each swipe refresh make the presenter load the place.
 * The presenter writes the result back into destination, vehicleDetails and adapter here. Camera
 * and marker work needs map, which only onMapReady sets. Edits come back through onSave from
 * DestinationEditDialog, and replies to delete and edit requests arrive through callbacks that
 * hold the presenter.
 */
package app.destination;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.fragment.app.FragmentContainerView;
import androidx.fragment.app.n;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.trips.VehicleDetailAdapter;

import com.google.android.gms.maps.SupportMapFragment;

import compat.ColorResolver;

import app.core.MapStyles;
import app.core.SessionStore;

import app.dialog.DestinationEditDialog;

import helpers.SnackbarHelper;

import java.util.ArrayList;
import java.util.Objects;

import mapcallback.MapReadyCallback;

import mapview.MapController;

import no.zenroro.wattcat.R;
import no.zenroro.wattcat.data.Injection;
import no.zenroro.wattcat.data.here.places.Place;
import no.zenroro.wattcat.data.internal.VehicleDetail;

import views.ViewUtils;

/**
 * Show details of a saved destination
 */
public class DestinationDetailFragment extends n
    implements DestinationDetailView, MapReadyCallback, DestinationEditDialog.DestinationEditListener {

  public static final DestinationDetailActions adapterMapper = new DestinationDetailActions();
  public DestinationDetailPresenter presenter;
  public VehicleDetailAdapter adapter;
  /**
   * This list is handed to the adapter in m0. Each load replaces this field with a fresh list and
   * points adapter.details at it, so both have to be changed together.
   */
  public ArrayList<VehicleDetail> vehicleDetails = new ArrayList<>();
  /**
   * An empty value means no id was supplied; x0 and the delete item then send no request.
   */
  public String destinationId = "";
  public MapController map;
  /**
   * Set by each successful load and null before that, so the edit item opens no dialog until a
   * load has finished.
   */
  public Place destination;

  @Override
  public final void m0(Bundle savedInstanceState) {
    super.m0(savedInstanceState);

    L0();
    presenter =
        new DestinationDetailPresenter(Injection.provideHerePlacesService(W()), this);
    // Objects.toString with a default turns a missing extra into "", so destinationId is never
    // null.
    destinationId = Objects.toString(U().getIntent().getStringExtra("DESTINATION_ID"), "");

    adapter = new VehicleDetailAdapter(vehicleDetails, adapterMapper);
  }

  @Override
  public final View o0(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    View fragmentView = inflater.inflate(R.layout.fragment_destination_detail, container, false);
    // Every required child view must exist, otherwise the id of the missing one is reported
    int missingViewId = R.id.destinationdetail_map;
    if ((FragmentContainerView) ViewUtils.findChildViewById(fragmentView, R.id.destinationdetail_map) != null) {
      missingViewId = R.id.destinationdetail_swiperefresh_layout;
      SwipeRefreshLayout swipeRefreshLayout = (SwipeRefreshLayout) ViewUtils.findChildViewById(fragmentView,
          R.id.destinationdetail_swiperefresh_layout);
      if (swipeRefreshLayout != null) {
        missingViewId = R.id.destinationdetails_list;
        RecyclerView rv = (RecyclerView) ViewUtils.findChildViewById(fragmentView, R.id.destinationdetails_list);
        if (rv != null) {
          // All three children were found: this fragment, as a MapReadyCallback, is passed to P0
          // of the map fragment, and then the list is set up.
          LinearLayout rootLayout = (LinearLayout) fragmentView;
          ((SupportMapFragment) V().findFragmentById(
              R.id.destinationdetail_map)).P0(this);
          rv.setAdapter(adapter);
          int columnCount = W().getResources().getInteger(R.integer.num_columns_trip_details);
          rv.setHasFixedSize(true);
          rv.setLayoutManager(new GridLayoutManager(W(), columnCount));
          int colorSwipe0 = ColorResolver.Colors.getColor(U(), R.color.colorPrimary);
          int colorSwipe1 = ColorResolver.Colors.getColor(U(), R.color.colorAccent);
          int colorSwipe2 = ColorResolver.Colors.getColor(U(), R.color.colorPrimaryDark);
          swipeRefreshLayout.setColorSchemeColors(colorSwipe0, colorSwipe1, colorSwipe2);
          // Unlike x0, the refresh listener does not check whether the id is empty.
          swipeRefreshLayout.setOnRefreshListener(
              () -> presenter.loadDestination(destinationId));
          return rootLayout;
        }
      }
    }
    throw new NullPointerException(
        "Missing required view with ID: ".concat(fragmentView.getResources().getResourceName(missingViewId)));
  }

  @Override
  public final void x0() {
    // Marks the resume lifecycle call as handled
    T = true;
    // Runs on every x0 call that has an id, so the destination is fetched again each time.
    if (!destinationId.isEmpty()) {
      presenter.loadDestination(destinationId);
    }
  }

  @Override
  public final void n0(Menu menu, MenuInflater inflater) {
    inflater.inflate(R.menu.menu_destination_detail_actions, menu);
  }

  @Override
  public final boolean v0(MenuItem item) {
    // Returns true only for the delete item, whether or not a request was sent; the edit branch
    // leaves it false.
    boolean selected = false;
    if (item.getItemId() == R.id.menu_destination_detail_delete) {
      if (!destinationId.isEmpty()) {
        presenter.placesService.deleteDestination(destinationId)
            .enqueue(new DestinationDeleteCallback(presenter));
      }
      selected = true;
    }
    if (item.getItemId() == R.id.menu_destination_detail_edit) {
      // The dialog is only offered after a load has stored destination, because it is prefilled
      // from that destination's name and favourite flag.
      if (destination != null) {
        DestinationEditDialog destinationEditDialog =
            new DestinationEditDialog(destination.getName(), destination.isFavorite());
        destinationEditDialog.M0(1, this);
        destinationEditDialog.show(Y(), "dialog_destination_edit");
      }
    }
    return selected;
  }

  @Override
  public final void onMapReady(MapController googleMap) {
    if (!f0() || W() == null) {
      return;
    }
    map = googleMap;
    MapStyles.applyMapStyle(new SessionStore(W()), googleMap, W());
  }

  @Override
  public final void onSave(String name, boolean isFavorite) {
    // Changes the loaded Place object directly. destination must be non-null here, which holds
    // when onSave comes from the dialog that v0 opens only after a load.
    Place editDestination = destination;
    editDestination.setName(name);
    // The favourite flag is stored as favoritePlaceId: "FAV" when it is set and "" when it is
    // cleared.
    if (isFavorite) {
      editDestination.setFavoritePlaceId("FAV");
    } else {
      editDestination.setFavoritePlaceId("");
    }
    // DestinationEditCallback reloads on 200 and calls showUpdateError otherwise.
    presenter.placesService.editDestination(editDestination.getId(), editDestination)
        .enqueue(new DestinationEditCallback(presenter));
  }

  public final void showUpdateError() {
    // Unless f0() is true and V is non-null, nothing happens, not even the reload.
    if (!f0() || V == null) {
      return;
    }
    SnackbarHelper.showSnackbar(V, a0(R.string.destination_detail_could_not_update));
    // The reload replaces the locally changed Place with the server's copy.
    if (destination != null) {
      presenter.loadDestination(destinationId);
    }
  }
}
