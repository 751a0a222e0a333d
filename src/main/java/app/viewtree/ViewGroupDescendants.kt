package app.viewtree

import android.view.View
import android.view.ViewGroup
import kotlin.sequences.SequenceScope

/**
 * Yields all descendants of the specified view group.
 *
 * @param group The view group whose children are to be yielded
 */
suspend fun SequenceScope<View>.yieldDescendants(
    group: ViewGroup
) {
    val childCount = group.childCount
    for (i in 0 until childCount) {
        val child = group.getChildAt(i)
        yield(child)
        if (child is ViewGroup) {
            // Recurses depth-first, so a group's whole subtree is yielded before its next sibling.
            yieldAll(sequence { yieldDescendants(child) })
        }
    }
}
