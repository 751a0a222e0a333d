// Stand-in for AndroidX Preference (androidx.preference:preference): the root of a preference XML, shown as the list of its preferences.
package androidx.preference;

import android.content.Context;

public class PreferenceScreen extends PreferenceGroup {

    public PreferenceScreen(Context context) {
        super(context);
    }
}
