// Stand-in for AndroidX WorkManager (androidx.work:work-runtime): the conditions a worker asks for (recorded, not enforced).
package androidx.work;

import java.util.Collections;
import java.util.Set;

public class Constraints {

    private final NetworkType requiredNetworkType;
    private final boolean requiresCharging;
    private final boolean requiresDeviceIdle;
    private final boolean requiresBatteryNotLow;
    private final boolean requiresStorageNotLow;
    private final long contentTriggerUpdateDelayMillis;
    private final long contentTriggerMaxDelayMillis;
    private final Set<?> contentUriTriggers;

    public Constraints(NetworkType requiredNetworkType, boolean requiresCharging, boolean requiresDeviceIdle,
                       boolean requiresBatteryNotLow, boolean requiresStorageNotLow,
                       long contentTriggerUpdateDelayMillis, long contentTriggerMaxDelayMillis, Set<?> contentUriTriggers) {
        this.requiredNetworkType = requiredNetworkType;
        this.requiresCharging = requiresCharging;
        this.requiresDeviceIdle = requiresDeviceIdle;
        this.requiresBatteryNotLow = requiresBatteryNotLow;
        this.requiresStorageNotLow = requiresStorageNotLow;
        this.contentTriggerUpdateDelayMillis = contentTriggerUpdateDelayMillis;
        this.contentTriggerMaxDelayMillis = contentTriggerMaxDelayMillis;
        this.contentUriTriggers = contentUriTriggers;
    }

    public NetworkType getRequiredNetworkType() {
        return requiredNetworkType;
    }

    @Override
    public String toString() {
        return "Constraints{network=" + requiredNetworkType + ", charging=" + requiresCharging
                + ", idle=" + requiresDeviceIdle + ", batteryNotLow=" + requiresBatteryNotLow
                + ", storageNotLow=" + requiresStorageNotLow + ", triggers=" + contentUriTriggers
                + " (" + contentTriggerUpdateDelayMillis + "/" + contentTriggerMaxDelayMillis + " ms)}";
    }

    public static final class Builder {

        private NetworkType requiredNetworkType = NetworkType.NOT_REQUIRED;

        public Builder setRequiredNetworkType(NetworkType networkType) {
            this.requiredNetworkType = networkType;
            return this;
        }

        /**
         * Every condition but the network type is fixed here to not required and no content
         * triggers; the library's builder can set each of them.
         */
        public Constraints build() {
            return new Constraints(requiredNetworkType, false, false, false, false, -1L, -1L, Collections.emptySet());
        }
    }
}
