package peltevo;

import ie.a0_2;

/**
 * Handles the answer to clearing the Guardian Mode alert: 204 turns the button into a green tick
 * and refetches the alert; anything else reverts the button and shows the delete error.
 */
public final class DeleteAlertCallback implements ie.d_2<Void> {
    public final PelteVoPresenter presenter;

    public DeleteAlertCallback(final PelteVoPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public final void a(final ie.b_2<Void> call, final a0_2<Void> response) {
        PelteVoFragment fragment = (PelteVoFragment) presenter.fragment;
        if (response.a.s == 204) {
            fragment.setButtonState(false, true);
        } else {
            fragment.setButtonState(false, false);
            fragment.showDeleteError();
        }
    }

    @Override
    public final void b(final ie.b_2<Void> call, final Throwable t) {
        PelteVoFragment fragment = (PelteVoFragment) presenter.fragment;
        fragment.setButtonState(false, false);
        fragment.showDeleteError();
    }
}
