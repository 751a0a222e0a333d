// Stand-in for Retrofit's Converter (com.squareup.retrofit2:retrofit): a = convert; a_2 = Converter.Factory with
// a(type) = requestBodyConverter and b(type, annotations, retrofit) = responseBodyConverter.
package ie;

import java.io.IOException;
import java.lang.annotation.Annotation;
import java.lang.reflect.Type;

public interface f_2<F, T> {

    T a(F value) throws IOException;

    abstract class a_2 {

        /** A converter to a request body, or null when this factory does not handle the type. */
        public f_2<?, ?> a(Type type) {
            // Unlike Retrofit, only the type is passed, without the annotations or the Retrofit
            // instance.
            return null;
        }

        /** A converter from a response body, or null when this factory does not handle the type. */
        public f_2<okhttp3.e0_2, ?> b(Type type, Annotation[] annotations, b0_2 retrofit) {
            return null;
        }
    }
}
