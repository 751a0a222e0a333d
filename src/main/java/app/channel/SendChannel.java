/*
 * Send-side channel operations, including closing with an optional cause and registering a
 * CloseOnResume callback for close.
 */
package app.channel;

import app.messages.Message;

public interface SendChannel<E> {
    boolean close(Throwable cause);
    void invokeOnClose(CloseOnResume closeOnResume);
    boolean isFull();
    Object offer(E element);
    Object sendSuspend(Message message, SendContinuation continuation);
}
