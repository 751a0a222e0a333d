// Stand-in for AndroidX FragmentManager (androidx.fragment:fragment): adds fragments to their container view and moves them through the host's lifecycle.
package androidx.fragment.app;

import android.os.Bundle;
import android.util.Log;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The host is an activity (parent null) or a fragment (a child manager). Transactions run at
 * commit, or right after the step that is running when they are committed.
 */
public class FragmentManager {
    static final String TAG = "FragmentManager";
    private static final String SAVED = "android:support:fragments";

    /** The manager whose host is inflating its view; FragmentContainerView adds its fragment there. */
    static FragmentManager sInflating;

    /** Result listeners by request key. */
    public final Map<String, LifecycleAwareResultListener> l = new HashMap<>();
    /** Results kept for a listener that is not started yet. */
    public final Map<String, Bundle> k = new HashMap<>();

    final FragmentActivity mActivity;
    final n mParent;
    final ArrayList<n> mAdded = new ArrayList<>();
    int mState = n.INITIALIZING;
    private final ArrayList<Runnable> mPending = new ArrayList<>();
    private boolean mExecuting;

    FragmentManager(FragmentActivity activity, n parent) {
        mActivity = activity;
        mParent = parent;
    }

    public static boolean isLoggingEnabled(int level) {
        return Log.isLoggable(TAG, level);
    }

    // ---- look-ups ----

    public n findFragmentById(int id) {
        for (int i = mAdded.size() - 1; i >= 0; i--) {
            n f = mAdded.get(i);
            if (f.mContainerId == id) {
                return f;
            }
        }
        return null;
    }

    public n findFragmentByTag(String tag) {
        if (tag == null) {
            return null;
        }
        for (int i = mAdded.size() - 1; i >= 0; i--) {
            if (tag.equals(mAdded.get(i).mTag)) {
                return mAdded.get(i);
            }
        }
        return null;
    }

    /** findFragmentByTag, typed as the app reads it. */
    public Fragment C(String tag) {
        return (Fragment) findFragmentByTag(tag);
    }

    /** The fragment store: h() lists the added fragments. */
    public final Store c = new Store();

    public final class Store {
        public List<Fragment> h() {
            List<Fragment> list = new ArrayList<>();
            for (n f : mAdded) if (f instanceof Fragment) list.add((Fragment) f);
            return list;
        }
    }

    // ---- fragment results ----

    /** setFragmentResultListener for the key "attribute_result", the one key the app listens on. */
    public void Z(LifecycleOwner owner, FragmentResultListener listener) {
        setFragmentResultListener("attribute_result", owner, listener);
    }

    public void setFragmentResultListener(final String key, LifecycleOwner owner, final FragmentResultListener listener) {
        final Lifecycle lifecycle = owner.getLifecycle();
        if (lifecycle.getCurrentState() == Lifecycle.State.DESTROYED) {
            return;
        }
        LifecycleEventObserver observer = new LifecycleEventObserver() {
            @Override
            public void onStateChanged(LifecycleOwner source, Lifecycle.Event event) {
                if (event == Lifecycle.Event.ON_START && k.containsKey(key)) {
                    listener.a(k.remove(key), key);
                }
                if (event == Lifecycle.Event.ON_DESTROY) {
                    lifecycle.removeObserver(this);
                    l.remove(key);
                }
            }
        };
        LifecycleAwareResultListener old = l.put(key, new LifecycleAwareResultListener(lifecycle, listener, observer));
        if (old != null) {
            old.q.removeObserver(old.observer);
        }
        lifecycle.addObserver(observer);
    }

    /** A result listener that gets results only while its owner is started. */
    public static final class LifecycleAwareResultListener implements FragmentResultListener {
        public final Lifecycle q;
        final FragmentResultListener listener;
        final LifecycleEventObserver observer;

        LifecycleAwareResultListener(Lifecycle lifecycle, FragmentResultListener listener, LifecycleEventObserver observer) {
            this.q = lifecycle;
            this.listener = listener;
            this.observer = observer;
        }

        @Override
        public void a(Bundle result, String requestKey) {
            listener.a(result, requestKey);
        }
    }

    // ---- transactions ----

    void enqueue(Runnable op) {
        // Ops run at once, or right after the one already running, so a commit here acts like
        // commitNow and still works after saveState. AndroidX's commit only schedules the work on
        // the main thread, and it throws once state has been saved.
        mPending.add(op);
        if (mExecuting) {
            return;
        }
        mExecuting = true;
        try {
            while (!mPending.isEmpty()) {
                mPending.remove(0).run();
            }
        } finally {
            mExecuting = false;
        }
    }

    void add(n f, int containerId, String tag, boolean replace) {
        if (f.mAdded) {
            throw new IllegalStateException("Fragment already added: " + f);
        }
        if (replace) {
            for (n old : new ArrayList<>(mAdded)) {
                if (old.mContainerId == containerId) {
                    remove(old);
                }
            }
        }
        f.mContainerId = containerId;
        f.mTag = tag;
        f.mAdded = true;
        mAdded.add(f);
        moveToState(f, mState);
    }

    void remove(n f) {
        if (mAdded.remove(f)) {
            f.mAdded = false;
            moveToState(f, n.INITIALIZING);
        }
    }

    /** Moves the host's state, and every fragment with it. */
    void dispatch(int state) {
        mState = state;
        for (n f : new ArrayList<>(mAdded)) {
            if (f.mAdded) {
                moveToState(f, state);
            }
        }
    }

    void moveToState(n f, int target) {
        while (f.mState < target) {
            switch (f.mState) {
                case n.INITIALIZING: f.performAttach(this); break;
                case n.ATTACHED: f.performCreate(); break;
                case n.CREATED: f.performCreateView(); break;
                case n.VIEW_CREATED: f.performStart(); break;
                default: f.performResume(); break;
            }
        }
        while (f.mState > target) {
            switch (f.mState) {
                case n.RESUMED: f.performPause(); break;
                case n.STARTED: f.performStop(); break;
                case n.VIEW_CREATED: f.performDestroyView(); break;
                case n.CREATED: f.performDestroy(); break;
                default: f.performDetach(); break;
            }
        }
    }

    ViewGroup findContainer(int id, n f) {
        View view = mParent != null ? (mParent.V != null ? mParent.V.findViewById(id) : null) : mActivity.findViewById(id);
        if (!(view instanceof ViewGroup)) {
            String name;
            try {
                name = mActivity.getResources().getResourceName(id);
            } catch (RuntimeException e) {
                name = "unknown";
            }
            throw new IllegalArgumentException("No view found for id 0x" + Integer.toHexString(id)
                    + " (" + name + ") for fragment " + f);
        }
        return (ViewGroup) view;
    }

    // ---- menus and results from the host ----

    boolean dispatchCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        // There is no menu-visibility check, so every created, shown fragment with a menu adds its
        // items. AndroidX also skips fragments whose menu visibility was turned off.
        boolean show = false;
        for (n f : new ArrayList<>(mAdded)) {
            if (f.mState >= n.CREATED && !f.mHidden) {
                if (f.mHasMenu) {
                    f.onCreateOptionsMenu(menu, inflater);
                    show = true;
                }
                show |= f.mChildManager.dispatchCreateOptionsMenu(menu, inflater);
            }
        }
        return show;
    }

    boolean dispatchOptionsItemSelected(MenuItem item) {
        for (n f : new ArrayList<>(mAdded)) {
            if (f.mState >= n.CREATED && !f.mHidden) {
                if (f.mHasMenu && f.onOptionsItemSelected(item)) {
                    return true;
                }
                if (f.mChildManager.dispatchOptionsItemSelected(item)) {
                    return true;
                }
            }
        }
        return false;
    }

    // ---- saved state: class, container, tag, arguments and the fragment's own bundle ----

    void saveState(Bundle out) {
        // Only this manager's added fragments are written. Child managers, view hierarchy state,
        // the hidden flag and target fragments are not kept, while AndroidX saves all of these
        // with each fragment.
        ArrayList<Bundle> list = new ArrayList<>();
        for (n f : mAdded) {
            Bundle b = new Bundle();
            b.putString("class", f.getClass().getName());
            b.putInt("id", f.mContainerId);
            b.putString("tag", f.mTag);
            b.putBundle("args", f.v);
            Bundle state = new Bundle();
            f.onSaveInstanceState(state);
            b.putBundle("state", state);
            list.add(b);
        }
        out.putParcelableArrayList(SAVED, list);
    }

    void restoreState(Bundle in) {
        ArrayList<Bundle> list = in.getParcelableArrayList(SAVED, Bundle.class);
        if (list == null) {
            return;
        }
        for (Bundle b : list) {
            n present = findFragmentById(b.getInt("id"));
            if (b.getInt("id") != 0 && present != null && present.getClass().getName().equals(b.getString("class"))) {
                continue;
            }
            n f;
            // A fragment that cannot be built is logged and skipped here, whereas AndroidX throws
            // Fragment.InstantiationException.
            try {
                f = (n) Class.forName(b.getString("class"), true, mActivity.getClassLoader())
                        .getDeclaredConstructor().newInstance();
            } catch (ReflectiveOperationException | RuntimeException e) {
                // Fragments without a public no-argument constructor are not brought back.
                Log.w(TAG, "Could not restore fragment " + b.getString("class"), e);
                continue;
            }
            f.v = b.getBundle("args");
            f.mSavedState = b.getBundle("state");
            add(f, b.getInt("id"), b.getString("tag"), false);
        }
    }
}
