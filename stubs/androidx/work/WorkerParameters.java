// Stand-in for AndroidX WorkManager (androidx.work:work-runtime): what a worker is started with (the workers read none of it).
package androidx.work;

public final class WorkerParameters {
}
