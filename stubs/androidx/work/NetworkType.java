// Stand-in for AndroidX WorkManager (androidx.work:work-runtime): the network a worker needs.
package androidx.work;

public enum NetworkType {
    NOT_REQUIRED,
    CONNECTED
}
