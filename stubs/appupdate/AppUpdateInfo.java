// Stand-in for Play Core's AppUpdateInfo: the package and whether an update is available
// (1 = not available, 2 = available, 3 = in progress).
package appupdate;

public final class AppUpdateInfo {

    public static final int UPDATE_NOT_AVAILABLE = 1;

    public final String packageName;
    public final int updateAvailability;

    public AppUpdateInfo(String packageName, int updateAvailability) {
        this.packageName = packageName;
        this.updateAvailability = updateAvailability;
    }

    public int updateAvailability() {
        return updateAvailability;
    }
}
