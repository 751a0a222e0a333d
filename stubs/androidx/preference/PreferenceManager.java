// Stand-in for AndroidX Preference (androidx.preference:preference): the default preferences name.
package androidx.preference;

import android.content.Context;
import android.content.SharedPreferences;

public class PreferenceManager {

    public static String a(Context context) {
        return context.getPackageName() + "_preferences";
    }

    public static String getDefaultSharedPreferencesName(Context context) {
        return a(context);
    }

    public static SharedPreferences getDefaultSharedPreferences(Context context) {
        return context.getSharedPreferences(a(context), Context.MODE_PRIVATE);
    }
}
