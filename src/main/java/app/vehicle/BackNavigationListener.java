// The drawer's toolbar-navigation listener. When a screen shows Up instead of the menu
// icon, a tap on it goes back.
package app.vehicle;

import android.view.View;

import navdrawer.AppSession;

public class BackNavigationListener implements AppSession.OnDrawerNavigationListener {

    private final MainActivity activity;

    public BackNavigationListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onNavigationClickListener(View clickedView) {
        // Runs the activity's own back handling, so the Up icon behaves like the Back key.
        activity.onBackPressed();
        // Every click counts as handled, whatever the back handling did.
        return true;
    }
}
