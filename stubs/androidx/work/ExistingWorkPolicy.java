// Stand-in for AndroidX WorkManager (androidx.work:work-runtime): what enqueueing one-time unique work does to existing work.
package androidx.work;

public enum ExistingWorkPolicy {
    REPLACE,
    KEEP
}
