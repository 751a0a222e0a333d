package app.constraints

import app.channel.ChannelHandle
import app.channel.awaitClose
import androidx.work.Logger
import m2.TrackingState
import o2.TAG

/**
 * Registers a listener on the controller's tracker that sends tracking state updates to this
 * channel, sends the current state, and removes the listener once the channel is closed.
 */
suspend fun ChannelHandle<TrackingState>.trackConstraint(
    controller: ConstraintController<*>
) {
    @Suppress("UNCHECKED_CAST")
    val typedController = controller as ConstraintController<Any>
    val listener = ConstraintListener(typedController, this)

    // Holding the tracker lock makes the add, first-listener start and initial send atomic with
    // respect to ListenerRemover.
    synchronized(typedController.tracker.lock) {
        if (typedController.tracker.listeners.add(listener)) {
            // Only the first listener reads the state and starts tracking; later listeners get the
            // cached currentState.
            if (typedController.tracker.listeners.size == 1) {
                typedController.tracker.currentState = typedController.tracker.readState()
                Logger.get().debug(
                    TAG, "${typedController.tracker.javaClass.simpleName}: initial state = " +
                            "${typedController.tracker.currentState}"
                )
                typedController.tracker.startTracking()
            }
            // Send the current state.
            listener.onChanged(typedController.tracker.currentState)
        }
    }

    // Suspends until the channel closes, then removes this listener.
    awaitClose(ListenerRemover(typedController, listener))
}
