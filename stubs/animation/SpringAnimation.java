// Stand-in for AndroidX DynamicAnimation's SpringAnimation on TRANSLATION_Y (androidx.dynamicanimation:dynamicanimation): springs a view's translationY to a final value.
package animation;

import android.animation.ValueAnimator;
import android.view.View;

public class SpringAnimation {
    /** Start velocity in pixels per second. */
    public float velocity;
    public final SpringForce spring = new SpringForce();
    private final View view;
    private ValueAnimator animator;

    public SpringAnimation(View view, float finalPosition) {
        this.view = view;
        spring.finalPosition = finalPosition;
    }

    public void start() {
        cancel();
        float from = view.getTranslationY();
        float to = spring.finalPosition;
        float distance = from - to;
        if (distance == 0) return;
        // The start velocity as a share of the distance per second.
        float velocityRatio = Float.isNaN(velocity) ? 0f : velocity / distance;
        float seconds = spring.settleTime();
        animator = ValueAnimator.ofFloat(0f, 1f);
        // The run is a fixed-length ValueAnimator that jumps to the final value at its end; the
        // library steps the spring each frame until it rests.
        animator.setDuration((long) (seconds * 1000));
        animator.addUpdateListener(a -> {
            float t = a.getAnimatedFraction() * seconds;
            float left = a.getAnimatedFraction() >= 1f ? 0f : spring.displacement(t, velocityRatio);
            view.setTranslationY(to + distance * left);
        });
        animator.start();
    }

    public void cancel() {
        if (animator != null) animator.cancel();
        animator = null;
    }
}
