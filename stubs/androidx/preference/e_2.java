// Stand-in for AndroidX PreferenceManager under its shrunk name.
package androidx.preference;

public class e_2 extends PreferenceManager {
}
