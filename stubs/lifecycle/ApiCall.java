// Stand-in for Play services' TaskApiCall with its builder (features, call, autoResolve,
// methodKey); h5.o_2 is the same class under its shrunk name.
package lifecycle;

import common.Feature;

public class ApiCall<A, T> extends h5.o_2<A, T> {

    public final Feature[] features;
    public final boolean autoResolve;

    public ApiCall(RemoteCall<A, T> call, int methodKey, Feature[] features, boolean autoResolve) {
        super(call, methodKey);
        this.features = features;
        this.autoResolve = autoResolve;
    }

    public static class Builder<A, T> {
        public RemoteCall<A, T> call;
        public Feature[] features;
        public boolean autoResolve = true;
        public int methodKey;

        public ApiCall<A, T> build() {
            if (call == null) throw new IllegalArgumentException("execute parameter required");
            return new ApiCall<>(call, methodKey, features, autoResolve);
        }
    }
}
