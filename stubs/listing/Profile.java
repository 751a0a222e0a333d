// Stand-in for MaterialDrawer's IProfile (com.mikepenz:materialdrawer) under the name the drawer code uses.
package listing;

public interface Profile {
    boolean isSelectable();
}
