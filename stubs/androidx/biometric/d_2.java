// Stand-in for AndroidX Biometric (androidx.biometric:biometric) authenticator utilities under their short name: b = isSupportedCombination.
package androidx.biometric;

public final class d_2 {

    private static final int BIOMETRIC_STRONG = 0x000F;
    private static final int BIOMETRIC_WEAK = 0x00FF;
    private static final int DEVICE_CREDENTIAL = 0x8000;

    /**
     * True for the authenticator sets a prompt accepts: none given (0, the default biometric), strong or
     * weak biometrics, the device credential, or a biometric with the device credential.
     */
    public static boolean b(int authenticators) {
        switch (authenticators) {
            case 0:
            case DEVICE_CREDENTIAL:
            case BIOMETRIC_STRONG:
            case BIOMETRIC_WEAK:
            case BIOMETRIC_WEAK | DEVICE_CREDENTIAL:
            case BIOMETRIC_STRONG | DEVICE_CREDENTIAL:
                return true;
            default:
                return false;
        }
    }
}
