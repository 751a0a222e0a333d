/*
 * Holds a loading screen's root, its inner content layout, a text label and a linear progress
 * indicator. root is the same object as rootView.
 */
package bindings;

import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.progressindicator.LinearProgressIndicator;

public final class LoadingStatusBinding {
    public final ConstraintLayout rootView;

    public final ConstraintLayout content;

    public final TextView label;

    public final LinearProgressIndicator progressIndicator;

    /** The same views under the names the screens use. */
    public final ConstraintLayout root;

    /**
     * rootView and content share the ConstraintLayout type, so swapping them compiles. That would
     * make root point at the inner content layout instead of the screen root.
     */
    public LoadingStatusBinding(ConstraintLayout rootView, ConstraintLayout content, TextView label,
            LinearProgressIndicator progressIndicator) {
        this.rootView = rootView;
        this.content = content;
        this.label = label;
        this.progressIndicator = progressIndicator;
        this.root = rootView;
    }
}
