// Stand-in for AndroidX Fragment (androidx.fragment:fragment), short name `n`: the fragment itself, run by FragmentManager.
package androidx.fragment.app;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.IntentSender;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.ContextMenu;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import androidx.lifecycle.HasDefaultViewModelProviderFactory;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleRegistry;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.ViewModelStoreOwner;

/**
 * Each lifecycle step is called by its plain name (onCreate, onResume, ...) and the plain method
 * of this base class calls the short-named one (m0, x0, ...), so an override under either name runs
 * once. onActivityResult is the other way round: j0 is the entry and calls onActivityResult.
 */
public class n implements LifecycleOwner, ViewModelStoreOwner, HasDefaultViewModelProviderFactory,
        View.OnCreateContextMenuListener {
    static final int INITIALIZING = 0, ATTACHED = 1, CREATED = 2, VIEW_CREATED = 3, STARTED = 4, RESUMED = 5;

    /** The fragment's view, null while it has none. */
    public View V;
    /** Set by lifecycle methods of this class (and by overrides that do not call super). */
    public boolean T;
    /** The arguments. */
    public Bundle v;
    /** Request code handed to the target fragment. */
    public int y;

    int mState = INITIALIZING;
    boolean mAdded;
    boolean mHidden;
    boolean mHasMenu;
    int mContainerId;
    String mTag;
    Bundle mSavedState;
    FragmentActivity mActivity;
    FragmentManager mManager;
    FragmentManager mChildManager;
    n mTarget;
    private final LifecycleRegistry mLifecycle = new LifecycleRegistry(this);
    private ViewOwner mViewOwner;
    private ViewModelStore mViewModelStore;

    public n() {
    }

    // ---- lifecycle, overridable under both names ----

    public void onAttach(Context context) {
        T = true;
    }

    public void onCreate(Bundle savedInstanceState) {
        m0(savedInstanceState);
    }

    public void m0(Bundle savedInstanceState) {
        T = true;
    }

    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return o0(inflater, container, savedInstanceState);
    }

    public View o0(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return null;
    }

    public void onViewCreated(View view, Bundle savedInstanceState) {
    }

    public void onViewStateRestored(Bundle savedInstanceState) {
        B0(savedInstanceState);
    }

    public void B0(Bundle savedInstanceState) {
        T = true;
    }

    public void onStart() {
        T = true;
    }

    public void onResume() {
        x0();
    }

    public void x0() {
        T = true;
    }

    public void onPause() {
        w0();
    }

    public void w0() {
        T = true;
    }

    public void onStop() {
        A0();
    }

    public void A0() {
        T = true;
    }

    public void onDestroyView() {
        q0();
    }

    public void q0() {
        T = true;
    }

    public void onDestroy() {
        T = true;
    }

    public void onDetach() {
        T = true;
    }

    public void onSaveInstanceState(Bundle outState) {
    }

    public void j0(int requestCode, int resultCode, Intent data) {
        onActivityResult(requestCode, resultCode, data);
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }

    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        n0(menu, inflater);
    }

    public void n0(Menu menu, MenuInflater inflater) {
    }

    public boolean onOptionsItemSelected(MenuItem item) {
        return v0(item);
    }

    public boolean v0(MenuItem item) {
        return false;
    }

    @Override
    public void onCreateContextMenu(ContextMenu menu, View view, ContextMenu.ContextMenuInfo menuInfo) {
        requireContext();
        mActivity.onCreateContextMenu(menu, view, menuInfo);
    }

    // ---- state and host ----

    /** isAdded. */
    public final boolean f0() {
        return mActivity != null && mAdded;
    }

    public final boolean isAdded() {
        return f0();
    }

    public final boolean isHidden() {
        return mHidden;
    }

    /** getActivity. */
    public final FragmentActivity U() {
        return mActivity;
    }

    public final FragmentActivity getActivity() {
        return U();
    }

    /** getContext. */
    public Context W() {
        return mActivity;
    }

    public Context getContext() {
        return W();
    }

    final Context requireContext() {
        if (mActivity == null) {
            throw new IllegalStateException("Fragment " + this + " not attached to a context.");
        }
        return mActivity;
    }

    /** getParentFragmentManager. */
    public final FragmentManager Y() {
        if (mManager == null) {
            throw new IllegalStateException("Fragment " + this + " not associated with a fragment manager.");
        }
        return mManager;
    }

    /** requireContext. */
    public final Context H0() {
        return requireContext();
    }

    /** getChildFragmentManager. */
    public final FragmentManager V() {
        return getChildFragmentManager();
    }

    public final FragmentManager getChildFragmentManager() {
        if (mChildManager == null) {
            throw new IllegalStateException("Fragment " + this + " has not been attached yet.");
        }
        return mChildManager;
    }

    /** getResources. */
    public final Resources Z() {
        return requireContext().getResources();
    }

    public final Resources getResources() {
        return Z();
    }

    /** getString. */
    public final String a0(int resId) {
        return Z().getString(resId);
    }

    public final String getString(int resId) {
        return a0(resId);
    }

    public View getView() {
        return V;
    }

    /** setArguments. */
    public void K0(Bundle args) {
        v = args;
    }

    public final Bundle getArguments() {
        return v;
    }

    /** setHasOptionsMenu(true). */
    public void L0() {
        setHasOptionsMenu(true);
    }

    public void setHasOptionsMenu(boolean hasMenu) {
        if (mHasMenu != hasMenu) {
            mHasMenu = hasMenu;
            if (f0() && !mHidden) {
                mActivity.invalidateOptionsMenu();
            }
        }
    }

    /** setTargetFragment: the request code comes first. */
    public void M0(int requestCode, n target) {
        // There are no checks here. AndroidX's setTargetFragment throws when the target has a
        // different FragmentManager or when the targets would form a cycle.
        mTarget = target;
        y = requestCode;
    }

    /** getTargetFragment. */
    public final n b0(boolean strictModeCheck) {
        return mTarget;
    }

    /** startActivity(Intent, Bundle). */
    public void N0(Intent intent, Bundle options) {
        if (mActivity == null) {
            throw new IllegalStateException("Fragment " + this + " not attached to Activity");
        }
        mActivity.startActivity(intent, options);
    }

    public void startActivity(Intent intent) {
        N0(intent, null);
    }

    public void startActivity(Intent intent, Bundle options) {
        N0(intent, options);
    }

    public void startIntentSenderForResult(IntentSender sender, int requestCode, Intent fillInIntent,
            int flagsMask, int flagsValues, int extraFlags, Bundle options) throws IntentSender.SendIntentException {
        if (mActivity == null) {
            throw new IllegalStateException("Fragment " + this + " not attached to Activity");
        }
        mActivity.startIntentSenderForResult(sender, mActivity.requestCodeFor(this, requestCode), fillInIntent,
                flagsMask, flagsValues, extraFlags, options);
    }

    // ---- lifecycle owners ----

    @Override
    public Lifecycle getLifecycle() {
        return mLifecycle;
    }

    /** getViewLifecycleOwner: follows the view, from onViewCreated to onDestroyView. */
    public final LifecycleOwner c0() {
        if (mViewOwner == null) {
            throw new IllegalStateException("Can't access the Fragment View's LifecycleOwner when getView() is null");
        }
        return mViewOwner;
    }

    @Override
    public ViewModelStore getViewModelStore() {
        // The store belongs to this instance only, and it is created even while the fragment is
        // detached. A fragment rebuilt after a configuration change therefore starts with an empty
        // store. AndroidX keeps the store in its FragmentManager across the change and throws when
        // the fragment is detached.
        if (mViewModelStore == null) {
            mViewModelStore = new ViewModelStore();
        }
        return mViewModelStore;
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // This plain AndroidViewModelFactory gives ViewModels no SavedStateHandle. AndroidX
        // returns a SavedStateViewModelFactory that also uses the fragment's arguments as
        // defaults.
        return ViewModelProvider.AndroidViewModelFactory.getInstance(((Activity) requireContext()).getApplication());
    }

    private static final class ViewOwner implements LifecycleOwner {
        final LifecycleRegistry registry = new LifecycleRegistry(this);

        @Override
        public Lifecycle getLifecycle() {
            return registry;
        }
    }

    // ---- steps run by FragmentManager, one state at a time ----

    void performAttach(FragmentManager manager) {
        mManager = manager;
        mActivity = manager.mActivity;
        mChildManager = new FragmentManager(mActivity, this);
        mState = ATTACHED;
        onAttach(mActivity);
    }

    void performCreate() {
        mState = CREATED;
        // T is never reset or checked around these callbacks, so an override that skips super goes
        // unnoticed here. AndroidX throws SuperNotCalledException in that case.
        onCreate(mSavedState);
        mLifecycle.handleLifecycleEvent(Lifecycle.Event.ON_CREATE);
        mChildManager.dispatch(CREATED);
    }

    void performCreateView() {
        ViewGroup container = mContainerId != 0 ? mManager.findContainer(mContainerId, this) : null;
        FragmentManager outer = FragmentManager.sInflating;
        FragmentManager.sInflating = mChildManager;
        View view;
        try {
            view = onCreateView(LayoutInflater.from(mActivity), container, mSavedState);
        } finally {
            FragmentManager.sInflating = outer;
        }
        mState = VIEW_CREATED;
        afterCreateView(view, container);
        // Only the callback runs here, and no saved view hierarchy state is handed back to the
        // views. AndroidX restores that state before calling onViewStateRestored.
        onViewStateRestored(mSavedState);
        mChildManager.dispatch(VIEW_CREATED);
    }

    void afterCreateView(View view, ViewGroup container) {
        if (view != null) {
            V = view;
            if (container != null) {
                container.addView(view);
            }
            mViewOwner = new ViewOwner();
            onViewCreated(view, mSavedState);
            mViewOwner.registry.handleLifecycleEvent(Lifecycle.Event.ON_CREATE);
        }
    }

    void performStart() {
        mState = STARTED;
        onStart();
        mLifecycle.handleLifecycleEvent(Lifecycle.Event.ON_START);
        if (mViewOwner != null) {
            mViewOwner.registry.handleLifecycleEvent(Lifecycle.Event.ON_START);
        }
        mChildManager.dispatch(STARTED);
    }

    void performResume() {
        mState = RESUMED;
        onResume();
        mLifecycle.handleLifecycleEvent(Lifecycle.Event.ON_RESUME);
        if (mViewOwner != null) {
            mViewOwner.registry.handleLifecycleEvent(Lifecycle.Event.ON_RESUME);
        }
        mChildManager.dispatch(RESUMED);
    }

    void performPause() {
        mChildManager.dispatch(STARTED);
        if (mViewOwner != null) {
            mViewOwner.registry.handleLifecycleEvent(Lifecycle.Event.ON_PAUSE);
        }
        mLifecycle.handleLifecycleEvent(Lifecycle.Event.ON_PAUSE);
        onPause();
        mState = STARTED;
    }

    void performStop() {
        mChildManager.dispatch(VIEW_CREATED);
        if (mViewOwner != null) {
            mViewOwner.registry.handleLifecycleEvent(Lifecycle.Event.ON_STOP);
        }
        mLifecycle.handleLifecycleEvent(Lifecycle.Event.ON_STOP);
        onStop();
        mState = VIEW_CREATED;
    }

    void performDestroyView() {
        mChildManager.dispatch(CREATED);
        if (mViewOwner != null) {
            mViewOwner.registry.handleLifecycleEvent(Lifecycle.Event.ON_DESTROY);
        }
        onDestroyView();
        if (V != null && V.getParent() instanceof ViewGroup) {
            ((ViewGroup) V.getParent()).removeView(V);
        }
        V = null;
        mViewOwner = null;
        mState = CREATED;
    }

    void performDestroy() {
        mChildManager.dispatch(INITIALIZING);
        mLifecycle.handleLifecycleEvent(Lifecycle.Event.ON_DESTROY);
        onDestroy();
        if (mViewModelStore != null && !mActivity.isChangingConfigurations()) {
            mViewModelStore.clear();
        }
        mState = ATTACHED;
    }

    void performDetach() {
        onDetach();
        mState = INITIALIZING;
        mActivity = null;
        mManager = null;
    }

    @Override
    public String toString() {
        return getClass().getSimpleName() + "{" + Integer.toHexString(System.identityHashCode(this))
                + (mTag != null ? " tag=" + mTag : "") + "}";
    }
}
