// Stand-in for the recyclerview-selection builder's haptic-feedback runnable under its short name.
package q1;

import android.view.HapticFeedbackConstants;

public final class l0_2 implements Runnable {
    private final m0_2.a_2 builder;

    public l0_2(m0_2.a_2 builder) {
        this.builder = builder;
    }

    @Override
    public void run() {
        builder.a.performHapticFeedback(HapticFeedbackConstants.LONG_PRESS);
    }
}
