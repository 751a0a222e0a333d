/*
 * Static-only; the private constructor prevents instances.
 */
package app.util;

import android.content.Context;
import android.telephony.TelephonyManager;

/**
 * The market the contact numbers are asked for: the mobile country code of the SIM, or of the
 * network when there is no SIM. Null without a context or when neither is known.
 */
public final class LocaleUtils {

    private LocaleUtils() {
    }

    public static String getLocale(Context context) {
        if (context == null) return null;
        TelephonyManager telephony = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        if (telephony == null) return null;
        String mcc = countryCode(telephony.getSimOperator());
        // The SIM comes first. For example, "310260" gives "310". An empty or short SIM operator
        // gives null, so the network operator is tried, and if that also fails the result is null.
        return mcc != null ? mcc : countryCode(telephony.getNetworkOperator());
    }

    /** The first three digits of an operator code such as "24201". */
    private static String countryCode(String operator) {
        // Any string shorter than three characters, including an empty one, gives null.
        return operator != null && operator.length() >= 3 ? operator.substring(0, 3) : null;
    }
}
