// Stand-in for MaterialTapTargetPrompt (uk.co.samuelwall:material-tap-target-prompt): a layer over the window that points at a view with a title and a text; a tap closes it.
package prompt;

import android.animation.ValueAnimator;
import android.app.Activity;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import options.PromptOptions;

public class TapTargetPrompt {
    public static final int STATE_NOT_SHOWN = 0;
    public static final int STATE_REVEALING = 1;
    public static final int STATE_REVEALED = 2;
    public static final int STATE_FOCAL_PRESSED = 3;
    public static final int STATE_FINISHED = 4;
    public static final int STATE_DISMISSED = 6;
    public static final int STATE_NON_FOCAL_PRESSED = 8;

    public interface PromptStateChangeListener {
        void onPromptStateChanged(TapTargetPrompt prompt, int state);
    }

    public static class Builder extends PromptOptions {
        public Builder(Activity activity) {
            super(new ActivityResourceFinder(activity));
        }
    }

    private final PromptOptions options;
    private final FrameLayout layer;
    private final LinearLayout card;
    private int state = STATE_NOT_SHOWN;
    private float touchX = Float.NaN;
    private float touchY = Float.NaN;

    public TapTargetPrompt(PromptOptions options) {
        this.options = options;
        layer = new FrameLayout(options.resourceFinder.getContext());
        // A translucent layer with a card at the top or bottom; the library draws a focal circle
        // around the target and a background circle holding the text.
        layer.setBackgroundColor(0x66000000);
        layer.setClickable(true);
        card = new LinearLayout(layer.getContext());
        card.setOrientation(LinearLayout.VERTICAL);
        card.setBackgroundColor(options.backgroundColor);
        int pad = (int) (16 * layer.getResources().getDisplayMetrics().density);
        card.setPadding(pad, pad, pad, pad);
        addText(options.primaryText, 20);
        addText(options.secondaryText, 16);
        layer.addView(card, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.TOP));
        layer.setOnTouchListener((v, e) -> {
            touchX = e.getRawX();
            touchY = e.getRawY();
            return false;
        });
        // Pressing the target always finishes and pressing elsewhere always dismisses; the library
        // applies its autoFinish and autoDismiss options, each on by default.
        layer.setOnClickListener(v -> {
            boolean onTarget = isOnTarget();
            setState(onTarget ? STATE_FOCAL_PRESSED : STATE_NON_FOCAL_PRESSED);
            if (onTarget) finish();
            else dismiss();
        });
    }

    private void addText(CharSequence text, int sp) {
        if (text == null) return;
        TextView view = new TextView(card.getContext());
        view.setText(text);
        view.setTextColor(Color.WHITE);
        view.setTextSize(sp);
        card.addView(view);
    }

    // The card sits under the target, or over it when the target is in the lower half.
    private void place() {
        View target = options.targetView;
        if (target == null) return;
        int[] t = new int[2], l = new int[2];
        target.getLocationInWindow(t);
        layer.getLocationInWindow(l);
        int y = t[1] - l[1];
        FrameLayout.LayoutParams lp = (FrameLayout.LayoutParams) card.getLayoutParams();
        boolean below = y + target.getHeight() / 2 < layer.getHeight() / 2 || layer.getHeight() == 0;
        lp.gravity = below ? Gravity.TOP : Gravity.BOTTOM;
        lp.topMargin = below ? y + target.getHeight() : 0;
        lp.bottomMargin = below ? 0 : layer.getHeight() - y;
        card.setLayoutParams(lp);
    }

    private boolean isOnTarget() {
        View target = options.targetView;
        if (target == null || Float.isNaN(touchX)) return false;
        int[] t = new int[2];
        target.getLocationOnScreen(t);
        return touchX >= t[0] && touchX < t[0] + target.getWidth() && touchY >= t[1] && touchY < t[1] + target.getHeight();
    }

    private void setState(int newState) {
        state = newState;
        if (options.stateListener != null) options.stateListener.onPromptStateChanged(this, newState);
    }

    public void show() {
        if (state != STATE_NOT_SHOWN) return;
        options.resourceFinder.getPromptParentView().addView(layer,
                new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        layer.post(this::place);
        setState(STATE_REVEALING);
        ValueAnimator reveal = ValueAnimator.ofFloat(0f, 1f);
        reveal.setDuration(225);
        reveal.addUpdateListener(a -> {
            float f = (float) a.getAnimatedValue();
            updateAnimation(f, f);
            if (a.getAnimatedFraction() >= 1f && state == STATE_REVEALING) setState(STATE_REVEALED);
        });
        reveal.start();
    }

    /** Sets the reveal scale and the alpha of the prompt, each 0..1. */
    public void updateAnimation(float revealModifier, float alphaModifier) {
        card.setScaleX(revealModifier);
        card.setScaleY(revealModifier);
        layer.setAlpha(alphaModifier);
    }

    /** Closes the prompt after the target was pressed. */
    public void finish() {
        // Removes the layer at once and reports only STATE_FINISHED; the library first animates
        // out and reports STATE_FINISHING.
        remove();
        setState(STATE_FINISHED);
    }

    /** Closes the prompt without the target being pressed. */
    public void dismiss() {
        // Removes the layer at once and reports only STATE_DISMISSED; the library first animates
        // out and reports STATE_DISMISSING.
        remove();
        setState(STATE_DISMISSED);
    }

    private void remove() {
        ViewGroup parent = (ViewGroup) layer.getParent();
        if (parent != null) parent.removeView(layer);
    }
}
