// Stand-in for a Play services feature-flag supplier (merged odd name): r.get() gives the flags.
package com.google.android.gms.internal.measurement;

import java.util.function.Supplier;

public class ga_2 implements Supplier<Object> {

    public static final ga_2 r = new ga_2();
    private final ia_2 flags = new ia_2();

    @Override
    public Object get() {
        return flags;
    }
}
