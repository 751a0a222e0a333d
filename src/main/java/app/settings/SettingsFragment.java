/*
 * Builds the settings screen. It inflates the preferences XML into a preference tree, then picks
 * either the whole tree or the nested PreferenceScreen named by rootKey, and installs that as the
 * manager's current screen. The preference manager must already exist, or the method throws. A new
 * root is not bound at once: a handler message is queued, and only when the root actually changed.
 */
package app.settings;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.XmlResourceParser;
import android.os.Handler;

import app.destination.DestinationDetailActions;
import androidx.preference.Preference;
import androidx.preference.PreferenceFragmentCompat;
import androidx.preference.PreferenceGroup;
import androidx.preference.PreferenceManager;
import androidx.preference.PreferenceScreen;

import no.zenroro.wattcat.R;

public class SettingsFragment extends PreferenceFragmentCompat {

    @Override
    public final void P0(String rootKey) {
        PreferenceManager preferenceManager = this.n0;
        if (preferenceManager == null) {
            throw new RuntimeException("This should be called after super.onCreate.");
        }
        Context context = H0();
        
        // The flag e stays true only while the XML is inflated and attached to the manager, and it
        // is cleared before the root screen is chosen.
        preferenceManager.e = true;
        j1.e_2 inflater = new j1.e_2(context, preferenceManager);
        XmlResourceParser xmlResourceParser = context.getResources().getXml(R.xml.preferences);
        PreferenceGroup inflated;
        // The finally block closes the parser even when inflation throws.
        try {
            inflated = inflater.c(xmlResourceParser);
        } finally {
            xmlResourceParser.close();
        }
        // The XML's root element must inflate to a PreferenceScreen; any other group type fails
        // here with a ClassCastException.
        PreferenceScreen preferenceScreen = (PreferenceScreen) inflated;
        Preference preference = preferenceScreen;
        preference.u(preferenceManager);
        SharedPreferences.Editor editor = preferenceManager.d;
        // Pending edits, if any, are written with apply, which updates memory at once and writes
        // to disk in the background.
        if (editor != null) {
            editor.apply();
        }
        boolean screenChanged = false;
        preferenceManager.e = false;

        // With a null rootKey the whole inflated screen becomes the root. Otherwise the key must
        // find a nested PreferenceScreen, and finding anything else throws
        // IllegalArgumentException.
        if (rootKey != null) {
            preference = preferenceScreen.H(rootKey);
            if (!(preference instanceof PreferenceScreen)) {
                throw new IllegalArgumentException(DestinationDetailActions.concat("Preference object with key ", rootKey, " is not a PreferenceScreen"));
            }
        }

        PreferenceScreen rootScreen = (PreferenceScreen) preference;
        PreferenceGroup currentScreen = preferenceManager.g;
        // The screen is swapped only when it differs by identity, and the previous one gets x()
        // first. A second call with the same root leaves screenChanged false, so nothing is
        // rebound.
        if (rootScreen != currentScreen) {
            if (currentScreen != null) {
                currentScreen.x();
            }
            preferenceManager.g = rootScreen;
            screenChanged = true;
        }
        if (screenChanged && rootScreen != null) {
            p0 = true;
            // Once initialised, ask the handler to bind the new screen
            if (q0) {
                Handler handler = s0;
                // Checking hasMessages(1) folds several quick calls into one pending message.
                if (!handler.hasMessages(1)) {
                    handler.obtainMessage(1).sendToTarget();
                }
            }
        }
    }
}
