// Stand-in for AndroidX FragmentStrictMode (androidx.fragment:fragment), short name `d1.d_2`: the default policy detects nothing.
package d1;

import android.util.Log;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.n;

import java.util.Collections;
import java.util.EnumSet;
import java.util.Set;

public final class d_2 {
    /** The default policy. */
    public static final b_2 a = new b_2(EnumSet.noneOf(a_2.class));

    /** The policy for a fragment: no fragment manager here sets its own, so the default. */
    public static b_2 a(n fragment) {
        return a;
    }

    /** Logs a violation when verbose fragment logging is on. */
    public static void c(f_2 violation) {
        if (FragmentManager.isLoggingEnabled(3)) {
            Log.d("FragmentManager", "StrictMode violation in " + violation.a.getClass().getName(), violation);
        }
    }

    /** Whether the policy handles this kind of violation for this fragment class: no class is exempt. */
    public static boolean e(b_2 policy, Class<?> fragmentClass, Class<?> violationClass) {
        return true;
    }

    /** Applies the policy's penalties to a violation. */
    public static void b(b_2 policy, f_2 violation) {
        if (policy.a.contains(a_2.PENALTY_LOG)) {
            Log.d("FragmentStrictMode", "Policy violation in " + violation.a.getClass().getName(), violation);
        }
        if (policy.a.contains(a_2.PENALTY_DEATH)) {
            throw violation;
        }
    }

    public enum a_2 {
        PENALTY_LOG,
        PENALTY_DEATH,
        DETECT_TARGET_FRAGMENT_USAGE
    }

    public static final class b_2 {
        public final Set<a_2> a;

        public b_2(Set<a_2> flags) {
            a = Collections.unmodifiableSet(flags);
        }
    }
}
