/*
 * Reacts to a pick from the destination dropdown: it replaces any map pins with one at the
 * result's position, zooms there, hides the keyboard, then requests the place's details, which
 * DetailCallback uses to fill the form.
 */
package app.destination;

import android.content.Context;
import android.os.RemoteException;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;

import app.maps.internal.MapDelegate;
import app.maps.model.PinOptions;
import app.maps.model.RemoteCallException;
import app.ui.SnackbarHelper;
import app.util.UiHelpers;

import com.google.android.gms.maps.model.LatLng;

import no.zenroro.wattcat.data.here.search.SearchResult;

/**
 * Shows the selected search result on the map and loads its details.
 */
public final class DestinationItemClickListener implements AdapterView.OnItemClickListener {
    @Override
    public final void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The adapter is the one SearchCallback set from the last search, so position indexes its
        // filtered result list.
        var searchResult = (SearchResult) fragment.binding.dropdown.getAdapter().getItem(position);

        var map = fragment.map;
        // Clearing first leaves only the newly chosen pin on the map; a RemoteException is
        // rethrown unchecked.
        try {
            ((MapDelegate) map.delegate).clear();
        } catch (RemoteException e) {
            throw new RemoteCallException(e);
        }

        // The position list holds latitude at index 0 and longitude at index 1.
        double latitude = searchResult.getPosition().get(0);
        double longitude = searchResult.getPosition().get(1);
        PinOptions pinOptions = new PinOptions();
        pinOptions.setPosition(new LatLng(latitude, longitude));
        pinOptions.icon = UiHelpers.markerIcon();
        fragment.map.addMarker(pinOptions);
        // Camera centered on the new pin at zoom level 14.
        fragment.map.moveCamera(SnackbarHelper.cameraUpdate(new LatLng(latitude, longitude), 14.0F));

        //Hide keyboard
        View focusedView = fragment.getView();
        if (focusedView != null && fragment.getContext() != null) {
            InputMethodManager inputMethodManager = (InputMethodManager)
                    fragment.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
            if (inputMethodManager != null) {
                inputMethodManager.hideSoftInputFromWindow(focusedView.getWindowToken(), 0);
            }
        }

        SearchPresenter controller = fragment.searchController;
        String placeId = searchResult.getHref();
        // Keeps the text after the /v1/places/ segment as the place id; for example, an href
        // ending in /v1/places/abc123 gives abc123. The href must contain that segment.
        placeId = placeId.split("/v1/places/")[1];
        controller.searchService.getDestinationDetail(placeId)
                .enqueue(new DetailCallback(controller));
    }

    public DestinationItemClickListener(DestinationSearchFragment fragment) {
        this.fragment = fragment;
    }

    public final DestinationSearchFragment fragment;
}
