// The drawer's toolbar-navigation listener. When a screen shows Up instead of the menu
// icon, a tap on it goes back.
package callbacks;

import android.view.View;

import app.vehicle.MainActivity;
import navdrawer.AppSession;

public class SelectionCallback implements AppSession.OnDrawerNavigationListener {

    private final MainActivity activity;

    public SelectionCallback(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onNavigationClickListener(View clickedView) {
        activity.onBackPressed();
        return true;
    }
}
