/*
 * Joins a coroutine scope and a send channel, and exposes the backing ChannelCoroutine.
 */
package app.channel;

import app.async.CoroutineScope;

public interface ChannelHandle<E> extends CoroutineScope, SendChannel<E> {
    ChannelCoroutine asCoroutine();
}
