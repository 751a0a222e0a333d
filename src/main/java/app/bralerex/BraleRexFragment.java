/*
 * Fragment for a vehicle's wakeup timer that owns the presenter, the SessionStore and the state
 * the wakeup callbacks read and write. m0 wires up the presenter and registers the fragment as its
 * own service response listener. x0 and every service update fetch the current wakeup time, and
 * WakeupTimeCallback then fills the fields and views. Clicks on the timer chip go to a
 * CommandClickListener.
 */
package app.bralerex;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import app.actions.CommandClickListener;

import java.util.Date;

import no.zenroro.wattcat.R;
import no.zenroro.wattcat.ServiceResponse;
import no.zenroro.wattcat.data.Injection;

import app.core.SessionStore;
import app.vehicle.VehicleFragment;

public class BraleRexFragment extends VehicleFragment implements WakeupView, VehicleFragment.ServiceResponseListener {

    public SessionStore vehicleStore;
    public WakeupPresenter presenter;
    public Date vehicleSleepDate;
    /**
     * Filled from the last wakeup time response. AuthTokenCallback sends END when this is true,
     * and START only when it is false and pendingStartTime is non-null.
     */
    public boolean wakeupTimeSet;
    public Date wakeupAcceptanceEnd;
    public Date pendingStartTime;
    /**
     * Boolean signifying if the slide text animation has played
     */
    public boolean animationPlayed = false;

    @Override
    public final void showLoading() {
        this.showProgress(true);
    }

    @Override
    public final void m0(Bundle savedInstanceState) {
        super.m0(savedInstanceState);

        // The presenter's view is this fragment, which every callback casts back to
        // BraleRexFragment.
        this.presenter = new WakeupPresenter(Injection.provideJlrService(this.W()), this);
        this.vehicleStore = new SessionStore(this.W());
        this.setServiceResponseListener(this);
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_bralerex, container, false);
        view.findViewById(R.id.bralerex_timer_set_timer_chip).setOnClickListener(new CommandClickListener(5, this));
        return view;
    }

    @Override
    public final void x0() {
        super.x0();
        String vin = this.vehicleStore.getSelectedVin();
        ((BraleRexFragment) presenter.view).showProgress(true);
        presenter.jlrService.getWakeupTime(vin).enqueue(new WakeupTimeCallback(presenter));
    }

    @Override
    public final void onServiceUpdate(ServiceResponse response) {
        this.showProgress(false);
        String vin = this.vehicleStore.getSelectedVin();
        ((BraleRexFragment) presenter.view).showProgress(true);
        presenter.jlrService.getWakeupTime(vin).enqueue(new WakeupTimeCallback(presenter));
    }

    public final void showProgress(boolean showProgress) {
        // Nothing happens unless f0() holds and V is non-null, so a null V never reaches
        // findViewById.
        if (this.f0() && this.V != null) {
            ProgressBar progressBar = this.V.findViewById(R.id.bralerex_progress);
            if (showProgress) {
                progressBar.setVisibility(View.VISIBLE);
            } else {
                // INVISIBLE keeps the bar's layout space, so hiding it does not shift the other
                // views.
                progressBar.setVisibility(View.INVISIBLE);
            }
        }
    }
}
