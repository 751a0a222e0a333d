// Stand-in for Play services' TaskApiCall under another name; see lifecycle.ApiCall.
package app.api.call;

public class TaskCall<A, T> extends lifecycle.ApiCall<A, T> {

    public TaskCall(RemoteCall<A, T> call) {
        super(call);
    }

    public static class Builder<A, T> extends lifecycle.ApiCall.Builder<A, T> {
        @Override
        public TaskCall<A, T> build() {
            if (call == null) throw new IllegalArgumentException("execute parameter required");
            return new TaskCall<>(call);
        }
    }
}
