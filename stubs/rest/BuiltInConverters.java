// Stand-in for Retrofit's BuiltInConverters (com.squareup.retrofit2:retrofit): request bodies pass through,
// a ResponseBody result is the (already buffered) body itself, Void discards it.
package rest;

import java.lang.annotation.Annotation;
import java.lang.reflect.Type;

import okhttp3.RequestBody;
import okhttp3.e0_2;

public final class BuiltInConverters extends ie.f_2.a_2 {

    @Override
    public ie.f_2<?, ?> a(Type type) {
        if (!RequestBody.class.isAssignableFrom(CallAdapter.Factory.getRawType(type))) {
            return null;
        }
        return (ie.f_2<RequestBody, RequestBody>) value -> value;
    }

    @Override
    public ie.f_2<e0_2, ?> b(Type type, Annotation[] annotations, ie.b0_2 retrofit) {
        if (type == e0_2.class || type == okhttp3.ResponseBody.class) {
            // The body is handed back unbuffered and unclosed, and @Streaming is ignored; Retrofit
            // buffers a non-streaming body and closes the original.
            return body -> body;
        }
        if (type == Void.class) {
            return body -> {
                body.close();
                return null;
            };
        }
        return null;
    }
}
