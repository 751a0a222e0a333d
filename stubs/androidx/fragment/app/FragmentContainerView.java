// Stand-in for AndroidX FragmentContainerView (androidx.fragment:fragment): a FrameLayout that adds the fragment named by android:name.
package androidx.fragment.app;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * This stub is a plain FrameLayout, so any child view can be added. AndroidX's
 * FragmentContainerView throws when a view that is not tied to a Fragment is added.
 */
public class FragmentContainerView extends FrameLayout {
    public FragmentContainerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray a = context.obtainStyledAttributes(attrs, new int[]{android.R.attr.name, android.R.attr.tag});
        String name = a.getString(0);
        String tag = a.getString(1);
        a.recycle();
        FragmentManager manager = FragmentManager.sInflating;
        if (manager == null && context instanceof FragmentActivity) {
            manager = ((FragmentActivity) context).getSupportFragmentManager();
        }
        if (name == null || manager == null) {
            return;
        }
        if (getId() == NO_ID) {
            throw new IllegalStateException("FragmentContainerView must have an android:id to add Fragment " + name);
        }
        if (manager.findFragmentById(getId()) != null) {
            return;
        }
        n fragment;
        try {
            fragment = (n) Class.forName(name, true, context.getClassLoader()).getDeclaredConstructor().newInstance();
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("Unable to instantiate fragment " + name, e);
        }
        BackStackRecord transaction = new BackStackRecord(manager);
        transaction.doAddOp(getId(), fragment, tag, 1);
        transaction.commit();
    }
}
