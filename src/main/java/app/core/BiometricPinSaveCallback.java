/*
 * Completes biometric enrollment once the prompt succeeds. It encrypts the PIN it was constructed
 * with, using the authenticated cipher from the result. It then writes that PIN under "userPin"
 * and sets "use_biometrics" to true in the default shared preferences, the same keys
 * BiometricHelper reads when unlocking.
 */
package app.core;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.View;

import androidx.biometric.BiometricPrompt;

import javax.crypto.Cipher;

import ui.SnackbarHelper;

/**
 * Stores the PIN encrypted with the authenticated cipher and turns biometrics on.
 */
public final class BiometricPinSaveCallback extends BiometricPrompt.a_2 {
    public final View view;
    public final Context context;
    public final String pin;

    public BiometricPinSaveCallback(Context context, String pin, View view) {
        this.context = context;
        this.pin = pin;
        this.view = view;
    }

    @Override
    public final void a(BiometricPrompt.b_2 result) {
        Cipher cipher = result.a.b;
        SharedPreferences prefs = context.getSharedPreferences(
                androidx.preference.e_2.a(context), Context.MODE_PRIVATE);
        try {
            // encryptCredentials appends the cipher's IV after the ciphertext, which is where
            // createDecryptCipher later reads it from during unlock.
            String encryptedPin = KeystoreCrypto.encryptCredentials(pin, cipher);
            prefs.edit().putString("userPin", encryptedPin).apply();
            prefs.edit().putBoolean("use_biometrics", true).apply();
        } catch (Exception e) {
            SnackbarHelper.showSnackbar(view, e.getMessage());
            BiometricHelper.clearBiometricPin(context);
        }
    }
}
