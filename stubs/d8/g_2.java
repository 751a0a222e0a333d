// Stand-in for Play Core's review service (short name): a is the store connection, present only
// when the Play Store package is installed; b the package name; c the logger.
package d8;

import android.content.Context;
import android.content.pm.PackageManager;

public class g_2 {

    public static final androidx.lifecycle.r_2 c = new androidx.lifecycle.r_2("ReviewService");

    public final b8.n a;
    public final String b;

    public g_2(Context context) {
        b = context.getPackageName();
        b8.n store = null;
        try {
            context.getPackageManager().getPackageInfo("com.android.vending", 0);
            store = new b8.n();
        } catch (PackageManager.NameNotFoundException ignored) {
        }
        a = store;
    }
}
