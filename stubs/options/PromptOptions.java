// Stand-in for MaterialTapTargetPrompt's PromptOptions (uk.co.samuelwall:material-tap-target-prompt): what a prompt shows and where.
package options;

import android.view.View;

import prompt.ResourceFinder;
import prompt.TapTargetPrompt;

public class PromptOptions {
    public final ResourceFinder resourceFinder;
    public boolean targetSet;
    public View targetView;
    public CharSequence primaryText;
    public CharSequence secondaryText;
    public int backgroundColor = 0xF43F51B5;
    public TapTargetPrompt.PromptStateChangeListener stateListener;

    public PromptOptions(ResourceFinder resourceFinder) {
        this.resourceFinder = resourceFinder;
    }

    /** Builds the prompt; null without a target or text. */
    public TapTargetPrompt create() {
        if (!targetSet || (primaryText == null && secondaryText == null)) return null;
        return new TapTargetPrompt(this);
    }

    /** Builds and shows the prompt; null when it cannot be built. */
    public TapTargetPrompt show() {
        TapTargetPrompt prompt = create();
        if (prompt != null) prompt.show();
        return prompt;
    }
}
