/*
 * Wraps the app's default shared preferences and encrypts most of the strings it stores. Tokens,
 * user ids, email, device id and the selected VIN go through encrypt on write and decrypt on read.
 * Both build a CredentialVault on each call and pass the "intanceId" preference bytes with the
 * data. Unit settings and the charge limit are stored as plain values. logout resets the session
 * values, clears the biometric PIN and returns the user to the login screen.
 */
package app.core;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.util.Base64;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;

import no.zenroro.wattcat.data.auth.IncontrolAuth;
import no.zenroro.wattcat.data.here.auth.HereAuth;
import no.zenroro.wattcat.login.LoginActivity;

/**
 * Session storage in the default shared preferences; tokens and identifiers
 * are encrypted with {@link CredentialVault}.
 * Handles encryption/decryption of tokens, vehicle selection, and user preferences.
 */
public final class SessionStore {

    public final Context context;
    public final SharedPreferences prefs;
    /** The same preferences under the names other callers use. */
    public final SharedPreferences preferences;
    /**
     * All three fields point to the one preferences object opened in the constructor, so a write
     * through any of them is seen by the others.
     */
    public final SharedPreferences sharedPreferences;

    public SessionStore(Context context) {
        this.context = context;
        this.prefs = context.getSharedPreferences(androidx.preference.e_2.a(context), Context.MODE_PRIVATE);
        this.preferences = prefs;
        this.sharedPreferences = prefs;
    }

    // ------------------------------------------------------------------ //
    //  Token Getters
    // ------------------------------------------------------------------ //

    public String getAccessToken() {
        // AuthInterceptor adds no auth headers when this returns empty, which covers a missing
        // token and a failed decryption alike.
        String encryptedToken = prefs.getString("accessToken", "");
        return decrypt(encryptedToken);
    }

    public String getHereAccessToken() {
        String encryptedToken = prefs.getString("here_access_token", "");
        return decrypt(encryptedToken);
    }

    // ------------------------------------------------------------------ //
    //  Vehicle Selection
    // ------------------------------------------------------------------ //

    public int getMaxSoc() {
        // Defaults to 100 when no limit has been stored.
        return prefs.getInt("max_soc", 100);
    }

    public String getSelectedVin() {
        return decrypt(prefs.getString("selectedVin", ""));
    }

    // ------------------------------------------------------------------ //
    //  Preference Getters
    // ------------------------------------------------------------------ //

    public String getDistanceUnit() {
        return prefs.getString("unit_distance", "km");
    }

    public String getTemperatureUnit() {
        return prefs.getString("unit_temperature", "celsius");
    }

    // ------------------------------------------------------------------ //
    //  User Identity
    // ------------------------------------------------------------------ //

    public String getUserEmail() {
        return decrypt(prefs.getString("userEmail", ""));
    }

    public String getUserId() {
        return decrypt(prefs.getString("userId", ""));
    }

    // ------------------------------------------------------------------ //
    //  Token Persistence
    // ------------------------------------------------------------------ //

    public void saveIncontrolAuth(IncontrolAuth auth) {
        // Only the two tokens are encrypted; the expiration time is stored as a plain long.
        prefs.edit().putString("accessToken", encrypt(auth.getAccessToken())).apply();
        prefs.edit().putString("refreshToken", encrypt(auth.getRefreshToken())).apply();
        prefs.edit().putLong("tokenExpiration", auth.getExpirationTime()).apply();
    }

    /**
     * All four values are encrypted, including the email, which is passed in separately from the
     * auth object.
     */
    public void saveHereAuth(HereAuth auth, String hereEmail) {
        prefs.edit().putString("here_access_token", encrypt(auth.getAccessToken())).apply();
        prefs.edit().putString("here_refresh_token", encrypt(auth.getRefreshToken())).apply();
        prefs.edit().putString("here_email", encrypt(hereEmail)).apply();
        prefs.edit().putString("here_user_id", encrypt(auth.getUserId())).apply();
    }

    // ------------------------------------------------------------------ //
    //  Session Cleanup
    // ------------------------------------------------------------------ //

    public void logout(Activity activity) {
        // Saving an empty IncontrolAuth overwrites both tokens with encrypted empty strings and
        // sets the expiration to 0.
        saveIncontrolAuth(new IncontrolAuth("", "", "", 0L, ""));
        prefs.edit().putString("userId", encrypt("")).apply();
        prefs.edit().putString("userEmail", encrypt("")).apply();
        prefs.edit().putString("deviceId", encrypt("")).apply();
        setSelectedVin("");
        // Biometric data is cleared before the login screen starts, so biometrics must be enrolled
        // again. finish removes the current activity so the user cannot go back to it.
        BiometricHelper.clearBiometricPin(activity.getApplicationContext());
        activity.startActivity(new Intent(activity, LoginActivity.class));
        activity.finish();
    }

    /**
     * logout calls this with an empty string, which is still stored in encrypted form.
     */
    public void setSelectedVin(String vin) {
        prefs.edit().putString("selectedVin", encrypt(vin)).apply();
    }

    public void setSelectedVehicle(String name) {
        prefs.edit().putString("currently_selected_vehicle_name", encrypt(name)).apply();
    }

    /**
     * getVin and getVehicleId both return the decrypted selected VIN.
     */
    public String getVin() {
        return getSelectedVin();
    }

    public String getVehicleId() {
        return getSelectedVin();
    }

    public String getPin() {
        return getUserId();
    }

    /**
     * Only decrypts the value; no formatting is applied.
     */
    public String formatVehicleName(String encryptedBase64) {
        return decrypt(encryptedBase64);
    }

    public String decodeStoredValue(String encryptedBase64) {
        return decrypt(encryptedBase64);
    }

    // ------------------------------------------------------------------ //
    //  Encryption
    // ------------------------------------------------------------------ //

    public String decrypt(String encryptedBase64) {
        // Without a context, or when the vault cannot be built, the result is an empty string.
        if (context != null) {
            CredentialVault vault = null;
            try {
                vault = new CredentialVault(context);
            } catch (GeneralSecurityException | IOException ignored) {
            }
            if (vault != null) {
                // encrypt and decrypt both pass these same instance-id bytes, so a value reads
                // back only while this preference keeps the value it had when the value was
                // written.
                String instanceId = prefs.getString("intanceId", "");
                try {
                    byte[] decrypted = vault.aead.decrypt(
                            Base64.decode(encryptedBase64, Base64.DEFAULT),
                            instanceId.getBytes(StandardCharsets.UTF_8));
                    return new String(decrypted, StandardCharsets.UTF_8);
                } catch (GeneralSecurityException ignored) {
                    return "";
                }
            }
        }
        return "";
    }

    public String encrypt(String plaintext) {
        if (context != null) {
            CredentialVault vault = null;
            try {
                vault = new CredentialVault(context);
            } catch (GeneralSecurityException | IOException ignored) {
            }
            if (vault != null) {
                String instanceId = prefs.getString("intanceId", "");
                try {
                    byte[] encrypted = vault.aead.encrypt(
                            plaintext.getBytes(StandardCharsets.UTF_8),
                            instanceId.getBytes(StandardCharsets.UTF_8));
                    // Base64.DEFAULT output may contain line breaks; decrypt decodes it with the
                    // same flag.
                    return Base64.encodeToString(encrypted, Base64.DEFAULT);
                } catch (GeneralSecurityException ignored) {
                    // On failure the caller gets an empty string and stores that in place of the
                    // value.
                    return "";
                }
            }
        }
        return "";
    }
}
