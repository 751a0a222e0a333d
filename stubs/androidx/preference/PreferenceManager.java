// Stand-in for AndroidX Preference (androidx.preference:preference): the default preferences, and the manager a preference screen writes through (d = editor while e = no-commit, g = the current screen).
package androidx.preference;

import android.content.Context;
import android.content.SharedPreferences;

public class PreferenceManager {

    public SharedPreferences.Editor d;
    public boolean e;
    public PreferenceScreen g;

    private final SharedPreferences preferences;

    public PreferenceManager(Context context) {
        this.preferences = getDefaultSharedPreferences(context);
    }

    public static String a(Context context) {
        return context.getPackageName() + "_preferences";
    }

    public static String getDefaultSharedPreferencesName(Context context) {
        return a(context);
    }

    public static SharedPreferences getDefaultSharedPreferences(Context context) {
        return context.getSharedPreferences(a(context), Context.MODE_PRIVATE);
    }

    public SharedPreferences getSharedPreferences() {
        return preferences;
    }

    /** While e (no-commit) is set, all writes gather in one editor (d) that the caller applies. */
    SharedPreferences.Editor getEditor() {
        if (!e) {
            return preferences.edit();
        }
        if (d == null) {
            d = preferences.edit();
        }
        return d;
    }
}
