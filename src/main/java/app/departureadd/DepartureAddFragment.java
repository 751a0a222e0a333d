/*
 * m0 creates the session store and the presenter and registers this fragment as its own
 * service-response listener. o0 builds the tabs, the pager and the submit button. x0 asks for the
 * CP token and refills SnackbarHelper's shared set of taken timer indexes. onAuthTokenReceived
 * keeps the token for the submit path. onServiceUpdate hides progress and finishes the activity
 * once a command succeeds. setRefreshing ties the progress bar to the submit button, which stays
 * disabled while a command is in flight.
 */
package app.departureadd;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ProgressBar;

import androidx.viewpager2.widget.ViewPager2;

import app.core.SessionStore;
import app.trips.PlaceAndDepartureClickListener;
import app.trips.TabPagerAdapter;
import app.vehicle.VehicleFragment;

import com.google.android.material.tabs.TabLayout;

import departureadd.DepartureAddPresenter;
import departureadd.DepartureTimerCallback;

import no.zenroro.wattcat.R;
import no.zenroro.wattcat.ServiceResponse;
import no.zenroro.wattcat.data.Injection;
import no.zenroro.wattcat.data.jlr.service.JlrAuthToken;
import no.zenroro.wattcat.data.jlr.vehicle.departures.DepartureTimer;
import no.zenroro.wattcat.data.jlr.vehicle.departures.VehicleDepartureTimersResponse;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import util.SnackbarHelper;

/**
 * The add-departure-timer screen: two tabs (a single date, or repeating weekdays), each page its
 * own form, and a submit button that submits the form of the selected tab. A CP service token is
 * asked for on every resume; the activity sends the timer with it. The new timer's command is
 * monitored like every vehicle command; the screen closes once it has succeeded.
 */
public class DepartureAddFragment extends VehicleFragment implements VehicleFragment.ServiceResponseListener {

    /** Hides the vehicle controller of the base class: this screen's own presenter. */
    public DepartureAddPresenter presenter;
    /** The CP token, null until it has arrived. */
    public JlrAuthToken authToken;
    /**
     * Created in m0 from W(); x0 reads the selected VIN and the user id from it.
     */
    public SessionStore session;
    /**
     * Assigned in o0; setRefreshing touches these only while getView() is non-null.
     */
    public ProgressBar progressBar;
    public Button submitButton;

    @Override
    public void m0(Bundle savedInstanceState) {
        // The base setup runs first, so the base controller exists before the token request that
        // x0 sends through it.
        super.m0(savedInstanceState);
        session = new SessionStore(W());
        // The presenter gets the JLR service and this fragment as its view.
        presenter = new DepartureAddPresenter(Injection.provideJlrService(W()), this);
        // Registers this fragment itself, so the showCommandProgress and onServiceUpdate below are
        // the ones called.
        setServiceResponseListener(this);
    }

    @Override
    public View o0(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        final View root = inflater.inflate(R.layout.fragment_departure_add, container, false);
        TabLayout tabs = root.findViewById(R.id.departure_add_tab_layout);
        // Tab order fixes positions: 0 is the single date, 1 is repeated weekdays. The pager and
        // the submit listener both go by these positions.
        tabs.addTab(tabs.newTab().setText(a0(R.string.departures_add_single)));
        tabs.addTab(tabs.newTab().setText(a0(R.string.departures_add_repeated)));
        progressBar = root.findViewById(R.id.departure_add_progress);
        ViewPager2 pager = root.findViewById(R.id.departure_add_view_pager);
        // The adapter gets the child fragment manager and this fragment's lifecycle, so its pages
        // are children of this screen.
        pager.setAdapter(new TabPagerAdapter(getChildFragmentManager(), getLifecycle()));
        tabs.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // The selected tab moves the pager to the page at the same position; unselect and
                // reselect need no action.
                pager.setCurrentItem(tab.getPosition());
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }
        });

        submitButton = root.findViewById(R.id.departure_add_submit);
        // Kind 1, with the tab layout passed along, so the listener can tell which tab's form to
        // submit.
        submitButton.setOnClickListener(new PlaceAndDepartureClickListener(this, 1, tabs));
        return root;
    }

    @Override
    public void x0() {
        super.x0();
        // The token is renewed on every visit; the base controller reports it to onAuthTokenReceived.
        super.presenter.authenticate(session.getSelectedVin(), session.getUserId(), "CP");
        // The vehicle's timers, so that the new one takes a free index (an empty answer: none).
        presenter.service.getDepartureTimers(session.getSelectedVin()).enqueue(new Callback<VehicleDepartureTimersResponse>() {
            @Override
            public void onResponse(Call<VehicleDepartureTimersResponse> call, Response<VehicleDepartureTimersResponse> response) {
                // Any code other than 200 leaves the previous set of indexes untouched.
                if (response.code() != 200) return;
                // The set is static and shared, so it is cleared before refilling; otherwise
                // indexes of timers deleted since the last visit would still count as taken.
                SnackbarHelper.takenTimerIndexes.clear();
                // Timers with indexes 1 and 3, for example, leave the set as {1, 3}.
                for (DepartureTimer timer : response.body().getTimers().getDepartureTimers()) {
                    SnackbarHelper.takenTimerIndexes.add(timer.getTimerIndex());
                }
            }

            @Override
            public void onFailure(Call<VehicleDepartureTimersResponse> call, Throwable error) {
                // Only an EOFException empties the set; other failures keep whatever indexes it
                // held.
                if (error instanceof java.io.EOFException) SnackbarHelper.takenTimerIndexes.clear();
            }
        });
    }

    @Override
    public void onAuthTokenReceived(String serviceName, JlrAuthToken token) {
        // Tokens for other service names reported here are ignored.
        if ("CP".equals(serviceName)) {
            authToken = token;
        }
    }

    /** Shows or hides the progress bar; while busy the submit button is disabled. */
    public final void setRefreshing(boolean refreshing, boolean unused) {
        // With no view, nothing is changed.
        if (getView() == null) return;
        // INVISIBLE rather than GONE keeps the bar's space in the layout, so nothing shifts when
        // it appears.
        progressBar.setVisibility(refreshing ? View.VISIBLE : View.INVISIBLE);
        submitButton.setEnabled(!refreshing);
    }

    public final void hideProgress() {
        setRefreshing(false, false);
    }

    @Override
    public void showCommandProgress() {
        // The button stays disabled from here until onServiceUpdate calls hideProgress.
        setRefreshing(true, false);
    }

    @Override
    public void onServiceUpdate(ServiceResponse response) {
        // Progress is hidden for every update; a failed or null response leaves the screen open
        // with the button enabled again.
        hideProgress();
        // The departures list below reloads on resume and shows the new timer.
        if (response != null && response.isSuccessful && U() != null) U().finish();
    }

    /** Shows a message at the bottom of the screen. */
    public final void showMessage(String message) {
        // When f0() returns false or there is no view, the message is dropped.
        if (f0() && getView() != null) {
            SnackbarHelper.showSnackbar(getView(), message);
        }
    }
}
