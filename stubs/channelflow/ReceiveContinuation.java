// Stand-in for the continuation of kotlinx.coroutines' ReceiveChannel.receiveCatching (kotlinx-coroutines-core): resumed
// with an app.channel.ChannelResult.
package channelflow;

public interface ReceiveContinuation extends kb.d_2<Object> {
}
