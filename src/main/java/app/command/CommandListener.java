/*
 * Maps the two PIN routes onto two methods. A PIN decrypted by the biometric prompt goes to
 * onCommandRequested, and a PIN submitted in the dialog goes to onCommandSent. Both receive the
 * PIN and the command unchanged.
 */
package app.command;

import app.core.VehicleCommand;

import app.dialog.TokenPinDialog;

import pin.PinCallback;

/**
 * The dashboard's lock commands: requested with a PIN from the biometric prompt, or sent with one
 * typed into the PIN dialog (which then offers biometric enrolment).
 */
public interface CommandListener extends PinCallback, TokenPinDialog.TokenPinListener {

    void onCommandRequested(String pin, VehicleCommand command);

    void onCommandSent(String pin, VehicleCommand command);

    @Override
    default void onPinSubmitted(String pin, VehicleCommand command) {
        onCommandSent(pin, command);
    }

    @Override
    default void onPinDecrypted(String pin, VehicleCommand command) {
        onCommandRequested(pin, command);
    }
}
