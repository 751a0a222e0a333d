// Tap-target prompt listeners told apart by kind. Case 6 belongs to the low battery energy hint on
// the charging screen: a tap outside the hint closes it.
package listeners;

import prompt.TapTargetPrompt;

/**
 * Holds only a kind. The prompt arrives with each callback, so one instance could serve several
 * prompts.
 */
public class StateListener implements TapTargetPrompt.PromptStateChangeListener {

    private final int kind;

    public StateListener(int kind) {
        this.kind = kind;
    }

    @Override
    public void onPromptStateChanged(TapTargetPrompt prompt, int state) {
        switch (kind) {
            case 6:
                // Only STATE_NON_FOCAL_PRESSED closes the prompt; every other state passes without
                // effect and the prompt stays open.
                if (state == TapTargetPrompt.STATE_NON_FOCAL_PRESSED) prompt.dismiss();
                break;
            default:
                throw new IllegalStateException("StateListener case " + kind);
        }
    }
}
