package app.viewtree

import android.view.View
import android.view.ViewGroup
import kotlin.sequences.SequenceScope

/**
 * Yields the specified view followed by all its descendants.
 *
 * @param view The current view to be yielded
 */
suspend fun SequenceScope<View>.yieldAllViews(
    view: View
) {
    // The root comes first; a view that is not a group yields only itself.
    yield(view)
    if (view is ViewGroup) {
        yieldAll(sequence { yieldDescendants(view) })
    }
}
