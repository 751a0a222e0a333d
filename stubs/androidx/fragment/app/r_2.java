// Stand-in for AndroidX FragmentActivity (androidx.fragment:fragment), short name `r_2`, the type Fragment.U() returns.
package androidx.fragment.app;

public class r_2 extends FragmentActivity {
}
