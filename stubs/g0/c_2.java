// Stand-in for AndroidX SupportSubMenu (androidx.core:core) under its short name.
package g0;

public interface c_2 extends android.view.SubMenu {
}
