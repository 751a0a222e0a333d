// Stand-in for Retrofit's Callback (com.squareup.retrofit2:retrofit): a = onResponse, b = onFailure. Every other
// callback name extends it and maps its own methods onto a and b.
package ie;

public interface d_2<T> {

    void a(b_2<T> call, a0_2<T> response);

    void b(b_2<T> call, Throwable t);
}
