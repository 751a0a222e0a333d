/*
 * Forwards each animated value to its target: kind 0 sets an integer progress on a
 * MaterialProgressBar, and any other kind passes the float value as both arguments to
 * TapTargetPrompt.updateAnimation. The animator must produce Integer values for kind 0 and Float
 * values otherwise, or the cast throws.
 */
package charging;

import android.animation.ValueAnimator;
import android.widget.ProgressBar;

import me.zhanghai.android.materialprogressbar.MaterialProgressBar;

import prompt.TapTargetPrompt;

public final class ProgressAnimatorListener implements ValueAnimator.AnimatorUpdateListener {
    public final int kind;
    public final Object target;

    public ProgressAnimatorListener(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator animator) {
        switch (kind) {
            case 0: {
                ProgressBar progressBar = (MaterialProgressBar) target;
                progressBar.setProgress(((Integer) animator.getAnimatedValue()).intValue());
                return;
            }
            default: {
                TapTargetPrompt tapTargetPrompt = (TapTargetPrompt) target;
                float floatValue = (Float) animator.getAnimatedValue();
                tapTargetPrompt.updateAnimation(floatValue, floatValue);
                return;
            }
        }
    }
}
