package login;

/**
 * The HERE sign-in screen as its presenter sees it; callers cast it to HereLoginFragment.
 */
public interface LoginView {
}
