// Stand-in for MaterialTapTargetPrompt's ActivityResourceFinder (uk.co.samuelwall:material-tap-target-prompt): finds views in an activity and puts prompts on its window.
package prompt;

import android.app.Activity;
import android.content.Context;
import android.view.ViewGroup;

public class ActivityResourceFinder implements ResourceFinder {
    public final Activity activity;

    public ActivityResourceFinder(Activity activity) {
        this.activity = activity;
    }

    @Override
    public ViewGroup getPromptParentView() {
        return (ViewGroup) activity.getWindow().getDecorView();
    }

    @Override
    public Context getContext() {
        return activity;
    }
}
