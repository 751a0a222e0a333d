/*
 * Completes a guardian mode disable request. The progress bar is always hidden. Any status other
 * than 204, or a failed call, shows the disable error, which also refetches status so the toggle
 * returns to the server's state.
 */
package peltevo;

import retrofit2.Response;

public final class DisableCallback implements retrofit2.Callback<Void> {
    public final PelteVoPresenter presenter;

    public DisableCallback(final PelteVoPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public final void onResponse(final retrofit2.Call<Void> call, final Response<Void> response) {
        ((PelteVoFragment) presenter.fragment).setProgressVisible(false);
        if (response.code() != 204) ((PelteVoFragment) presenter.fragment).showDisabledError();
    }

    @Override
    public final void onFailure(final retrofit2.Call<Void> call, final Throwable t) {
        ((PelteVoFragment) presenter.fragment).setProgressVisible(false);
        ((PelteVoFragment) presenter.fragment).showDisabledError();
    }
}
