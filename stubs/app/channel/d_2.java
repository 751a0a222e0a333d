// Stand-in for kotlinx.coroutines' BufferedChannelKt (kotlinx-coroutines-core) under its short name: b is the number of
// slots in a channel segment.
package app.channel;

public final class d_2 {

    public static final int b = 32;
}
