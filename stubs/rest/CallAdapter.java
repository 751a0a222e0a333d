// Stand-in for Retrofit's CallAdapter (com.squareup.retrofit2:retrofit): turns a call into a service
// method's return value; Factory picks an adapter for a return type.
package rest;

import java.lang.annotation.Annotation;
import java.lang.reflect.Array;
import java.lang.reflect.GenericArrayType;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.lang.reflect.WildcardType;

public interface CallAdapter<R, T> {

    /** The type the response body is converted to, e.g. Place for retrofit2.Call<Place>. */
    Type responseType();

    T adapt(retrofit2.Call<R> call);

    abstract class Factory {

        /** An adapter for the return type, or null when this factory does not handle it. */
        public abstract CallAdapter<?, ?> get(Type returnType, Annotation[] annotations, ie.b0_2 retrofit);

        public static Type getParameterUpperBound(int index, ParameterizedType type) {
            // An index out of range throws ArrayIndexOutOfBoundsException here, not Retrofit's
            // IllegalArgumentException.
            Type argument = type.getActualTypeArguments()[index];
            return argument instanceof WildcardType ? ((WildcardType) argument).getUpperBounds()[0] : argument;
        }

        public static Class<?> getRawType(Type type) {
            if (type instanceof Class) {
                return (Class<?>) type;
            }
            if (type instanceof ParameterizedType) {
                return (Class<?>) ((ParameterizedType) type).getRawType();
            }
            if (type instanceof GenericArrayType) {
                return Array.newInstance(getRawType(((GenericArrayType) type).getGenericComponentType()), 0).getClass();
            }
            if (type instanceof WildcardType) {
                return getRawType(((WildcardType) type).getUpperBounds()[0]);
            }
            // Any other Type gives Object here; Retrofit does so only for a TypeVariable and
            // throws IllegalArgumentException otherwise.
            return Object.class;
        }
    }
}
