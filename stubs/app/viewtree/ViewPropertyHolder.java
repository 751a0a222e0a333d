// Stand-in for AndroidX ViewPropertyAnimatorCompat (androidx.core:core) under a clean name: the animator kept per view
// (the app only names the type; none is made).
package app.viewtree;

public final class ViewPropertyHolder {
}
