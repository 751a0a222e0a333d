/*
 * Provides two static device helpers: converting density-independent pixels to pixels using the
 * system display metrics, and checking whether the ro.miui.ui.version.name system property is
 * present. The property check stores its answer in a static field, so after the first call later
 * calls return that stored value without reading any properties.
 */
package device;

import android.content.res.Resources;
import android.os.Build;
import android.os.Environment;
import android.text.TextUtils;
import android.util.TypedValue;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.lang.reflect.Method;
import java.util.Properties;

public final class DeviceInfo {

    /**
     * Uses the system Resources rather than a screen's own, so the default display metrics apply.
     * The cast truncates toward zero: for example, 1 dp at density 2.625 gives 2.625, which
     * returns 2.
     */
    public static int dpToPx(int dp) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp,
                Resources.getSystem().getDisplayMetrics());
    }

    /**
     * Loaded from build.prop only on the pre-O branch of isMiui; on O and later it stays empty.
     */
    public static final Properties buildProperties = new Properties();

    /**
     * Null until isMiui first runs. Every branch of isMiui assigns it, so afterwards it holds that
     * answer.
     */
    public static Boolean miuiCache;

    /**
     * Method to check if the device is MIUI
     *
     * @return true if is device is MIUI
     */
    public static boolean isMiui() {
        if (miuiCache != null) return miuiCache;

        // Before Android O the build.prop file under the system root directory is read directly;
        // on O and later the hidden SystemProperties.get is called through reflection instead.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
            // Older versions
            FileInputStream fis = null;
            try {
                File prop = new File(Environment.getRootDirectory(), "build.prop");
                fis = new FileInputStream(prop);
                buildProperties.load(fis);
            } catch (IOException e) {
                e.printStackTrace();
            } finally {
                if (fis != null) {
                    try {
                        fis.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            }
            // If the file cannot be opened or read, the map stays empty and the answer is false
            // rather than an exception.
            miuiCache = buildProperties.containsKey("ro.miui.ui.version.name");
        } else {
            // Newer versions
            try {
                Class<?> systemProperties = Class.forName("android.os.SystemProperties");
                Method get = systemProperties.getDeclaredMethod("get", String.class);
                String value = (String) get.invoke(null, "ro.miui.ui.version.name");
                // An empty or null value counts as the property being absent.
                miuiCache = !TextUtils.isEmpty(value);
            } catch (final Exception e) {
                // Any reflection failure, such as the class or method being unavailable, is
                // treated as absent, and that answer is stored too.
                miuiCache = false;
            }
        }
        return miuiCache;
    }
}
