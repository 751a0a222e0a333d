// Stand-in for AndroidX Preference (androidx.preference:preference): a fragment showing the current preference screen as a scrolling list of rows; P0 = onCreatePreferences, n0 = its manager, p0 = a screen is set, q0 = the list exists, s0 = the handler whose message 1 binds the screen.
package androidx.preference;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.fragment.app.Fragment;

public abstract class PreferenceFragmentCompat extends Fragment {

    public static final String ARG_PREFERENCE_ROOT = "androidx.preference.PreferenceFragmentCompat.PREFERENCE_ROOT";
    private static final int MSG_BIND_PREFERENCES = 1;

    public PreferenceManager n0;
    public boolean p0;
    public boolean q0;
    public final Handler s0 = new Handler(Looper.getMainLooper(), message -> {
        if (message.what == MSG_BIND_PREFERENCES) {
            bindPreferences();
        }
        return true;
    });
    private LinearLayout list;

    /** Sets the preference screen to show (onCreatePreferences); rootKey names a nested screen, or is null. */
    public abstract void P0(String rootKey);

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        n0 = new PreferenceManager(getContext());
        Bundle arguments = v;
        // The saved state is not passed on, while AndroidX's onCreatePreferences takes it as its
        // first argument, ahead of rootKey.
        P0(arguments != null ? arguments.getString(ARG_PREFERENCE_ROOT) : null);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Context context = inflater.getContext();
        // A ScrollView of plain rows stands here where AndroidX uses a RecyclerView list.
        ScrollView scroll = new ScrollView(context);
        list = new LinearLayout(context);
        list.setOrientation(LinearLayout.VERTICAL);
        scroll.addView(list, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        if (p0) {
            bindPreferences();
        }
        q0 = true;
        return scroll;
    }

    private void bindPreferences() {
        if (list == null || n0 == null || n0.g == null) {
            return;
        }
        list.removeAllViews();
        n0.g.addChildViews(list);
    }
}
