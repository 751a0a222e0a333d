/*
 * Forwards each tracker change to the channel: Constrained with the controller's current value
 * when it reports the change as constrained, otherwise Unconstrained.
 */
package app.constraints

import app.channel.ChannelHandle
import m2.Listener
import m2.TrackingState

class ConstraintListener(
    private val controller: ConstraintController<Any>,
    private val channel: ChannelHandle<TrackingState>
) : Listener<Any> {
    override fun onChanged(value: Any) {
        channel.asCoroutine().offer(
            if (controller.isConstrained(value)) TrackingState.Constrained(controller.value())
            else TrackingState.Unconstrained
        )
    }
}
