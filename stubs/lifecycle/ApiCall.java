// Stand-in for Play services' TaskApiCall with its builder (features, call, autoResolve,
// methodKey); h5.o_2 is the same class under its short name.
package lifecycle;

import common.Feature;

public class ApiCall<A, T> extends h5.o_2<A, T> {

    public ApiCall(RemoteCall<A, T> call) {
        super(call);
    }

    public static class Builder<A, T> {
        public RemoteCall<A, T> call;
        public Feature[] features;
        public boolean autoResolve = true;
        public int methodKey;

        public ApiCall<A, T> build() {
            if (call == null) throw new IllegalArgumentException("execute parameter required");
            // Only call is passed on, so features, autoResolve and methodKey are dropped.
            return new ApiCall<>(call);
        }
    }
}
