/*
 * Routes the biometric path into the same send method as the typed path. onPinDecrypted's default
 * passes the pin and command unchanged to sendModeRequest, which implementors supply.
 */
package modes;

import app.core.VehicleCommand;

import pin.PinCallback;

/**
 * Sends a transport or service mode request with the user's PIN, whether typed or decrypted by
 * the biometric prompt.
 */
public interface ModeRequestListener extends PinCallback {

    void sendModeRequest(String pin, VehicleCommand command);

    @Override
    default void onPinDecrypted(String pin, VehicleCommand command) {
        sendModeRequest(pin, command);
    }
}
