// Merged odd name holding kotlinx's REUSABLE_CLAIMED symbol (r).
package com.google.android.gms.internal.measurement;

public class x0_2 {

    public static final v7.h_2 r = new v7.h_2(7, "REUSABLE_CLAIMED");
}
