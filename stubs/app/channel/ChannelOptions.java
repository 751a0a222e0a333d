// Stand-in for kotlinx.coroutines' Channel (kotlinx-coroutines-core) as the app names it (the channel a producer
// coroutine is built with): both the sending and the receiving side. BufferedChannel implements it.
package app.channel;

public interface ChannelOptions<E> extends SendChannel<E>, ChannelIterable<E> {
}
