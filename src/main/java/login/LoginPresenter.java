/*
 * Pairs the auth service with the login view so that callbacks can reach the view; it holds no
 * logic of its own.
 */
package login;

import no.zenroro.wattcat.data.here.auth.HereAuthService;

public final class LoginPresenter {

    public final HereAuthService service;
    public final LoginView view;

    public LoginPresenter(HereAuthService service, LoginView view) {
        this.service = service;
        this.view = view;
    }
}
