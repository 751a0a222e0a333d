// Stand-in for Kotlin's Lazy (kotlin-stdlib) under a clean app name: getValue computes the value on first use.
package app.support;

public interface Lazy<T> {

    T getValue();
}
