// Stand-in for AndroidX WorkManager (androidx.work:work-runtime): the network a worker needs; h2.n is its short name.
package androidx.work;

public enum NetworkType implements h2.n {
    NOT_REQUIRED,
    CONNECTED
}
