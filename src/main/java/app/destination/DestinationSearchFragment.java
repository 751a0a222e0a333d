/*
 * Screen for choosing a destination: typing into the autocomplete field sends place searches
 * around mapCenter, picking a suggestion pins it on the map and loads its details, and the submit
 * button is handled by a separate listener. SearchPresenter holds the services and this fragment
 * as its view, and the Retrofit callbacks cast that view back to this class to update binding.
 * onCreate must run before onCreateView, which builds binding, and onMapReady supplies map, which
 * the item click listener uses.
 */
package app.destination;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.RemoteException;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentContainerView;

import app.actions.TaskClickListener;
import app.api.ApiClient;
import app.api.call.TaskCall;
import app.compat.ContextAccess;
import app.core.LocationPermissions;
import app.core.MapStyles;
import app.core.SessionStore;
import app.listeners.LastLocationListener;
import app.location.LastLocationCall;
import app.location.LocationClient;
import app.maps.MapController;
import app.maps.callbacks.OnMapReadyCallback;
import app.maps.internal.MapDelegate;
import app.maps.model.RemoteCallException;
import app.tasks.TaskExecutors;
import app.tasks.TaskResult;
import app.ui.SnackbarHelper;
import app.util.UiHelpers;

import bindings.FormBinding;

import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import java.util.Locale;

import no.zenroro.wattcat.R;
import no.zenroro.wattcat.data.Injection;
import no.zenroro.wattcat.data.here.places.Place;

public class DestinationSearchFragment extends Fragment implements DestinationSearchView, OnMapReadyCallback {

    /**
     * Set in onCreateView only after every required view is found; null before then.
     */
    public FormBinding binding;

    /**
     * Starts at 0,0 and is sent with every search as the lat,lng search center.
     */
    public LatLng mapCenter = new LatLng(0.0, 0.0);
    /**
     * Filled by DetailCallback from the details of the picked result.
     */
    public Place selectedPlace;
    public boolean mapInitialized = false;
    public SearchPresenter searchController;
    public LocationClient locationClient;
    /**
     * Null until onMapReady runs.
     */
    public MapController map;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // getContext() is non-null here because onCreate runs after the fragment is attached.
        this.searchController = new SearchPresenter(Injection.provideHereSearchService(),
                Injection.provideHerePlacesService(getContext().getApplicationContext()), this);
        Context context = getContext();
        this.locationClient = new LocationClient(context);
    }

    @SuppressLint("MissingPermission")
    public final void fetchCurrentLocation() {
        // Without fine location permission this returns quietly, so callers may invoke it on every
        // edit.
        if (ContextAccess.checkPermission(getContext(), Manifest.permission.ACCESS_FINE_LOCATION) !=
                PackageManager.PERMISSION_GRANTED) {
            return;
        }
        ApiClient client = locationClient;
        TaskCall.Builder builder = new TaskCall.Builder<>();
        builder.call = LastLocationCall.INSTANCE;
        builder.methodKey = 2414;
        // The result reaches LastLocationListener on the main thread, and only on success.
        TaskResult task = client.execute(0, builder.build());
        task.addSuccessListener(TaskExecutors.MAIN_THREAD, new LastLocationListener(4, this));
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_destination_search, container, false);

        // Every required view must be present; otherwise fail with the missing view's name.
        int missingId;
        // Each step sets missingId before its lookup, so a break leaves it naming the first absent
        // view; the block returns on success, so falling out of it always means a view was
        // missing. Five of the views are checked but not kept in binding.
        bind:
        {
            missingId = R.id.destination_search_destination_image;
            ImageView image = (ImageView) UiHelpers.findChildViewById(view, missingId);
            if (image == null) {
                break bind;
            }
            missingId = R.id.destination_search_destination_layout;
            ConstraintLayout destinationLayout = (ConstraintLayout) UiHelpers.findChildViewById(view, missingId);
            if (destinationLayout == null) {
                break bind;
            }
            missingId = R.id.destination_search_destination_layout_title;
            if ((TextView) UiHelpers.findChildViewById(view, missingId) == null) {
                break bind;
            }
            missingId = R.id.destination_search_destination_submit;
            Button button = (Button) UiHelpers.findChildViewById(view, missingId);
            if (button == null) {
                break bind;
            }
            missingId = R.id.destination_search_favorite_checkbox;
            CheckBox favoriteCheckbox = (CheckBox) UiHelpers.findChildViewById(view, missingId);
            if (favoriteCheckbox == null) {
                break bind;
            }
            missingId = R.id.destination_search_input;
            AutoCompleteTextView dropdown = (AutoCompleteTextView) UiHelpers.findChildViewById(view, missingId);
            if (dropdown == null) {
                break bind;
            }
            missingId = R.id.destination_search_input_layout;
            if ((TextInputLayout) UiHelpers.findChildViewById(view, missingId) == null) {
                break bind;
            }
            missingId = R.id.destination_search_map;
            if ((FragmentContainerView) UiHelpers.findChildViewById(view, missingId) == null) {
                break bind;
            }
            missingId = R.id.destination_search_name;
            TextInputEditText nameInput = (TextInputEditText) UiHelpers.findChildViewById(view, missingId);
            if (nameInput == null) {
                break bind;
            }
            missingId = R.id.destination_search_name_layout;
            if ((TextInputLayout) UiHelpers.findChildViewById(view, missingId) == null) {
                break bind;
            }
            missingId = R.id.destination_search_navigation_layout;
            if ((LinearLayout) UiHelpers.findChildViewById(view, missingId) == null) {
                break bind;
            }

            // The root is cast to ConstraintLayout, so the layout's top element must be one.
            this.binding = new FormBinding((ConstraintLayout) view, image, destinationLayout, button,
                    favoriteCheckbox, dropdown, nameInput);
            // The map arrives asynchronously through onMapReady; if the child fragment is absent,
            // map stays null.
            SupportMapFragment mapView = (SupportMapFragment) getChildFragmentManager()
                    .findFragmentById(R.id.destination_search_map);
            if (mapView != null)
                mapView.getMapAsync(this);
            //Min number to populate the action list after typing.
            binding.dropdown.setThreshold(1);
            binding.dropdown.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                    // Runs before each edit and asks for the last location again; without
                    // permission it does nothing.
                    fetchCurrentLocation();
                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {

                    // Searches start at three characters: typing ab sends nothing, abc sends a
                    // query. Each further keystroke sends another request, and each response
                    // replaces the dropdown adapter.
                    if (s.length() > 2) {
                        SearchPresenter controller = searchController;
                        String query = s.toString();
                        LatLng center = mapCenter;
                        double latitude = center.latitude;
                        double longitude = center.longitude;
                        // The center is formatted as latitude,longitude; for example, 59.9 and
                        // 10.7 give the string 59.9,10.7.
                        controller.searchService.getSearchResults(query,
                                String.format(Locale.ENGLISH, "%s,%s", latitude, longitude))
                                .enqueue(new SearchCallback(controller));
                    }
                }

                @Override
                public void afterTextChanged(Editable s) {
                }
            });
            // Selections pin the result and request its details; what the submit button does lives
            // in TaskClickListener.
            binding.dropdown.setOnItemClickListener(new DestinationItemClickListener(this));
            binding.button.setOnClickListener(new TaskClickListener(1, this));
            return binding.root;
        }
        // Reached only through a break; the resource name of missingId identifies the view the
        // layout lacks.
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final void onResume() {
        super.onResume();
        // Focus returns to the search field each time the screen resumes.
        binding.dropdown.requestFocus();
    }

    @Override
    public final void onMapReady(MapController googleMap) {
        // The map can arrive after the fragment is detached or has lost its context; then nothing
        // is set up and map stays unassigned.
        if (!isAdded()) {
            return;
        }
        if (getContext() == null)
            return;
        // map is stored before the style, view and control setup, each of which works on it.
        map = googleMap;
        MapStyles.applyMapStyle(new SessionStore(getContext()), map, getContext());
        // Delegate calls can throw the checked RemoteException, which is rethrown as the unchecked
        // RemoteCallException.
        try {
            ((MapDelegate) map.delegate).setUpView();
        } catch (RemoteException e) {
            throw new RemoteCallException(e);
        }
        try {
            ((MapDelegate) map.delegate).setUpControls();
        } catch (RemoteException e) {
            throw new RemoteCallException(e);
        }
        // The permission request comes before fetchCurrentLocation, which returns early while fine
        // location is not yet granted.
        LocationPermissions.requestLocationPermission(getContext(), map);
        fetchCurrentLocation();
    }

    public final void showDestinationError(String message) {
        // Callbacks may arrive after the view is gone; then no snackbar is shown.
        if (!isAdded() || getView() == null) {
            return;
        }
        String defaultMessage = getString(
                R.string.destination_search_destination_added_error);
        // Null or empty messages, such as from a throwable without text or the non-201 path in
        // AddPlaceCallback, use the generic error string.
        if (message == null || message.isEmpty()) {
            message = defaultMessage;
        }
        SnackbarHelper.showSnackbar(getView(), message);
    }
}
