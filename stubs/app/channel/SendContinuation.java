// Stand-in for the continuation of kotlinx.coroutines' SendChannel.send (kotlinx-coroutines-core): resumed with Unit once
// the element is in the channel.
package app.channel;

public interface SendContinuation extends kb.d_2<Object> {
}
