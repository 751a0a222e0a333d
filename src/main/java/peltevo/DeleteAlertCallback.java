/*
 * Receives the answer to the alert-clearing DELETE and updates the Guardian Mode screen through
 * the presenter's fragment. Only status 204 counts as success; any other code, 200 included, takes
 * the same path as a network failure.
 */
package peltevo;

import retrofit2.Response;

/**
 * Handles the answer to clearing the Guardian Mode alert: 204 turns the button into a green tick
 * and refetches the alert; anything else reverts the button and shows the delete error.
 */
public final class DeleteAlertCallback implements retrofit2.Callback<Void> {
    public final PelteVoPresenter presenter;

    public DeleteAlertCallback(final PelteVoPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public final void onResponse(final retrofit2.Call<Void> call, final Response<Void> response) {
        // The presenter's view is cast on each answer, so it must be a PelteVoFragment when the
        // callback fires.
        PelteVoFragment fragment = (PelteVoFragment) presenter.fragment;
        if (response.code() == 204) {
            fragment.setButtonState(false, true);
        } else {
            fragment.setButtonState(false, false);
            fragment.showDeleteError();
        }
    }

    @Override
    public final void onFailure(final retrofit2.Call<Void> call, final Throwable t) {
        PelteVoFragment fragment = (PelteVoFragment) presenter.fragment;
        fragment.setButtonState(false, false);
        fragment.showDeleteError();
    }
}
