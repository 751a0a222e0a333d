package app.core;

/**
 * Vehicle actions passed on together with the user's PIN.
 */
public enum VehicleCommand {
    /**
     * Handed back unchanged with the decrypted PIN by unlockWithBiometrics.
     */
    TRANSPORT_MODE_ENABLE,
    TRANSPORT_MODE_DISABLE,
    SERVICE_MODE_ENABLE,
    SERVICE_MODE_DISABLE,
    VEHICLE_LOCK,
    VEHICLE_UNLOCK,
    GUARDIAN_MODE_ENABLE,
    GUARDIAN_MODE_DISABLE,
    GUARDIAN_MODE_ALERT_CLEAR
}
