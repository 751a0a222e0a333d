/*
 * Puts the formatted address from a reverse geocode reply into the dashboard's position text and
 * makes that text visible. A non-200 status is ignored without feedback, while a transport failure
 * shows an error snackbar.
 */
package app.dashboard;

import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import retrofit2.Response;

import no.zenroro.wattcat.R;
import no.zenroro.wattcat.data.jlr.geocode.ReverseGeoCodeResponse;

import retrofit2.Call;
import retrofit2.Callback;

import app.ui.SnackbarHelper;

public final class ReverseGeocodeCallback implements Callback<ReverseGeoCodeResponse> {
    public final VehicleLockController controller;

    public ReverseGeocodeCallback(VehicleLockController controller) {
        this.controller = controller;
    }

    @Override
    public void onResponse(Call<ReverseGeoCodeResponse> call, Response<ReverseGeoCodeResponse> response) {
        if (response.code() == 200) {
            final String formattedAddress = response.body().getFormattedAddress();
            final Fragment fragment = (DashboardFragment) controller.host;
            if (fragment.f0()) {
                final View view = fragment.getView();
                // getView() can return null even when f0() is true, so the view is checked before
                // dashboard_position_text is looked up.
                if (view != null) {
                    final TextView positionText = view.findViewById(R.id.dashboard_position_text);
                    positionText.setText(formattedAddress);
                    // Visibility is only set after a successful lookup, so until then the text
                    // keeps whatever visibility it had.
                    positionText.setVisibility(View.VISIBLE);
                }
            }
        }
    }

    @Override
    public void onFailure(Call<ReverseGeoCodeResponse> call, Throwable error) {
        final Fragment fragment = (DashboardFragment) controller.host;
        if (!fragment.f0()) return;
        final String text = fragment.getString(R.string.dashboard_reverse_geocode_error);
        SnackbarHelper.show(fragment.getView(), text);
    }
}
