// Stand-in for MaterialDrawer's DrawerImageLoader.Tags (com.mikepenz:materialdrawer): where an image is shown.
package drawerutil;

public final class ImageTarget {
    public enum Tag { PROFILE, PROFILE_DRAWER_ITEM, ACCOUNT_HEADER }
}
