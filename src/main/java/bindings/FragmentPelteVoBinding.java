/*
 * Gathers the five view references of one layout so callers read them as fields instead of looking
 * each view up.
 */
package bindings;

import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.ContentLoadingProgressBar;

import br.com.simplepass.loadingbutton.customViews.CircularProgressButton;

import com.google.android.material.switchmaterial.SwitchMaterial;

/**
 * Holds the Guardian Mode screen's views; the references are final and set once by the
 * constructor.
 */
public final class FragmentPelteVoBinding {
    public final ConstraintLayout root;
    /**
     * A CircularProgressButton from the loadingbutton library rather than a plain Button.
     */
    public final CircularProgressButton submitButton;
    public final ContentLoadingProgressBar progressBar;
    public final TextView statusText;
    public final SwitchMaterial toggle;

    /**
     * No argument is checked, so a null view is stored as null in its field.
     */
    public FragmentPelteVoBinding(ConstraintLayout root, CircularProgressButton submitButton,
            ContentLoadingProgressBar progressBar, TextView statusText, SwitchMaterial toggle) {
        this.root = root;
        this.submitButton = submitButton;
        this.progressBar = progressBar;
        this.statusText = statusText;
        this.toggle = toggle;
    }
}
