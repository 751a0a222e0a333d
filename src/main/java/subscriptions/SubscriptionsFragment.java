/*
 * Shows the selected vehicle's subscription packages in a list built in code. onCreate makes the
 * session store, and onCreateView builds the refresh layout and the list around a shared adapter.
 * loadSubscriptions runs on every resume and every pull, and it replaces the list contents in
 * place when a reply arrives. Replies that arrive after the fragment is detached are dropped.
 */
package subscriptions;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.core.SessionStore;
import app.trips.SubscriptionAdapter;

import retrofit2.Response;
import retrofit2.Call;
import retrofit2.Callback;

import java.util.ArrayList;

import no.zenroro.wattcat.R;
import no.zenroro.wattcat.data.Injection;
import no.zenroro.wattcat.data.jlr.vehicle.subscriptions.Subscription;
import no.zenroro.wattcat.data.jlr.vehicle.subscriptions.SubscriptionResponse;

import util.SnackbarHelper;

/**
 * Lists the selected vehicle's subscription packages, loaded on every resume and on
 * pull-to-refresh.
 */
public class SubscriptionsFragment extends Fragment {

    /**
     * The adapter holds this same list object, so the list is only cleared and refilled, never
     * replaced, and notifyDataSetChanged then redraws it.
     */
    public final ArrayList<Subscription> subscriptions = new ArrayList<>();
    public final SubscriptionAdapter adapter = new SubscriptionAdapter(subscriptions);
    public SessionStore session;
    public SwipeRefreshLayout refreshLayout;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        session = new SessionStore(W());
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        refreshLayout = new SwipeRefreshLayout(W());
        refreshLayout.setId(R.id.subscriptions_swiperefresh_layout);
        RecyclerView list = new RecyclerView(W());
        list.setId(R.id.subscriptions_list);
        list.setLayoutManager(new LinearLayoutManager(W()));
        list.setAdapter(adapter);
        refreshLayout.addView(list, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        // A pull calls the same loader as onResume, so both paths show the spinner and handle
        // errors alike.
        refreshLayout.setOnRefreshListener(this::loadSubscriptions);
        return refreshLayout;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads on every resume, including the first, so returning to the screen always fetches
        // fresh data.
        loadSubscriptions();
    }

    public final void loadSubscriptions() {
        // The null check covers a call made before onCreateView has built the layout.
        if (refreshLayout != null) refreshLayout.setRefreshing(true);
        // Asynchronous, with the VIN read at call time; two loads in quick succession both run,
        // and the reply that arrives last decides the list.
        Injection.provideJlrService(W()).getSubscriptions(session.getSelectedVin()).enqueue(new Callback<SubscriptionResponse>() {
            @Override
            public void onResponse(Call<SubscriptionResponse> call, Response<SubscriptionResponse> response) {
                // A reply that arrives after the fragment is detached is ignored, so no view or
                // context is touched then.
                if (!isAdded()) return;
                if (refreshLayout != null) refreshLayout.setRefreshing(false);
                // A 200 with a missing body or a missing list counts as a failure; an empty list
                // is accepted and shows an empty screen.
                if (response.code() == 200 && response.body() != null && response.body().getSubscriptions() != null) {
                    subscriptions.clear();
                    subscriptions.addAll(response.body().getSubscriptions());
                    adapter.notifyDataSetChanged();
                } else {
                    // On error the previous contents stay on screen.
                    showError();
                }
            }

            @Override
            public void onFailure(Call<SubscriptionResponse> call, Throwable error) {
                if (!isAdded()) return;
                if (refreshLayout != null) refreshLayout.setRefreshing(false);
                showError();
            }
        });
    }

    private void showError() {
        // No snackbar is shown without a view to attach it to.
        if (f0() && getView() != null) {
            SnackbarHelper.showSnackbar(getView(), a0(R.string.subscriptions_error));
        }
    }
}
