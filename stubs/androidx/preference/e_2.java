// Stand-in for AndroidX Preference (androidx.preference:preference): short name of PreferenceManager (a(Context) = the default preferences name).
package androidx.preference;

import android.content.Context;

public class e_2 extends PreferenceManager {

    public e_2(Context context) {
        super(context);
    }
}
