// Stand-in for a Play services feature-flag set (merged odd name): S() reads its one flag, which is
// off.
package com.google.android.gms.internal.measurement;

public class ia_2 {

    public boolean S() {
        return false;
    }
}
