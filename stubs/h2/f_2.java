// Stand-in for AndroidX WorkManager (androidx.work:work-runtime): short name of ExistingWorkPolicy, which implements it.
package h2;

import androidx.work.ExistingWorkPolicy;

public interface f_2 {
    ExistingWorkPolicy REPLACE = ExistingWorkPolicy.REPLACE;
}
