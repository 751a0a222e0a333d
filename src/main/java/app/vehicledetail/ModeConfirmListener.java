// App code: told the end date picked for transport or service mode and sends the enable command
// with the token that was refreshed for it.
package app.vehicledetail;

import java.util.Date;

import app.core.VehicleCommand;
import no.zenroro.wattcat.data.jlr.service.JlrAuthToken;

public class ModeConfirmListener implements j4.i_2.c_2 {

    private final VehicleDetailFragment fragment;
    private final VehicleCommand command;
    /**
     * The token is fixed when the listener is built and is passed unchanged to whichever enable
     * call runs.
     */
    private final JlrAuthToken token;

    public ModeConfirmListener(VehicleDetailFragment fragment, VehicleCommand command, JlrAuthToken token) {
        this.fragment = fragment;
        this.command = command;
        this.token = token;
    }

    @Override
    public void e(Date endDate) {
        // The VIN is read from the fragment's settings when the date arrives, not when the
        // listener is created.
        String vin = fragment.vehicleSettings.getSelectedVin();
        // Only the two enable commands act; any other command leaves the picked date unused and
        // nothing is sent.
        if (command == VehicleCommand.SERVICE_MODE_ENABLE) {
            fragment.modeController.enableServiceMode(vin, endDate, token);
        } else if (command == VehicleCommand.TRANSPORT_MODE_ENABLE) {
            fragment.modeController.enableTransportMode(vin, endDate, token);
        }
    }
}
