package bindings;

import androidx.constraintlayout.widget.ConstraintLayout;

import br.com.simplepass.loadingbutton.customViews.CircularProgressButton;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public final class LoginFormBinding {
    public final ConstraintLayout rootView;

    public final TextInputEditText emailInput;

    public final TextInputLayout emailLayout;

    public final CircularProgressButton loginButton;

    public final TextInputEditText passwordInput;

    public final TextInputLayout passwordLayout;

    /**
     * The email and password views come in same-typed pairs, so swapping emailInput with
     * passwordInput, or emailLayout with passwordLayout, still compiles and wires the wrong field.
     */
    public LoginFormBinding(ConstraintLayout rootView, TextInputEditText emailInput,
            TextInputLayout emailLayout, CircularProgressButton loginButton,
            TextInputEditText passwordInput, TextInputLayout passwordLayout) {
        this.rootView = rootView;
        this.emailInput = emailInput;
        this.emailLayout = emailLayout;
        this.loginButton = loginButton;
        this.passwordInput = passwordInput;
        this.passwordLayout = passwordLayout;
    }
}
