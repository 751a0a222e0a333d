// Stand-in for AndroidX WorkManager (androidx.work:work-runtime): short name of ExistingPeriodicWorkPolicy, which implements it.
package h2;

import androidx.work.ExistingPeriodicWorkPolicy;

public interface e_2 {
    ExistingPeriodicWorkPolicy KEEP = ExistingPeriodicWorkPolicy.KEEP;
    ExistingPeriodicWorkPolicy REPLACE = ExistingPeriodicWorkPolicy.REPLACE;
}
