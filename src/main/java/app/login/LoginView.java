package app.login;

/**
 * The JLR sign-in screen as its presenter sees it; callers cast it to LoginFragment.
 */
public interface LoginView {
}
