// Stand-in for Play Core's AppUpdateInfo: the package, whether an update is available
// (1 = not available, 2 = available, 3 = in progress) and the install status (11 = downloaded).
package appupdate;

public final class AppUpdateInfo {

    public static final int UPDATE_NOT_AVAILABLE = 1;

    public final String packageName;
    public final int updateAvailability;
    public final int installStatus;

    public AppUpdateInfo(String packageName, int updateAvailability, int installStatus) {
        this.packageName = packageName;
        this.updateAvailability = updateAvailability;
        this.installStatus = installStatus;
    }

    public int updateAvailability() {
        return updateAvailability;
    }

    public int installStatus() {
        return installStatus;
    }
}
