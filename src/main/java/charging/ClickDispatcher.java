/*
 * Routes a click to one of three actions chosen by kind. Kind 0 opens the maximum state of charge
 * info dialog on a ChargingFragment, 1 filters trips on a TripsBatchDeleteDialog, and any other
 * value dismisses a PopupController.
 */
package charging;

import android.view.View;

import app.dialog.InfoDialog;
import app.dialog.TripsBatchDeleteDialog;
import popup.PopupController;

import no.zenroro.wattcat.R;

public final class ClickDispatcher implements View.OnClickListener {
    public final int kind;
    /**
     * Cast to the type that kind selects; a mismatched pair throws ClassCastException on click.
     */
    public final Object target;

    public ClickDispatcher(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 0: {
                ChargingFragment chargingFragment = (ChargingFragment) target;
                InfoDialog infoDialog = new InfoDialog(chargingFragment.getString(R.string.charging_max_soc_info_title), chargingFragment.getString(R.string.charging_max_soc_info_text));
                infoDialog.M0(2, chargingFragment);
                infoDialog.show(chargingFragment.Y(), "charging_max_soc_info");
                return;
            }
            case 1: {
                TripsBatchDeleteDialog deleteDialog = (TripsBatchDeleteDialog) target;
                deleteDialog.filterTrips(true);
                return;
            }
            default: {
                PopupController popupController = (PopupController) target;
                popupController.dismiss();
                return;
            }
        }
    }
}
