/*
 * Holds a screen's root, a submit button that can show progress, a separate content-loading
 * progress bar, a status text and a switch. Unlike the other bindings here, it has no root alias,
 * so code must use rootView.
 */
package bindings;

import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.ContentLoadingProgressBar;

import br.com.simplepass.loadingbutton.customViews.CircularProgressButton;

import com.google.android.material.switchmaterial.SwitchMaterial;

public final class ProgressButtonBinding {
    public final ConstraintLayout rootView;

    public final ContentLoadingProgressBar progressBar;

    public final CircularProgressButton submitButton;

    public final TextView statusText;

    public final SwitchMaterial toggle;

    /**
     * submitButton comes before progressBar in the parameters, although the fields are declared
     * the other way round. Callers must follow the parameter order.
     */
    public ProgressButtonBinding(ConstraintLayout rootView, CircularProgressButton submitButton,
            ContentLoadingProgressBar progressBar, TextView statusText, SwitchMaterial toggle) {
        this.rootView = rootView;
        this.progressBar = progressBar;
        this.submitButton = submitButton;
        this.statusText = statusText;
        this.toggle = toggle;
    }
}
