// Stand-in for AndroidX AccessibilityManagerCompat.TouchExplorationStateChangeListener (androidx.core:core) under its
// short name: the listener o0.TouchExplorationStateChangeListenerWrapper wraps for the framework.
package o0;

public interface d_2 {
}
