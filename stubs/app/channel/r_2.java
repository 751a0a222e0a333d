// Stand-in for kotlinx.coroutines' ProducerScope (kotlinx-coroutines-core) under its short name; ChannelHandle is the
// same type (a ProducerScope is a ChannelHandle).
package app.channel;

public interface r_2<E> extends ChannelHandle<E> {
}
