// Stand-in for AndroidX AlertDialog (androidx.appcompat:appcompat), short name `d_2`; `d_2.a_2` is its Builder.
package androidx.appcompat.app;

import android.content.Context;

public class d_2 extends AlertDialog {
    protected d_2(Context context) {
        super(context);
    }

    public static class a_2 extends AlertDialog.Builder {
        public a_2(Context context) {
            super(context);
        }
    }
}
