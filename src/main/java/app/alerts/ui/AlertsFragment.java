/*
 * Fragment that shows the selected vehicle's alerts in a grid with pull-to-refresh and an action
 * menu. m0 creates the SessionStore and AlertListAdapter, and must run before o0, x0 and
 * showVehicleStatus, which throw an uninitialized-property exception when either field is null. o0
 * inflates the layout, checks its required views and wires the list and refresh layout into
 * binding; q0 clears binding again. x0 asks the presenter to load the status for the stored VIN.
 * showVehicleStatus puts a response's alerts in the adapter and stamps the viewing time in
 * preferences.
 */
package app.alerts.ui;

import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import refresh.IndexedRefreshListener;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.ListAdapter;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.core.SessionStore;
import app.trips.AlertListAdapter;
import app.vehicle.VehicleController;
import app.vehicle.VehicleFragment;

import bindings.ListLayoutBinding;

import com.google.android.material.snackbar.Snackbar;

import java.util.Collections;

import no.zenroro.wattcat.R;
import no.zenroro.wattcat.data.jlr.vehicle.status.VehicleStatusJsonResponse;
import no.zenroro.wattcat.peltevo.PelteVoActivity;

import kotlin.jvm.internal.Intrinsics;

public final class AlertsFragment extends VehicleFragment {

    /**
     * Created in m0; o0 attaches it to the RecyclerView and showVehicleStatus fills it.
     */
    public AlertListAdapter listAdapter;
    /**
     * Set in o0 and cleared in q0; each later use checks it for null because the view may be gone.
     */
    public ListLayoutBinding binding;
    /**
     * Created in m0 from W(); supplies the selected VIN and holds the last alerts viewing time
     * under last_vehicle_alerts_view.
     */
    public SessionStore prefsManager;

    @Override
    public final void showErrorMessage(String errorMessage) {
        // Does nothing unless f0() is true; a null message falls back to the alerts_error string,
        // and an empty one shows no snackbar.
        if (f0()) {
            if (errorMessage == null) {
                errorMessage = a0(R.string.alerts_error);
                Intrinsics.checkNotNullExpressionValue(errorMessage, "getString(...)");
            }
            View view = V;
            if (view != null && !errorMessage.isEmpty()) {
                // These three exception types from building or showing the snackbar are caught and
                // ignored, so they do not propagate out of the error report.
                try {
                    Snackbar.h(view, errorMessage, Snackbar.LENGTH_LONG).j();
                } catch (IllegalArgumentException unused) {
                } catch (NullPointerException unused2) {
                } catch (IllegalStateException unused3) {
                }
            }
        }
    }

    @Override
    public final void m0(Bundle bundle) {
        super.m0(bundle);
        L0();

        prefsManager = new SessionStore(W());

        AlertListAdapter alertListAdapter = new AlertListAdapter();
        listAdapter = alertListAdapter;

        // PREVENT_WHEN_EMPTY holds back restoring the list's saved state until the adapter has
        // items.
        alertListAdapter.s = RecyclerView.f_2.a_2.PREVENT_WHEN_EMPTY;

        alertListAdapter.q.g();
    }

    @Override
    public final void n0(Menu menu, MenuInflater menuInflater) {
        Intrinsics.checkNotNullParameter(menu, "menu");
        Intrinsics.checkNotNullParameter(menuInflater, "inflater");
        menuInflater.inflate(R.menu.menu_alerts_actions, menu);
    }

    @Override
    public final View o0(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        RecyclerView recyclerView;
        ListLayoutBinding listLayoutBinding;
        Resources resources;
        RecyclerView fixedSizeList;
        SwipeRefreshLayout refreshLayout;
        Intrinsics.checkNotNullParameter(layoutInflater, "inflater");
        View view = layoutInflater.inflate(R.layout.fragment_alerts, viewGroup, false);

        // Remembers which required child view was looked up last, for the error message
        int missingId = R.id.alerts_empty_icon;
        // missingId advances before each lookup, so the exception at the end names the first view
        // not found; for example, if alerts_empty_icon and alerts_empty_text exist but alerts_list
        // does not, the message names alerts_list. Only the list and the refresh layout are kept;
        // the other six views are only required to exist.
        if (v7.d_2.o(view, R.id.alerts_empty_icon) != null) {
            missingId = R.id.alerts_empty_text;
            if (v7.d_2.o(view, R.id.alerts_empty_text) != null) {
                missingId = R.id.alerts_list;
                recyclerView = (RecyclerView) v7.d_2.o(view, R.id.alerts_list);
                if (recyclerView != null) {
                    missingId = R.id.alerts_swiperefresh_layout;
                    SwipeRefreshLayout swipeRefreshLayout = (SwipeRefreshLayout) v7.d_2.o(view, R.id.alerts_swiperefresh_layout);
                    if (swipeRefreshLayout != null) {
                        missingId = R.id.alerts_top_icon;
                        if (v7.d_2.o(view, R.id.alerts_top_icon) != null) {
                            missingId = R.id.alerts_top_layout;
                            if (v7.d_2.o(view, R.id.alerts_top_layout) != null) {
                                missingId = R.id.alerts_top_subtitle;
                                if (v7.d_2.o(view, R.id.alerts_top_subtitle) != null) {
                                    missingId = R.id.alerts_top_title;
                                    if (v7.d_2.o(view, R.id.alerts_top_title) != null) {
                                        // The inflated root must be a ConstraintLayout, or the
                                        // cast throws.
                                        listLayoutBinding = new ListLayoutBinding((ConstraintLayout) view, recyclerView, swipeRefreshLayout);
                                        this.binding = listLayoutBinding;
                                        AlertListAdapter alertListAdapter = this.listAdapter;
                                        // If `m0` has not run, `Intrinsics.throwUninitializedPropertyAccessException`
                                        // reports "mListAdapter" and `throw null` ends the method.
                                        if (alertListAdapter != null) {
                                            recyclerView.setAdapter(alertListAdapter);
                                            Context context = W();
                                            // The column count defaults to 1 when there is no
                                            // context or no resources; otherwise it comes from
                                            // num_columns_alerts.
                                            int columns = 1;
                                            if (context != null && (resources = context.getResources()) != null) {
                                                columns = resources.getInteger(R.integer.num_columns_alerts);
                                            }
                                            if (binding != null && (fixedSizeList = binding.recyclerView) != null) {
                                                // The RecyclerView's own size does not depend on its
                                                // items, so adapter updates need not trigger a
                                                // layout of the view itself.
                                                fixedSizeList.setHasFixedSize(true);
                                            }
                                            RecyclerView gridList = binding != null ? binding.recyclerView : null;
                                            if (gridList != null) {
                                                gridList.setLayoutManager(new GridLayoutManager(W(), columns));
                                            }
                                            if (binding != null && (recyclerView = binding.recyclerView) != null) {
                                                recyclerView.setOnCreateContextMenuListener(this);
                                            }
                                            if (binding != null && (swipeRefreshLayout = binding.swipeRefresh) != null) {
                                                // The spinner uses the primary, accent and dark
                                                // primary colours, each resolved against H0().
                                                int[] colors = new int[3];
                                                Context requiredContext = H0();
                                                colors[0] = b0.a_2.d_2.a(requiredContext, R.color.colorPrimary);
                                                colors[1] = b0.a_2.d_2.a(H0(), R.color.colorAccent);
                                                colors[2] = b0.a_2.d_2.a(H0(), R.color.colorPrimaryDark);
                                                swipeRefreshLayout.setColorSchemeColors(colors);
                                            }
                                            if (binding != null && (refreshLayout = binding.swipeRefresh) != null) {
                                                refreshLayout.setOnRefreshListener(new IndexedRefreshListener(1, this));
                                            }
                                            return binding != null ? binding.root : null;
                                        }
                                        Intrinsics.throwUninitializedPropertyAccessException("mListAdapter");
                                        throw null;
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached from any failed lookup; getResourceName turns missingId into its full resource
        // name for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
    }

    @Override
    public final void q0() {
        T = true;
        // Dropping binding makes setRefreshing and any queued mode-0 AlertRefreshRunnable skip the
        // destroyed view; listAdapter and prefsManager are kept.
        binding = null;
    }

    @Override
    public final void setRefreshing(boolean refreshing) {
        // Acts only while f0() is true and the refresh layout exists; the change is posted to that
        // layout, so it runs on its message queue rather than at once, and applies only if binding
        // is still set by then.
        if (f0()) {
            ListLayoutBinding listLayoutBinding = this.binding;
            SwipeRefreshLayout swipeRefreshLayout = listLayoutBinding != null ? listLayoutBinding.swipeRefresh : null;
            if (swipeRefreshLayout != null) {
                swipeRefreshLayout.post(new AlertRefreshRunnable(this, refreshing, 0));
            }
        }
    }

    @Override
    public final boolean v0(MenuItem menuItem) {
        Intrinsics.checkNotNullParameter(menuItem, "item");
        int itemId = menuItem.getItemId();
        // Only the guardian-mode item is handled; returning false for any other item leaves it to
        // other menu handlers.
        if (itemId != R.id.menu_alerts_guardian_mode) {
            return false;
        }
        // Opens PelteVoActivity with an Intent built from U() and carrying no extras.
        N0(new Intent(U(), PelteVoActivity.class), null);

        return true;
    }

    @Override
    public final void x0() {
        // Superclass first, then a fresh status load for the VIN stored in prefsManager each time
        // x0 runs.
        super.x0();

        VehicleController vehicleController = this.presenter;

        SessionStore prefsManager = this.prefsManager;
        if (prefsManager != null) {
            String vin = prefsManager.getSelectedVin();
            vehicleController.loadVehicleStatus(vin);
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("mPrefsManager");
            throw null;
        }
    }

    @Override
    public final void showVehicleStatus(VehicleStatusJsonResponse response) {
        Intrinsics.checkNotNullParameter(response, "response");
        // Skipped unless f0() is true and the response carries an alert list.
        if (f0() && response.getVehicleAlerts() != null) {
            // Sorts the response's own list in place into descending natural order of its
            // elements, so the same reordered list is submitted below.
            Collections.sort(response.getVehicleAlerts(), Collections.reverseOrder());

            AlertListAdapter alertListAdapter = this.listAdapter;
            if (alertListAdapter != null) {
                SessionStore sessionStore = this.prefsManager;
                if (sessionStore != null) {
                    // Reads the previous viewing time before it is overwritten below, so the
                    // adapter gets the last visit's timestamp, or 0 on the first visit; for
                    // example, a stored 1000 with the current time 5000 gives the adapter 1000 and
                    // leaves 5000 stored.
                    alertListAdapter.lastSeenTime = sessionStore.prefs.getLong("last_vehicle_alerts_view", 0L);

                    // The same adapter, used through its ListAdapter type for submitList.
                    ListAdapter submitAdapter = this.listAdapter;
                    if (submitAdapter != null) {
                        submitAdapter.submitList(response.getVehicleAlerts());

                        final SessionStore sessionStore2 = this.prefsManager;

                        if (sessionStore2 != null) {

                            // Wall-clock milliseconds; apply() writes them asynchronously, and the
                            // next showVehicleStatus reads them as the previous visit.
                            long timeMills = System.currentTimeMillis();

                            sessionStore2.prefs.edit().putLong("last_vehicle_alerts_view", timeMills).apply();

                        } else {
                            Intrinsics.throwUninitializedPropertyAccessException("mPrefsManager");
                            throw null;
                        }
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("mListAdapter");
                        throw null;
                    }
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("mPrefsManager");
                    throw null;
                }
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("mListAdapter");
                throw null;
            }
        }
    }

}
