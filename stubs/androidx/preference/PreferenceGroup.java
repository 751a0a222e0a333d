// Stand-in for AndroidX Preference (androidx.preference:preference): a preference holding others (a category or a screen); H = findPreference.
package androidx.preference;

import android.content.Context;
import android.widget.LinearLayout;

import java.util.ArrayList;
import java.util.List;

public class PreferenceGroup extends Preference {

    final List<Preference> children = new ArrayList<>();

    public PreferenceGroup(Context context) {
        super(context);
    }

    public void addPreference(Preference preference) {
        // Children are appended in call order with no return value, while AndroidX places a child
        // by its order value and returns a boolean.
        children.add(preference);
        if (manager != null) {
            preference.u(manager);
        }
    }

    /** The preference with this key in this group or below it, or null. */
    public Preference H(CharSequence key) {
        if (key == null) {
            return null;
        }
        if (key.toString().equals(this.key)) {
            return this;
        }
        for (Preference child : children) {
            Preference found = child instanceof PreferenceGroup ? ((PreferenceGroup) child).H(key)
                    : key.toString().equals(child.key) ? child : null;
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    @Override
    public void u(PreferenceManager preferenceManager) {
        super.u(preferenceManager);
        for (Preference child : children) {
            child.u(preferenceManager);
        }
    }

    @Override
    public void x() {
        for (Preference child : children) {
            child.x();
        }
    }

    @Override
    void addViews(LinearLayout list) {
        if (title != null) {
            addHeader(list);
        }
        addChildViews(list);
    }

    void addChildViews(LinearLayout list) {
        for (Preference child : children) {
            child.addViews(list);
        }
    }
}
