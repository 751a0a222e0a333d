// Pull-to-refresh handlers told apart by kind. Case 6 reloads the saved places, as opening the
// destinations screen does.
package callbacks;

import android.content.Context;

import tasks.IndexedTask;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.core.SessionStore;
import app.destinations.DestinationsFragment;

public class IndexedCallback implements SwipeRefreshLayout.OnRefreshListener {

    private final int kind;
    /**
     * Cast according to kind; case 6 needs a DestinationsFragment and any other type fails with a
     * ClassCastException on refresh.
     */
    private final Object target;

    public IndexedCallback(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void onRefresh() {
        switch (kind) {
            case 6: {
                DestinationsFragment fragment = (DestinationsFragment) target;
                Context context = fragment.W();
                // Without a Context from W(), the refresh is dropped and this handler never sets
                // the spinner.
                if (context == null) return;
                SessionStore store = new SessionStore(context);
                // The stored user id goes through SessionStore.decrypt, and a null result becomes
                // an empty string before it reaches the task.
                String userId = store.decrypt(store.prefs.getString("here_user_id", ""));
                // The spinner is set before the task is queued; when binding is null, only the
                // reload runs.
                if (fragment.binding != null) fragment.binding.swipeRefresh.setRefreshing(true);
                // IndexedTask runs on the presenter's executor with kind 5, not inside the refresh
                // callback.
                fragment.presenter.executor.execute(new IndexedTask(fragment.presenter, 5, userId == null ? "" : userId));
                break;
            }
            default:
                // Any kind other than 6 throws, so a listener built with the wrong kind fails on
                // the first pull.
                throw new IllegalStateException("IndexedCallback case " + kind);
        }
    }
}
