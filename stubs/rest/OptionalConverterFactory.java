// Stand-in for Retrofit's OptionalConverterFactory (com.squareup.retrofit2:retrofit): Optional<T> bodies.
package rest;

import java.lang.annotation.Annotation;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.Optional;

import okhttp3.e0_2;

public final class OptionalConverterFactory extends ie.f_2.a_2 {
    public static final OptionalConverterFactory INSTANCE = new OptionalConverterFactory();

    @Override
    public ie.f_2<e0_2, ?> b(Type type, Annotation[] annotations, ie.b0_2 retrofit) {
        // A raw Optional with no type argument gets null here, unlike Retrofit, whose cast then
        // throws.
        if (CallAdapter.Factory.getRawType(type) != Optional.class || !(type instanceof ParameterizedType)) {
            return null;
        }
        Type inner = CallAdapter.Factory.getParameterUpperBound(0, (ParameterizedType) type);
        ie.f_2<e0_2, ?> delegate = retrofit.responseBodyConverter(inner, annotations);
        return body -> Optional.ofNullable(delegate.a(body));
    }
}
