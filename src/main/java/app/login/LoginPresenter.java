/*
 * A plain holder with no logic: code that has the presenter reads the two public final references
 * directly, and nothing here calls the service or the view.
 */
package app.login;

import no.zenroro.wattcat.data.auth.AuthService;

/**
 * Holds the JLR token service and the sign-in view, both fixed at construction.
 */
public final class LoginPresenter {

    public final AuthService authService;
    public final LoginView view;

    public LoginPresenter(AuthService authService, LoginView view) {
        this.authService = authService;
        this.view = view;
    }
}
