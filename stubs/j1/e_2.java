// Stand-in for AndroidX Preference (androidx.preference:preference) PreferenceInflater under its short name: c(parser) builds the preference tree of a preference XML.
package j1;

import android.content.Context;
import android.content.res.Resources;
import android.util.AttributeSet;
import android.util.Xml;
import android.view.InflateException;

import androidx.preference.Preference;
import androidx.preference.PreferenceGroup;
import androidx.preference.PreferenceManager;
import androidx.preference.PreferenceScreen;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

import java.io.IOException;

/**
 * Turns preference XML into a tree by matching each element's short name against a fixed list, not
 * by loading the named class as the library inflater does; any other name ending in Preference
 * becomes a plain Preference, and other elements are skipped with their contents.
 */
public class e_2 {

    private final Context context;

    /**
     * The manager is dropped here; the library inflater keeps it for the preferences it builds.
     */
    public e_2(Context context, PreferenceManager manager) {
        this.context = context;
    }

    /** Inflates the XML; its root element must be a PreferenceScreen. */
    public PreferenceGroup c(XmlPullParser parser) {
        try {
            int type;
            while ((type = parser.next()) != XmlPullParser.START_TAG && type != XmlPullParser.END_DOCUMENT) {
                // skip to the root element
            }
            if (type != XmlPullParser.START_TAG) {
                throw new InflateException(parser.getPositionDescription() + ": No start tag found!");
            }
            Preference root = create(parser);
            if (!(root instanceof PreferenceScreen)) {
                throw new InflateException(parser.getPositionDescription() + ": the root must be a PreferenceScreen");
            }
            addChildren(parser, (PreferenceGroup) root);
            return (PreferenceGroup) root;
        } catch (XmlPullParserException | IOException e) {
            throw new InflateException(parser.getPositionDescription() + ": " + e.getMessage(), e);
        }
    }

    private void addChildren(XmlPullParser parser, PreferenceGroup parent) throws XmlPullParserException, IOException {
        int depth = parser.getDepth();
        int type;
        while (((type = parser.next()) != XmlPullParser.END_TAG || parser.getDepth() > depth)
                && type != XmlPullParser.END_DOCUMENT) {
            if (type != XmlPullParser.START_TAG) {
                continue;
            }
            Preference preference = create(parser);
            if (preference == null) {
                skip(parser);
                continue;
            }
            parent.addPreference(preference);
            if (preference instanceof PreferenceGroup) {
                addChildren(parser, (PreferenceGroup) preference);
            } else {
                skip(parser);
            }
        }
    }

    /**
     * Child intent and extra elements are passed over here, so no preference gets an intent from
     * the XML, unlike the library inflater.
     */
    private static void skip(XmlPullParser parser) throws XmlPullParserException, IOException {
        int depth = parser.getDepth();
        int type;
        while (((type = parser.next()) != XmlPullParser.END_TAG || parser.getDepth() > depth)
                && type != XmlPullParser.END_DOCUMENT) {
            // an element inside a preference (such as an intent) is not a preference
        }
    }

    /** A preference for the element the parser is on, or null for an element that is not one. */
    private Preference create(XmlPullParser parser) {
        String name = parser.getName();
        name = name.substring(name.lastIndexOf('.') + 1);
        Preference preference;
        switch (name) {
            case "PreferenceScreen":
                preference = new PreferenceScreen(context);
                break;
            case "PreferenceCategory":
                preference = new PreferenceGroup(context);
                break;
            case "SwitchPreference":
            case "SwitchPreferenceCompat":
                preference = new Preference(context);
                preference.kind = Preference.Kind.SWITCH;
                break;
            case "CheckBoxPreference":
                preference = new Preference(context);
                preference.kind = Preference.Kind.CHECKBOX;
                break;
            case "ListPreference":
                preference = new Preference(context);
                preference.kind = Preference.Kind.LIST;
                break;
            default:
                if (!name.endsWith("Preference")) {
                    return null;
                }
                preference = new Preference(context);
        }
        AttributeSet attrs = Xml.asAttributeSet(parser);
        Resources res = context.getResources();
        // Only six attributes, matched by local name in any namespace, are read here; the library
        // reads them through each preference class's styled attributes.
        for (int i = 0; i < attrs.getAttributeCount(); i++) {
            String raw = attrs.getAttributeValue(i);
            int id = raw != null && raw.startsWith("@") ? attrs.getAttributeResourceValue(i, 0) : 0;
            switch (attrs.getAttributeName(i)) {
                case "key":
                    preference.key = id != 0 ? res.getString(id) : raw;
                    break;
                case "title":
                    preference.title = id != 0 ? res.getText(id) : raw;
                    break;
                case "summary":
                    preference.summary = id != 0 ? res.getText(id) : raw;
                    break;
                case "defaultValue":
                    preference.defaultValue = id != 0 ? valueOf(res, id) : raw;
                    break;
                case "entries":
                    preference.entries = res.getTextArray(id);
                    break;
                case "entryValues":
                    preference.entryValues = res.getTextArray(id);
                    break;
                default:
                    break;
            }
        }
        return preference;
    }

    private static String valueOf(Resources res, int id) {
        switch (res.getResourceTypeName(id)) {
            case "bool":
                return String.valueOf(res.getBoolean(id));
            case "integer":
                return String.valueOf(res.getInteger(id));
            default:
                return res.getString(id);
        }
    }
}
