/*
 * Reads Build.VERSION.SDK_INT through reflection once, in the static initializer that runs when
 * SdkVersion is first used. A failed lookup, a non-Integer value or a value of 0 or below all
 * leave sdkInt null.
 */
package compat;

import java.lang.reflect.Field;

public final class VersionCompat extends pb.a_2 {
    public static final class SdkVersion {
        // Build.VERSION.SDK_INT read by reflection; null when unavailable or not positive.
        public static final Integer sdkInt;

        static {
            Integer version;

            try {
                // Looking the class up by name turns a missing Build class into a caught exception
                // instead of a class-loading failure.
                Class versionClass = Class.forName("android.os.Build$VERSION");
                Field sdkIntField = versionClass.getField("SDK_INT");
                Object sdkIntObject = sdkIntField.get(null);
                if(sdkIntObject instanceof Integer) {
                    version = (Integer)sdkIntObject;
                } else {
                    version = null;
                }
            } catch (Throwable ignored) {
                version = null;
            }

            if(version != null && version > 0)
                sdkInt = version;
            else
                sdkInt = null;
        }
    }
}
