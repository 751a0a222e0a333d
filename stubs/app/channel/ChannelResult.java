// Stand-in for kotlinx.coroutines' ChannelResult (kotlinx-coroutines-core): the outcome of a non-suspending send or
// receive: success (with the element, or Unit for a send), failure (full or empty), or closed (with the close cause).
package app.channel;

public final class ChannelResult<T> {

    private static final ChannelResult<Object> FAILURE = new ChannelResult<>(new Failed());

    public final Object holder;

    private ChannelResult(Object holder) {
        this.holder = holder;
    }

    public static <T> ChannelResult<T> success(T value) {
        return new ChannelResult<>(value);
    }

    @SuppressWarnings("unchecked")
    public static <T> ChannelResult<T> failure() {
        return (ChannelResult<T>) FAILURE;
    }

    public static <T> ChannelResult<T> closed(Throwable cause) {
        return new ChannelResult<>(new Closed(cause));
    }

    public boolean isSuccess() {
        return !(holder instanceof Failed);
    }

    public Throwable exceptionOrNull() {
        return holder instanceof Closed ? ((Closed) holder).cause : null;
    }

    @Override
    public String toString() {
        if (holder instanceof Closed) return "Closed(" + ((Closed) holder).cause + ")";
        return holder instanceof Failed ? "Failed" : "Value(" + holder + ")";
    }

    static class Failed {
    }

    static final class Closed extends Failed {

        final Throwable cause;

        Closed(Throwable cause) {
            this.cause = cause;
        }
    }
}
