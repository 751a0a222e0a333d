// Stand-in for AndroidX WorkManager (androidx.work:work-runtime): what enqueueing one-time unique work does to existing work; h2.f_2 is its short name.
package androidx.work;

public enum ExistingWorkPolicy implements h2.f_2 {
    REPLACE,
    KEEP
}
