// Stand-in for AndroidX SupportMenuItem (androidx.core:core) under its short name: a MenuItem with the support extras.
package g0;

public interface b_2 extends android.view.MenuItem {
}
