// Stand-in for Retrofit's Call (com.squareup.retrofit2:retrofit) under its shrunk name: v = enqueue,
// c() = execute. It extends every other call name, so services should return it.
package ie;

public interface b_2<T> extends api.ApiCall<T>, app.http.ApiCall<T>, app.network.ApiCall<T>, network.ApiCall<T>,
        rest.ApiCall<T> {
}
