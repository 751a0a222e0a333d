// Stand-in for Retrofit's Call (com.squareup.retrofit2:retrofit): the call every service method returns.
package retrofit2;

import java.io.IOException;

public interface Call<T> {

    void enqueue(Callback<T> callback);

    Response<T> execute() throws IOException;
}
