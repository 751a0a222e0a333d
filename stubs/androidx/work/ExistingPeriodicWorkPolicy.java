// Stand-in for AndroidX WorkManager (androidx.work:work-runtime): what enqueueing periodic unique work does to existing work; h2.e_2 is its short name.
package androidx.work;

public enum ExistingPeriodicWorkPolicy implements h2.e_2 {
    KEEP,
    REPLACE
}
