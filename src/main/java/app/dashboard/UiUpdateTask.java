/*
 * Updates dashboard views from owner state; StatusUpdateTask posts it to owner.mainHandler,
 * storing the charge level first for mode 0.
 */
package app.dashboard;

import android.view.View;
import android.view.animation.AnimationUtils;
import android.widget.RelativeLayout;
import android.widget.TextView;

import no.zenroro.wattcat.R;

/**
 * Mode 0 shows owner.stateOfCharge as the charge level, 1 reveals the bottom layout, and any other
 * value clears the precondition state.
 */
public final class UiUpdateTask implements Runnable {
    public final DashboardFragment owner;
    public final int mode ;
    @Override
    public final void run() {
        if (mode == 0) {

            View view = this.owner.V;
            // A null owner.V returns early, so the stored charge level stays unshown until the
            // next post.
            if (view == null) {
                return;
            }
            TextView socValue = view.findViewById(R.id.dashboard_soc_value);
            socValue.setText(owner.stateOfCharge);
        } else if (mode == 1) {

            View view = owner.V;
            if (view != null) {
                RelativeLayout bottomLayout = view.findViewById(R.id.dashboard_bottom_layout);
                // Only an INVISIBLE layout slides up, so repeated mode-1 posts animate once; a
                // GONE layout stays hidden.
                if (bottomLayout.getVisibility() == View.INVISIBLE) {
                    bottomLayout.startAnimation(AnimationUtils.loadAnimation(owner.W(), R.anim.slide_up));
                    bottomLayout.setVisibility(View.VISIBLE);
                }
            }
        } else {

            // This branch is reached for every mode besides 0 and 1, not only the 2 that
            // StatusUpdateTask posts.
            owner.setPreconditionState(false);
        }
    }

    public UiUpdateTask(DashboardFragment owner,int mode) {
        super();
        this.mode=mode;
        this.owner = owner;
    }
}
