/*
 * Removes a constraint listener under the tracker's lock, stopping tracking only when that removal
 * leaves no listeners; an absent listener changes nothing.
 */
package app.constraints

class ListenerRemover(
    private val controller: ConstraintController<Any>,
    private val listener: ConstraintListener
) : () -> Unit {
    override fun invoke() {
        synchronized(controller.tracker.lock) {
            if (controller.tracker.listeners.remove(listener) &&
                controller.tracker.listeners.isEmpty()
            ) controller.tracker.stopTracking()
        }
    }
}
