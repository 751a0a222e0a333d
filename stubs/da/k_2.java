// Stand-in for Gson's ObjectConstructor (com.google.code.gson): h() = construct.
package da;

public interface k_2<T> {
    T h();
}
