// Stand-in for AndroidX SupportSubMenu (androidx.core:core) under its shrunk name.
package g0;

public interface c_2 extends android.view.SubMenu {
}
