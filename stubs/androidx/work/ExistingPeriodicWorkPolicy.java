// Stand-in for AndroidX WorkManager (androidx.work:work-runtime): what enqueueing periodic unique work does to existing work.
package androidx.work;

public enum ExistingPeriodicWorkPolicy {
    KEEP,
    REPLACE
}
