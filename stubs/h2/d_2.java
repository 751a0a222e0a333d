// Stand-in for AndroidX WorkManager (androidx.work:work-runtime): short name of Constraints.
package h2;

import androidx.work.Constraints;
import androidx.work.NetworkType;

import java.util.Set;

public class d_2 extends Constraints {

    public d_2(n requiredNetworkType, boolean requiresCharging, boolean requiresDeviceIdle,
               boolean requiresBatteryNotLow, boolean requiresStorageNotLow,
               long contentTriggerUpdateDelayMillis, long contentTriggerMaxDelayMillis, Set<?> contentUriTriggers) {
        super((NetworkType) requiredNetworkType, requiresCharging, requiresDeviceIdle, requiresBatteryNotLow,
                requiresStorageNotLow, contentTriggerUpdateDelayMillis, contentTriggerMaxDelayMillis, contentUriTriggers);
    }
}
