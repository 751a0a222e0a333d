// Stand-in for Kotlin's ContinuationInterceptor (kotlin-stdlib) under its short name: a_2.q is its key.
package kb;

public interface e_2 extends f_2.b_2 {

    <T> d_2<T> interceptContinuation(d_2<T> continuation);

    default void releaseInterceptedContinuation(d_2<?> continuation) {
    }

    final class a_2 implements f_2.c_2<e_2> {

        public static final a_2 q = new a_2();

        private a_2() {
        }
    }
}
