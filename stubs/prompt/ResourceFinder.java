// Stand-in for MaterialTapTargetPrompt's ResourceFinder (uk.co.samuelwall:material-tap-target-prompt): where a prompt finds views and its parent.
package prompt;

import android.content.Context;
import android.view.ViewGroup;

public interface ResourceFinder {
    ViewGroup getPromptParentView();

    Context getContext();
}
