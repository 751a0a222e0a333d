// Stand-in for Retrofit's CompletableFutureCallAdapterFactory (com.squareup.retrofit2:retrofit): adapts
// CompletableFuture<Body> and CompletableFuture<Response<Body>> return types.
package rest;

import java.io.IOException;
import java.lang.annotation.Annotation;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.concurrent.CompletableFuture;

public final class FutureCallAdapterFactory extends CallAdapter.Factory {
    public static final FutureCallAdapterFactory INSTANCE = new FutureCallAdapterFactory();

    @Override
    public CallAdapter<?, ?> get(Type returnType, Annotation[] annotations, ie.b0_2 retrofit) {
        if (getRawType(returnType) != CompletableFuture.class) {
            return null;
        }
        if (!(returnType instanceof ParameterizedType)) {
            // Retrofit throws IllegalStateException here, not IllegalArgumentException.
            throw new IllegalArgumentException("CompletableFuture return type must be parameterized");
        }
        Type inner = getParameterUpperBound(0, (ParameterizedType) returnType);
        boolean wantsResponse = retrofit2.Response.class.isAssignableFrom(getRawType(inner));
        // A raw Response fails here with ClassCastException; Retrofit throws IllegalStateException
        // and asks for Response<Foo>.
        Type responseType = wantsResponse ? getParameterUpperBound(0, (ParameterizedType) inner) : inner;
        return new CallAdapter<Object, CompletableFuture<Object>>() {
            @Override
            public Type responseType() {
                return responseType;
            }

            @Override
            public CompletableFuture<Object> adapt(retrofit2.Call<Object> call) {
                CompletableFuture<Object> future = new CompletableFuture<>();
                call.enqueue(new retrofit2.Callback<Object>() {
                    @Override
                    public void onResponse(retrofit2.Call<Object> c, retrofit2.Response<Object> response) {
                        if (wantsResponse) {
                            future.complete(response);
                        } else if (response.isSuccessful()) {
                            future.complete(response.body());
                        } else {
                            // Retrofit completes exceptionally with an HttpException that carries
                            // the response, not a plain IOException.
                            future.completeExceptionally(new IOException("HTTP " + response.code()));
                        }
                    }

                    @Override
                    public void onFailure(retrofit2.Call<Object> c, Throwable t) {
                        future.completeExceptionally(t);
                    }
                });
                return future;
            }
        };
    }
}
