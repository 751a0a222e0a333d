// Stand-in for SingleDateAndTimePickerDialog (com.github.florent37:singledateandtimepicker) under a second name (the name says biometric; it is the date and time picker); Builder's fields are those of j4.i_2.a_2 under other names.
package prompt;

import android.content.Context;

import java.util.Date;

import j4.i_2;

public class BiometricPromptBuilder extends i_2 {
    public BiometricPromptBuilder(i_2.a_2 builder) {
        super(builder);
    }

    public static class Builder extends i_2.a_2 {
        /** Shown at the bottom of the screen. */
        public boolean allowFallback;
        /** Curved wheels. */
        public boolean cancelable;
        /** Latest date that can be picked. */
        public Date expirationDate;
        /** Main colour. */
        public int tint = 0xFF3F51B5;
        /** Display listener. */
        public i_2.b_2 icon;
        public String title;
        /** Told the picked date. */
        public i_2.c_2 callback;

        public Builder(Context context) {
            super(context);
        }

        public i_2 show() {
            e = allowFallback;
            f = cancelable;
            i = expirationDate;
            g = tint;
            c = icon;
            d = title;
            b = callback;
            return a();
        }
    }
}
