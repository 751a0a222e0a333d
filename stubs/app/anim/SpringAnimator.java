// Stand-in for AndroidX DynamicAnimation's SpringAnimation under a second name (androidx.dynamicanimation:dynamicanimation).
package app.anim;

import android.view.View;

import animation.SpringAnimation;

public class SpringAnimator extends SpringAnimation {
    public SpringAnimator(View view, float finalPosition) {
        super(view, finalPosition);
    }
}
