// Stand-in for AndroidX DialogFragment (androidx.fragment:fragment) under its own name; the work is in the short-named `m_2`.
package androidx.fragment.app;

public class DialogFragment extends m_2 {
}
