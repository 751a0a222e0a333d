// Stand-in for Play Core's AppUpdateManager interface; v7.b_2 implements it.
package appupdate;

public interface AppUpdateHandler {
}
