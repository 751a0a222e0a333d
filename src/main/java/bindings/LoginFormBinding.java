/*
 * Holds the views of a login form: username and password fields, each wrapped in its input layout,
 * and a circular progress button for submitting. The constructor stores each view once. It also
 * exposes the root under two names.
 */
package bindings;

import androidx.constraintlayout.widget.ConstraintLayout;

import br.com.simplepass.loadingbutton.customViews.CircularProgressButton;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public final class LoginFormBinding {
    public final ConstraintLayout rootView;

    /**
     * This is the same object as rootView. It is assigned from the same constructor argument.
     */
    public final ConstraintLayout root;

    public final TextInputEditText passwordInput;

    public final TextInputLayout passwordLayout;

    public final CircularProgressButton loginButton;

    public final TextInputEditText usernameInput;

    public final TextInputLayout usernameLayout;

    /**
     * The username and password views come in same-typed pairs, so swapping usernameInput with
     * passwordInput, or usernameLayout with passwordLayout, still compiles and wires the wrong field.
     */
    public LoginFormBinding(ConstraintLayout rootView, TextInputEditText passwordInput,
            TextInputLayout passwordLayout, CircularProgressButton loginButton,
            TextInputEditText usernameInput, TextInputLayout usernameLayout) {
        this.rootView = rootView;
        this.root = rootView;
        this.passwordInput = passwordInput;
        this.passwordLayout = passwordLayout;
        this.loginButton = loginButton;
        this.usernameInput = usernameInput;
        this.usernameLayout = usernameLayout;
    }
}
