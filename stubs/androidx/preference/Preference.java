// Stand-in for AndroidX Preference (androidx.preference:preference): one setting from the preference XML, shown as a row (title, summary, a switch or check box for a boolean, a choice dialog for a list) and kept in the default SharedPreferences.
package androidx.preference;

import android.app.AlertDialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

public class Preference {

    /** How the row looks and what it stores, from the XML tag. */
    public enum Kind { PLAIN, SWITCH, CHECKBOX, LIST }

    protected final Context context;
    public Kind kind = Kind.PLAIN;
    public String key;
    public CharSequence title;
    public CharSequence summary;
    public String defaultValue;
    public CharSequence[] entries;
    public CharSequence[] entryValues;
    protected PreferenceManager manager;

    public Preference(Context context) {
        this.context = context;
    }

    /** Attaches this preference to the manager (onAttachedToHierarchy); a value not stored yet takes the default. */
    public void u(PreferenceManager preferenceManager) {
        manager = preferenceManager;
        if (key == null || defaultValue == null || preferenceManager.getSharedPreferences().contains(key)) {
            return;
        }
        SharedPreferences.Editor editor = preferenceManager.getEditor();
        if (kind == Kind.SWITCH || kind == Kind.CHECKBOX) {
            editor.putBoolean(key, Boolean.parseBoolean(defaultValue));
        } else {
            editor.putString(key, defaultValue);
        }
        if (!preferenceManager.e) {
            editor.apply();
        }
    }

    /** Called when the screen holding this preference is replaced (onDetached). */
    public void x() {
    }

    /** Builds this preference's row and adds it to the list. */
    void addViews(LinearLayout list) {
        // Rows are built by hand into a LinearLayout in this stub, while AndroidX inflates each
        // preference's layout resource into a RecyclerView holder.
        LinearLayout row = new LinearLayout(context);
        row.setOrientation(LinearLayout.HORIZONTAL);
        int pad = dp(16);
        row.setPadding(pad, dp(12), pad, dp(12));
        LinearLayout texts = new LinearLayout(context);
        texts.setOrientation(LinearLayout.VERTICAL);
        TextView titleView = new TextView(context);
        titleView.setText(title);
        titleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        texts.addView(titleView);
        TextView summaryView = new TextView(context);
        summaryView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        texts.addView(summaryView);
        row.addView(texts, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));
        SharedPreferences preferences = manager.getSharedPreferences();
        if (kind == Kind.SWITCH || kind == Kind.CHECKBOX) {
            CompoundButton button = kind == Kind.SWITCH ? new Switch(context) : new CheckBox(context);
            button.setChecked(preferences.getBoolean(key, Boolean.parseBoolean(defaultValue)));
            // The new value is stored at once, while AndroidX's two-state preferences first ask
            // the OnPreferenceChangeListener through callChangeListener and keep the old value
            // when it returns false.
            button.setOnCheckedChangeListener((b, checked) -> preferences.edit().putBoolean(key, checked).apply());
            row.addView(button);
            row.setOnClickListener(v -> button.toggle());
        } else if (kind == Kind.LIST) {
            row.setOnClickListener(v -> showChoices(summaryView));
        }
        showSummary(summaryView);
        list.addView(row);
    }

    private void showSummary(TextView summaryView) {
        CharSequence text = summary;
        if (kind == Kind.LIST) {
            int index = selectedIndex();
            CharSequence entry = index >= 0 ? entries[index] : null;
            if (summary == null) {
                text = entry;
            } else if (entry != null && summary.toString().contains("%s")) {
                text = String.format(summary.toString(), entry);
            }
        }
        summaryView.setText(text);
        summaryView.setVisibility(text == null || text.length() == 0 ? View.GONE : View.VISIBLE);
    }

    private int selectedIndex() {
        String value = manager.getSharedPreferences().getString(key, defaultValue);
        if (value != null && entryValues != null) {
            for (int i = 0; i < entryValues.length; i++) {
                if (value.contentEquals(entryValues[i])) {
                    return i;
                }
            }
        }
        return -1;
    }

    private void showChoices(TextView summaryView) {
        if (entries == null || entryValues == null) {
            return;
        }
        new AlertDialog.Builder(context)
                .setTitle(title)
                .setSingleChoiceItems(entries, selectedIndex(), (dialog, which) -> {
                    // The choice is stored without asking a change listener, while AndroidX's
                    // ListPreference calls callChangeListener first and drops the choice when it
                    // returns false.
                    manager.getSharedPreferences().edit().putString(key, entryValues[which].toString()).apply();
                    showSummary(summaryView);
                    dialog.dismiss();
                })
                .setNegativeButton(android.R.string.cancel, null)
                .show();
    }

    /** A category title above the rows of a group. */
    void addHeader(LinearLayout list) {
        TextView header = new TextView(context);
        header.setText(title);
        header.setTypeface(Typeface.DEFAULT_BOLD);
        header.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        header.setPadding(dp(16), dp(16), dp(16), dp(4));
        list.addView(header);
    }

    int dp(int value) {
        return Math.round(value * context.getResources().getDisplayMetrics().density);
    }
}
