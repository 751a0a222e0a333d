/*
 * Click handler whose action depends on mode: 0 starts DeparturesActivity through owner.N0, and
 * any other value shows an authenticating message in a snackbar, then asks owner.presenter to
 * authenticate with the stored VIN and PIN for "ECC".
 */
package app.dashboard;

import android.content.Intent;
import android.view.View;

import no.zenroro.wattcat.R;
import no.zenroro.wattcat.departures.DeparturesActivity;

import ui.SnackbarHelper;

public final class NavigationClickListener implements View.OnClickListener {
    public final DashboardFragment owner;
    public final int mode;

    @Override
    public final void onClick(View view) {

        if (this.mode == 0) {
            owner.N0(new Intent(owner.U(), DeparturesActivity.class), null);
        }
        else  {
            String text =owner.a0(R.string.dashboard_authenticating_climate);
            SnackbarHelper.show(owner.V, text);
            // VIN and PIN are read from prefs on every click.
            owner.presenter.authenticate(owner.prefs.getVin(), owner.prefs.getPin(), "ECC");

        }
    }

    public NavigationClickListener(DashboardFragment owner,int mode) {
        super();
        this.mode= mode;
        this.owner = owner;
    }
}
