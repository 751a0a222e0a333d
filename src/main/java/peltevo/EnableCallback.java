package peltevo;

import ie.a0_2;

public final class EnableCallback implements ie.d_2<Void> {
    public final PelteVoPresenter presenter;

    public EnableCallback(final PelteVoPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public final void a(final ie.b_2<Void> call, final a0_2<Void> response) {
        ((PelteVoFragment) presenter.fragment).setProgressVisible(false);
        // Only 201 counts as success. Any other code shows the error, which also refetches the
        // status.
        if (response.a.s != 201) ((PelteVoFragment) presenter.fragment).showEnabledError();
    }

    @Override
    public final void b(final ie.b_2<Void> call, final Throwable t) {
        ((PelteVoFragment) presenter.fragment).setProgressVisible(false);
        ((PelteVoFragment) presenter.fragment).showEnabledError();
    }
}
