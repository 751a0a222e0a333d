// Stand-in for MaterialDrawer's DrawerImageLoader (short name): the process-wide loader, c,
// that the drawer asks to show URL images.
package ya;

public class b_2 {

    public static b_2 c;

    public final android.support.v4.media.a_2 a;

    public b_2(android.support.v4.media.a_2 loader) {
        this.a = loader;
    }
}
