// Stand-in for Play Core's AppUpdateManager (short name). No store offers an update here, so d()
// (getAppUpdateInfo) succeeds with "update not available".
package v7;

import android.content.Context;

import appupdate.AppUpdateHandler;
import appupdate.AppUpdateInfo;

public class b_2 implements AppUpdateHandler {

    public final Context context;

    public b_2(Context context) {
        this.context = context;
    }

    public g8.n<AppUpdateInfo> d() {
        g8.n<AppUpdateInfo> task = new g8.n<>();
        task.setResult(new AppUpdateInfo(context.getPackageName(), AppUpdateInfo.UPDATE_NOT_AVAILABLE));
        return task;
    }
}
