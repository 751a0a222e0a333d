// Stand-in for Retrofit's Callback (com.squareup.retrofit2:retrofit): a = onResponse, b = onFailure. Every other
// callback name extends Named, which maps its own methods onto a and b.
package ie;

public interface d_2<T> {

    void a(b_2<T> call, a0_2<T> response);

    void b(b_2<T> call, Throwable t);

    /** A callback under another name, told of the call as C and the response as R (b_2 and a0_2 are every name). */
    @SuppressWarnings("unchecked")
    interface Named<T, C, R> extends d_2<T> {

        void onResponse(C call, R response);

        void onFailure(C call, Throwable t);

        @Override
        default void a(b_2<T> call, a0_2<T> response) {
            onResponse((C) call, (R) response);
        }

        @Override
        default void b(b_2<T> call, Throwable t) {
            onFailure((C) call, t);
        }
    }
}
