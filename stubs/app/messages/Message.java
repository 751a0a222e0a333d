// Stand-in for the element type of kotlinx.coroutines' SendChannel.send (kotlinx-coroutines-core) as the app names it:
// whatever is sent through app.channel.SendChannel.sendSuspend.
package app.messages;

public interface Message {
}
