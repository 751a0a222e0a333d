// Stand-in for AndroidX ViewPropertyAnimatorCompat (androidx.core:core) under a clean name: the animator kept per view.
package app.viewtree;

import android.view.View;
import android.view.ViewPropertyAnimator;

public final class ViewPropertyHolder {

    public final View view;

    public ViewPropertyHolder(View view) {
        this.view = view;
    }

    public ViewPropertyAnimator animate() {
        return view.animate();
    }
}
