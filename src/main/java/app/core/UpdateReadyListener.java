/*
 * Listens for install-state changes from an in-app update. When the state code is 11, it shows an
 * indefinite snackbar on the content frame, with a restart action backed by the given
 * AppUpdateHandler.
 */
package app.core;

import android.app.Activity;
import android.content.Context;
import android.view.View;

import com.google.android.material.snackbar.Snackbar;
import com.google.android.play.core.install.InstallState;

import installstate.InstallStateUpdatedListener;

import no.zenroro.wattcat.R;

import appupdate.AppUpdateHandler;

import charging.ClickDispatcher;

public final class UpdateReadyListener implements InstallStateUpdatedListener {
    public final Activity activity;
    public final AppUpdateHandler restartAction;

    public UpdateReadyListener(Activity activity, AppUpdateHandler restartAction) {
        this.activity = activity;
        this.restartAction = restartAction;
    }

    @Override
    public final void onStateUpdate(Object state) {
        // 11: the update has been downloaded
        if (((InstallState) state).c() == 11) {
            // If the content frame or its context is missing, the update-ready message is skipped
            // and the handler is never offered.
            View view = activity.findViewById(R.id.contentFrame);
            if (view != null) {
                Context context = view.getContext();
                if (context != null) {
                    // LENGTH_INDEFINITE keeps the message on screen until it is acted on or
                    // dismissed elsewhere.
                    Snackbar snackbar = Snackbar.h(view, context.getString(R.string.iau_ready), Snackbar.LENGTH_INDEFINITE);
                    snackbar.i(context.getString(R.string.iau_restart), new ClickDispatcher(2, restartAction));
                    snackbar.j();
                }
            }
        }
    }
}
