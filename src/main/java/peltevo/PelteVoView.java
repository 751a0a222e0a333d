package peltevo;

/**
 * The Guardian Mode screen as its presenter sees it; callers cast it to PelteVoFragment.
 */
public interface PelteVoView {
}
