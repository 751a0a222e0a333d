// Stand-in for AndroidX FragmentResultListener (androidx.fragment:fragment): gets (result, requestKey), the order the app calls it in.
package androidx.fragment.app;

import android.os.Bundle;

public interface FragmentResultListener {
    void a(Bundle result, String requestKey);
}
