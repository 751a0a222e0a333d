// Stand-in for AndroidX ActivityOptionsCompat.makeSceneTransitionAnimation (androidx.core:core) under the name the app uses.
package transitions;

import android.app.Activity;
import android.app.ActivityOptions;
import android.view.View;

public class SceneTransitions {
    public static ActivityOptions makeSceneTransition(Activity activity, View sharedElement, String sharedElementName) {
        return ActivityOptions.makeSceneTransitionAnimation(activity, sharedElement, sharedElementName);
    }
}
