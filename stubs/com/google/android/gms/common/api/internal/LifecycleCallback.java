// Stand-in for Play services' LifecycleCallback: something told when its activity starts and
// stops. b(activity) is getFragment: the activity's LifecycleFragment.
package com.google.android.gms.common.api.internal;

import android.app.Activity;

import lifecycle.LifecycleFragment;
import lifecycle.SupportLifecycleFragment;

public class LifecycleCallback {

    protected LifecycleCallback(LifecycleFragment fragment) {
    }

    public static LifecycleFragment b(Activity activity) {
        return SupportLifecycleFragment.get(activity);
    }

    public void onStart() {
    }

    public void onStop() {
    }
}
