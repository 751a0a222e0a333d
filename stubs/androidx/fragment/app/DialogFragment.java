// Stand-in for AndroidX DialogFragment (androidx.fragment:fragment): a fragment shown as a real android.app.Dialog.
package androidx.fragment.app;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

public class DialogFragment extends Fragment implements DialogInterface.OnCancelListener, DialogInterface.OnDismissListener {
    /** The dialog, from onCreateDialog (Q0) until the view is destroyed. */
    public Dialog x0;
    private boolean mDismissed = true;

    /** setTargetFragment, under the names the dashboard calls it by. */
    public void setTarget(int requestCode, n target) {
        M0(requestCode, target);
    }

    public void setRequestCodeAndTarget(int requestCode, n target) {
        M0(requestCode, target);
    }

    public Dialog onCreateDialog(Bundle savedInstanceState) {
        return Q0();
    }

    /** onCreateDialog. */
    public Dialog Q0() {
        return new Dialog(requireContext());
    }

    public void show(FragmentManager manager, String tag) {
        mDismissed = false;
        BackStackRecord transaction = new BackStackRecord(manager);
        transaction.doAddOp(0, this, tag, 1);
        transaction.commit();
    }

    /** Closes the dialog and removes the fragment. */
    public void dismissInternal(boolean allowStateLoss, boolean fromOnDismiss) {
        if (mDismissed) {
            return;
        }
        mDismissed = true;
        if (x0 != null && !fromOnDismiss) {
            x0.setOnDismissListener(null);
            x0.dismiss();
        }
        // allowStateLoss is never read, and the fragment is removed from the manager at once.
        // AndroidX removes it in a transaction instead, and uses commitAllowingStateLoss only when
        // that flag is true.
        if (mManager != null) {
            mManager.remove(this);
        }
    }

    @Override
    public void onCancel(DialogInterface dialog) {
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        dismissInternal(true, true);
    }

    private boolean showsDialog() {
        return mContainerId == 0;
    }

    @Override
    void performCreateView() {
        if (showsDialog()) {
            x0 = onCreateDialog(mSavedState);
            x0.setOnCancelListener(this);
            x0.setOnDismissListener(this);
        }
        super.performCreateView();
    }

    @Override
    void afterCreateView(View view, ViewGroup container) {
        if (view != null && x0 != null) {
            x0.setContentView(view);
        }
        super.afterCreateView(view, null);
    }

    @Override
    void performStart() {
        super.performStart();
        if (x0 != null) {
            x0.show();
        }
    }

    @Override
    void performStop() {
        if (x0 != null) {
            x0.hide();
        }
        super.performStop();
    }

    @Override
    void performDestroyView() {
        if (x0 != null) {
            x0.setOnDismissListener(null);
            x0.dismiss();
            x0 = null;
        }
        super.performDestroyView();
    }
}
