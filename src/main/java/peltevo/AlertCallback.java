/*
 * Handles the result of a guardian alert fetch for the fragment behind a presenter. The progress
 * bar is hidden first. On 200 the clear-alert button is shown or hidden depending on whether an
 * alert exists, and an existing alert also opens a warning dialog saying how long ago the
 * violation happened. A 204 leaves the screen as it is, while any other code or a transport
 * failure shows the alert error, which in turn refetches status.
 */
package peltevo;

import android.text.format.DateUtils;
import android.view.View;

import app.dialog.WarningDialog;

import retrofit2.Response;

import java.util.Date;

import no.zenroro.wattcat.R;
import no.zenroro.wattcat.data.jlr.peltevo.GuardianAlert;

public final class AlertCallback implements retrofit2.Callback<GuardianAlert> {
    /**
     * Its view is cast to PelteVoFragment in every callback, so it must be that class.
     */
    public final PelteVoPresenter presenter;

    public AlertCallback(final PelteVoPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public final void onResponse(final retrofit2.Call<GuardianAlert> call, final Response<GuardianAlert> response) {
        ((PelteVoFragment) presenter.fragment).setProgressVisible(false);
        switch (response.code()) {
            case 200:
                final GuardianAlert alertResponse = response.body();

                final PelteVoFragment fragment = (PelteVoFragment) presenter.fragment;
                if (!alertResponse.isEmpty()) {
                    // Show the clear button and tell the user when the alert was raised
                    fragment.binding.submitButton.setVisibility(View.VISIBLE);
                    final Date violationDate = alertResponse.getViolationTime();
                    // The time is relative to now; for example, a violation two hours back reads
                    // like "2 hours ago". It becomes the format argument of the dialog text.
                    final CharSequence relativeTime = DateUtils.getRelativeTimeSpanString(
                            fragment.W(), violationDate.getTime());
                    final String title = fragment.a0(R.string.guardian_mode_alert_dialog_title);
                    final String text = fragment.Z().getString(R.string.guardian_mode_alert_dialog_text, relativeTime);
                    final WarningDialog dialog = new WarningDialog(title, text);
                    dialog.show(fragment.Y(), "guardian_mode_alert_dialog");
                } else {
                    // INVISIBLE rather than GONE keeps the button's space in the layout.
                    fragment.binding.submitButton.setVisibility(View.INVISIBLE);
                }
                break;
            // No content: progress is already hidden and the button keeps whatever visibility it
            // had.
            case 204:
                break;
            default:
                ((PelteVoFragment) presenter.fragment).showAlertError();
        }
    }

    @Override
    public final void onFailure(final retrofit2.Call<GuardianAlert> call, final Throwable t) {
        ((PelteVoFragment) presenter.fragment).setProgressVisible(false);
        ((PelteVoFragment) presenter.fragment).showAlertError();
    }
}
