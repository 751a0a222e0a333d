/*
 * Runnable that sets a swipe-refresh spinner on one of two fragment types, chosen by mode;
 * AlertsFragment.setRefreshing posts it with mode 0, so the change runs later on the view's queue.
 */
package app.alerts.ui;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.vehicle.VehicleFragment;

import bindings.ListLayoutBinding;

import contactinfo.ContactInfoFragment;

import kotlin.jvm.internal.Intrinsics;

public final class AlertRefreshRunnable implements Runnable {

    public final VehicleFragment fragment;
    public final boolean refreshing;
    public final int mode;

    public AlertRefreshRunnable(VehicleFragment vehicleFragment, boolean refreshing, int mode) {
        this.mode = mode;
        this.fragment = vehicleFragment;
        this.refreshing = refreshing;
    }

    @Override
    public final void run() {

        // The mode must match the fragment's runtime type, or the cast throws ClassCastException.
        switch (mode) {
            case 0:

                AlertsFragment alertsFragment = (AlertsFragment) fragment;
                Intrinsics.checkNotNullParameter(alertsFragment, "this$0");

                ListLayoutBinding listLayoutBinding = alertsFragment.binding;
                SwipeRefreshLayout swipeRefreshLayout;
                // binding is null after AlertsFragment.q0, so a runnable still queued at that
                // point changes nothing.
                if (listLayoutBinding != null) {
                    swipeRefreshLayout = listLayoutBinding.swipeRefresh;
                } else {
                    swipeRefreshLayout = null;
                }
                if (swipeRefreshLayout != null) {
                    swipeRefreshLayout.setRefreshing(this.refreshing);
                }

                break;
            default:
                // Any mode other than 0 expects a ContactInfoFragment whose binding is set.
                ContactInfoFragment contactInfoFragment = (ContactInfoFragment) fragment;

                contactInfoFragment.binding.swipeRefresh.setRefreshing(this.refreshing);

                break;
        }
    }
}
