package dalnevo;

/**
 * The release notes screen as its presenter sees it; callers cast it to DalneVoFragment.
 */
public interface DalneVoView {
}
