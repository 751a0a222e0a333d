// Stand-in for AndroidX Fragment (androidx.fragment:fragment) under its own name; the work is in the short-named `n`.
package androidx.fragment.app;

public class Fragment extends n {
}
