// Stand-in for AndroidX WorkManager (androidx.work:work-runtime): short name of NetworkType, which implements it.
package h2;

import androidx.work.NetworkType;

public interface n {
    NetworkType NOT_REQUIRED = NetworkType.NOT_REQUIRED;
    NetworkType CONNECTED = NetworkType.CONNECTED;
}
