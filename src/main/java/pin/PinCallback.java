/*
 * Delivers a decrypted PIN together with the command it unlocks.
 */
package pin;

import app.core.VehicleCommand;

/**
 * Told the PIN the biometric prompt decrypted, with the command it was asked for.
 */
public interface PinCallback {

    void onPinDecrypted(String pin, VehicleCommand command);
}
