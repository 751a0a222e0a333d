// Stand-in for Play Core's store-service connection (short name). There is no store service to
// bind to, so b(request, source) runs the request at once; the request fails its task.
package b8;

public class n {

    public void b(Runnable request, g8.j_2<?> source) {
        request.run();
    }
}
