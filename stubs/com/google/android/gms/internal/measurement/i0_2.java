// Stand-in for Tink's SharedPrefKeysetReader (merged under this odd name): reads the stored
// (encrypted) keyset from the app's keyset preferences.
package com.google.android.gms.internal.measurement;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Base64;

public class i0_2 {

    public static final String PREFS = "wattcat_tink_keyset";
    public static final String KEY = "keyset";

    private final SharedPreferences prefs;

    public i0_2(Context context) {
        prefs = context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }

    /** The stored keyset bytes, or null when none was written yet. */
    public byte[] read() {
        // This gives null when nothing is stored and decodes Base64, while Tink's
        // SharedPrefKeysetReader throws FileNotFoundException and decodes hex.
        String stored = prefs.getString(KEY, null);
        return stored == null ? null : Base64.decode(stored, Base64.NO_WRAP);
    }
}
