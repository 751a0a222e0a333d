/*
 * Adapts a stored delegate to AccessibilityManager's touch exploration callback. Equality and
 * hashing pass through to the delegate. Each state change reaches into the delegate's captured
 * value to set the accessibility importance of one view, but only for a text field whose input
 * type is 0. The importance is chosen again on every change, so it always matches the latest
 * state.
 */
package o0;

import android.view.View;
import android.view.accessibility.AccessibilityManager;
import android.widget.TextView;

import app.viewtree.d0_2;

import s7.o_2;

import u4.k_2;

public final class TouchExplorationStateChangeListenerWrapper implements AccessibilityManager.TouchExplorationStateChangeListener {
    /**
     * Must be non-null, because equals and hashCode call it directly.
     */
    public final d_2 listener;

    public TouchExplorationStateChangeListenerWrapper(final d_2 delegate) {
        this.listener = delegate;
    }

    /**
     * equals and hashCode follow the delegate, so two wrappers around the same d_2 count as the
     * same listener when it is added or removed.
     */
    @Override
    public final boolean equals(final Object o) {
        if (this == o) return true;
        if (!(o instanceof TouchExplorationStateChangeListenerWrapper)) return false;

        final TouchExplorationStateChangeListenerWrapper that = (TouchExplorationStateChangeListenerWrapper) o;

        return listener.equals(that.listener);
    }

    @Override
    public final int hashCode() {
        return listener.hashCode();
    }

    @Override
    public final void onTouchExplorationStateChanged(boolean enabled) {
        // Assumes the delegate is a k_2 whose captured is an o_2. Any other type throws
        // ClassCastException.
        final o_2 holder = (o_2) (((k_2) listener).captured);
        // Input type 0 is InputType.TYPE_NULL. A null text field, or any field that takes typed
        // input, skips the update entirely.
        TextView editText = holder.h;
        // only non-editable text fields toggle the view's accessibility importance
        if(editText != null && editText.getInputType() == 0) {
            // Inverted: enabling touch exploration marks holder.d as not important for
            // accessibility, and disabling it marks it important.
            final int importance = enabled ? View.IMPORTANT_FOR_ACCESSIBILITY_NO : View.IMPORTANT_FOR_ACCESSIBILITY_YES;
            d0_2.d_2.s(holder.d, importance);
        }
    }
}
