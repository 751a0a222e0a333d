/*
 * Fetches a vehicle's guardian mode status and applies it to the fragment. fetchStatus shows
 * progress and, on a 200 response, sets the toggle from the status, reattaches its listener,
 * enables it and updates the label. When the status is ACTIVE it also fetches the current alert
 * through AlertCallback. When a locale is found it fetches contact help through the fragment's
 * VehicleController. Other codes and failures hide progress and show the status error.
 */
package peltevo;

import androidx.appcompat.widget.SwitchCompat;

import app.util.LocaleUtils;
import app.vehicle.ContactInfoCallback;
import app.vehicle.VehicleController;

import retrofit2.Response;

import no.zenroro.wattcat.data.jlr.peltevo.PelteVoService;
import no.zenroro.wattcat.data.jlr.peltevo.PelteVoStatus;
import no.zenroro.wattcat.data.jlr.peltevo.Status;

/**
 * Every callback casts fragment to PelteVoFragment, so the view must be that class.
 */
public final class PelteVoPresenter {
    public final PelteVoService service;
    public final PelteVoView fragment;

    public PelteVoPresenter(final PelteVoService service, final PelteVoView fragment) {
        this.service = service;
        this.fragment = fragment;
    }

    public final void fetchStatus(final String vin) {
        ((PelteVoFragment) this.fragment).setProgressVisible(true);
        this.service.getStatus(vin).enqueue(new retrofit2.Callback<PelteVoStatus>() {
            @Override
            public final void onResponse(retrofit2.Call<PelteVoStatus> call, Response<PelteVoStatus> response) {
                ((PelteVoFragment) fragment).setProgressVisible(false);
                if (response.code() == 200) {
                    final PelteVoStatus status = response.body();
                    final PelteVoFragment view = (PelteVoFragment) fragment;
                    // The body is applied only while f0() is true and W() is non-null; otherwise
                    // only the progress bar is hidden.
                    if (view.f0() && view.W() != null) {
                        // Set the toggle without triggering its listener
                        view.binding.toggle.setOnCheckedChangeListener(null);
                        SwitchCompat toggle = view.binding.toggle;
                        // Any status other than ACTIVE, including a null one, unchecks the toggle.
                        toggle.setChecked(status.getStatus() == Status.ACTIVE);
                        // Reattached only after setChecked, so this update never reaches
                        // switchListener. The toggle is enabled only here.
                        view.binding.toggle.setOnCheckedChangeListener(view.switchListener);
                        view.binding.toggle.setEnabled(true);
                        view.updateToggleLabel();
                        // We got a successful response, fetch alerts if Guardian is enabled
                        if (status.getStatus() == Status.ACTIVE) {
                            // Uses the fragment's presenter field and the session's selected VIN
                            // rather than this instance and the vin argument.
                            PelteVoPresenter alertPresenter = view.pelteVoPresenter;
                            String selectedVin = view.session.getSelectedVin();
                            ((PelteVoFragment) alertPresenter.fragment).setProgressVisible(true);
                            alertPresenter.service.getGuardianAlert(selectedVin).enqueue(new AlertCallback(alertPresenter));
                        }
                        // Fetch contact information
                        if (LocaleUtils.getLocale(view.W()) != null) {
                            VehicleController controller = view.presenter;
                            String selectedVin = view.session.getSelectedVin();
                            String locale = LocaleUtils.getLocale(view.W());
                            controller.service.getContactHelp(selectedVin, locale)
                                    .enqueue(new ContactInfoCallback(controller));
                        }
                    }
                } else {
                    ((PelteVoFragment) fragment).showStatusError();
                }
            }

            @Override
            public final void onFailure(retrofit2.Call<PelteVoStatus> call, Throwable t) {
                ((PelteVoFragment) fragment).setProgressVisible(false);
                ((PelteVoFragment) fragment).showStatusError();
            }
        });
    }
}
