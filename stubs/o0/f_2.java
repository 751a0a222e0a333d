// Stand-in for AndroidX AccessibilityNodeInfoCompat (androidx.core:core) under its short name: a is the wrapped node.
package o0;

import android.view.accessibility.AccessibilityNodeInfo;

public class f_2 {

    public final AccessibilityNodeInfo a;

    public f_2(AccessibilityNodeInfo info) {
        this.a = info;
    }
}
