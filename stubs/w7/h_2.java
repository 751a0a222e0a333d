// Stand-in for Play Core's request runnable (merged, short name). Kind 1 is the review-flow
// request: with no store to answer it, its task fails with a ReviewException.
package w7;

public class h_2 implements Runnable {

    private final Object service;
    private final g8.j_2<?> source;
    private final g8.j_2<?> result;
    private final int kind;

    public h_2(Object service, g8.j_2<?> source, g8.j_2<?> result, int kind) {
        this.service = service;
        this.source = source;
        this.result = result;
        this.kind = kind;
    }

    @Override
    public void run() {
        // Service, source and kind go unused in this stub; Play Core sends the request to the
        // store service.
        if (!result.a.c) result.a.setException(new d8.a_2());
    }
}
