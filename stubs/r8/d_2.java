// Stand-in for Tink's SharedPrefKeysetWriter (short name): stores the (encrypted) keyset where
// com.google.android.gms.internal.measurement.i0_2 reads it.
package r8;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Base64;

import com.google.android.gms.internal.measurement.i0_2;

import java.io.IOException;

/**
 * Stores Base64 text under fixed names from i0_2, unlike Tink's writer, which takes those names
 * and stores hex.
 */
public class d_2 {

    private final SharedPreferences prefs;

    public d_2(Context context) {
        prefs = context.getSharedPreferences(i0_2.PREFS, Context.MODE_PRIVATE);
    }

    public void write(byte[] keyset) throws IOException {
        if (!prefs.edit().putString(i0_2.KEY, Base64.encodeToString(keyset, Base64.NO_WRAP)).commit()) {
            throw new IOException("could not store the keyset");
        }
    }
}
