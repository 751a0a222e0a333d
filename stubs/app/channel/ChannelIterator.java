// Stand-in for kotlinx.coroutines' ChannelIterator (kotlinx-coroutines-core): hasNext suspends until an element or the
// close arrives (Boolean result); next returns the element hasNext found.
package app.channel;

public interface ChannelIterator<E> {

    Object hasNext(kb.d_2<? super Boolean> continuation);

    E next();
}
