// Stand-in for Play services' TaskApiCall (short name): a remote call.
package h5;

public class o_2<A, T> {

    /** The work a call does against the service client, completing the task. */
    public interface RemoteCall<A, T> {
        void accept(A client, m6.y_2<T> task) throws Exception;
    }

    public final RemoteCall<A, T> call;

    public o_2(RemoteCall<A, T> call) {
        this.call = call;
    }

    /** Builder: field a is the remote call, d the method key. */
    public static class a_2<A, T> {
        public RemoteCall<A, T> a;
        public int d;

        public o_2<A, T> a() {
            if (a == null) throw new IllegalArgumentException("execute parameter required");
            return new o_2<>(a);
        }
    }
}
