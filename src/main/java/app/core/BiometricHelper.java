/*
 * Runs the biometric PIN flows on top of KeystoreCrypto and the default shared preferences, where
 * the encrypted PIN is kept under "userPin" and the on/off flag under "use_biometrics". Enrollment
 * first round-trips a sample through the credentials key. It offers the enable dialog only when
 * the keystore works, the device can do biometrics, biometrics are off and no PIN is stored.
 * Unlock builds a decrypt cipher on the biometrics key from the IV at the tail of the stored PIN.
 * After authentication it decrypts the PIN and passes it, with a VehicleCommand, to the callback.
 * A failure in either step shows the error and calls clearBiometricPin.
 */
package app.core;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Build;
import android.text.TextUtils;
import android.view.View;

import androidx.biometric.BiometricPrompt;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentActivity;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import javax.crypto.Cipher;

import app.dialog.EnableBiometricsDialog;

import pin.PinCallback;

import no.zenroro.wattcat.R;

import ui.SnackbarHelper;

/**
 * Manages biometric authentication flows:
 * enrollment dialog, unlock prompt, credential storage, and cleanup.
 */
public final class BiometricHelper {

    // ------------------------------------------------------------------ //
    //  Prompt Configuration
    // ------------------------------------------------------------------ //

    public static BiometricPrompt.d_2 createPromptInfo(
            Context context, String title, String description) {
        // The cancel label is read before any check so that its emptiness can be validated
        // together with the other arguments.
        String cancelLabel = context.getString(R.string.charging_log_session_new_cancel);

        if (TextUtils.isEmpty(title)) {
            throw new IllegalArgumentException("Title must be set and non-empty.");
        }

        // Throws when the authenticator combination in DefaultFlags.DEFAULT_VALUE is rejected for
        // the running API level; the message names both.
        if (!androidx.biometric.d_2.b(DefaultFlags.DEFAULT_VALUE)) {
            throw new IllegalArgumentException(
                    "Authenticator combination is unsupported on API "
                            + Build.VERSION.SDK_INT + ": "
                            + DefaultFlags.DEFAULT_VALUE);
        }
        if (TextUtils.isEmpty(cancelLabel)) {
            throw new IllegalArgumentException("Negative text must be set and non-empty.");
        }
        return new BiometricPrompt.d_2(title, description, cancelLabel);
    }

    // ------------------------------------------------------------------ //
    //  Biometric Unlock
    // ------------------------------------------------------------------ //

    /**
     * Launches the biometric prompt to authenticate and decrypt the stored
     * PIN, then hands it to the callback together with the requested vehicle command.
     */
    public static void unlockWithBiometrics(
            String title,
            androidx.fragment.app.FragmentActivity activity,
            View view,
            VehicleCommand command,
            final PinCallback callback) {

        // With no activity there is nothing to host the prompt, and with no view there is nowhere
        // to show errors, so the call does nothing.
        if (activity == null || view == null) return;

        // Authentication callbacks run on this single background thread rather than on the main
        // thread.
        ExecutorService executor = Executors.newSingleThreadExecutor();
        Context appContext = activity.getApplicationContext();
        SharedPreferences prefs = appContext.getSharedPreferences(
                androidx.preference.e_2.a(appContext), Context.MODE_PRIVATE);

        BiometricPrompt biometricPrompt = new BiometricPrompt(activity, executor,
                new BiometricPrompt.a_2() {
                    @Override
                    public final void a(BiometricPrompt.b_2 result) {
                        // The Cipher carried by the successful result is the one used to decrypt;
                        // the biometrics key is generated with user authentication required.
                        Cipher cipher = result.a.b;
                        SharedPreferences sp = appContext.getSharedPreferences(
                                androidx.preference.e_2.a(appContext), Context.MODE_PRIVATE);
                        try {
                            // The stored PIN is read again at callback time rather than reusing
                            // the value read when the prompt was started.
                            String decryptedPin = KeystoreCrypto.decryptCredentials(
                                    sp.getString("userPin", ""), cipher);
                            callback.onPinDecrypted(decryptedPin, command);
                        } catch (Exception e) {
                            SnackbarHelper.showSnackbar(view, e.getMessage());
                            BiometricHelper.clearBiometricPin(appContext);
                        }
                    }
                });

        // Building the prompt info or the cipher can fail, for example on an empty title or a
        // keystore error, and either failure is handled the same way as a failed decryption.
        try {
            BiometricPrompt.d_2 promptInfo = createPromptInfo(appContext, title, appContext.getString(R.string.dashboard_biometric_text));
            // The IV comes from the last 12 bytes of the stored PIN, so the cipher is set up to
            // match the one that encrypted it under the biometrics alias.
            Cipher cipher = KeystoreCrypto.createDecryptCipher(prefs.getString("userPin", ""), "WattCat_Biometrics_Key");
            biometricPrompt.a(promptInfo, new BiometricPrompt.c_2(cipher));

        } catch (Exception e) {
            SnackbarHelper.showSnackbar(view, e.getMessage());
            clearBiometricPin(appContext);
        }
    }

    // ------------------------------------------------------------------ //
    //  Enrollment
    // ------------------------------------------------------------------ //

    /**
     * Presents the biometric enrollment dialog to the user if biometrics
     * are available on the device and not already enrolled.
     */
    public static void showBiometricEnrollment(
            Context context, String title,
            androidx.fragment.app.n targetFragment,
            FragmentManager fragmentManager) {

        // A null context returns without showing anything.
        if (context == null) return;

        boolean keystoreAvailable = false;
        try {
            // Encrypting and decrypting with a null cipher uses the credentials key rather than
            // the biometrics key, so this only proves the keystore works. Any exception leaves
            // keystoreAvailable false.
            String sample = "I-Pace is amazing!";
            String encrypted = KeystoreCrypto.encryptCredentials(sample, null);
            keystoreAvailable = sample.equals(KeystoreCrypto.decryptCredentials(encrypted, null));
        } catch (Exception ignored) {
        }

        if (keystoreAvailable) {
            SharedPreferences prefs = context.getSharedPreferences(
                    androidx.preference.e_2.a(context), Context.MODE_PRIVATE);

            // True only when the check returns BIOMETRIC_SUCCESS; any other result counts as no
            // usable hardware.
            boolean hasHardware =
                    new androidx.biometric.r_2(
                            new androidx.biometric.r_2.c_2(context))
                            .a() == androidx.biometric.r_2.BIOMETRIC_SUCCESS;

            boolean alreadyEnabled = prefs.getBoolean("use_biometrics", false);
            boolean noPinStored = prefs.getString("userPin", "").isEmpty();

            // The dialog is shown only when all three hold, so a user who already enabled
            // biometrics or has a stored PIN is not asked again.
            if (hasHardware && !alreadyEnabled && noPinStored) {
                EnableBiometricsDialog dialog = new EnableBiometricsDialog(title);
                dialog.M0(337, targetFragment);
                dialog.show(fragmentManager, "biometrics_enrollment_dialog");
            }
        }
    }

    // ------------------------------------------------------------------ //
    //  Cleanup
    // ------------------------------------------------------------------ //

    /**
     * Removes stored PIN and disables the biometrics preference.
     */
    public static void clearBiometricPin(Context context) {
        if (context == null) return;

        SharedPreferences prefs = context.getSharedPreferences(
                androidx.preference.e_2.a(context), Context.MODE_PRIVATE);
        // These are two separate edits, each applied asynchronously; after both, unlock and
        // enrollment treat biometrics as never set up.
        prefs.edit().putString("userPin", "").apply();
        prefs.edit().putBoolean("use_biometrics", false).apply();
    }
}
