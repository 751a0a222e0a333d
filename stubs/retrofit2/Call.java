// Stand-in for Retrofit's Call (com.squareup.retrofit2:retrofit). It is the root of the call names:
// api/app.http/app.network/network/rest ApiCall extend it and ie.b_2 extends them all, so a call a service
// returns (ie.b_2) can be held under any name and given any callback (every callback is an ie.d_2).
package retrofit2;

import java.io.IOException;

public interface Call<T> {

    void enqueue(ie.d_2<T> callback);

    /** enqueue */
    default void v(ie.d_2<T> callback) {
        enqueue(callback);
    }

    /** execute */
    ie.a0_2<T> c() throws IOException;
}
