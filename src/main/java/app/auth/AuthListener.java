/*
 * Only onPinDecrypted gets a default here: it hands the PIN and command unchanged to logAction,
 * which implementers supply.
 */
package app.auth;

import app.core.VehicleCommand;

import pin.PinCallback;

/**
 * Runs a Guardian Mode command with the user's PIN, whether typed or decrypted by the biometric
 * prompt.
 */
public interface AuthListener extends PinCallback {

    void logAction(String pin, VehicleCommand command);

    @Override
    default void onPinDecrypted(String pin, VehicleCommand command) {
        logAction(pin, command);
    }
}
