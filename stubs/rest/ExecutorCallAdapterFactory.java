// Stand-in for Retrofit's DefaultCallAdapterFactory (com.squareup.retrofit2:retrofit): adapts Call return types
// and delivers enqueue's callbacks on the callback executor (the main thread).
package rest;

import java.io.IOException;
import java.lang.annotation.Annotation;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.concurrent.Executor;

public final class ExecutorCallAdapterFactory extends CallAdapter.Factory {
    public final Executor callbackExecutor;

    public ExecutorCallAdapterFactory(Executor callbackExecutor) {
        this.callbackExecutor = callbackExecutor;
    }

    @Override
    public CallAdapter<?, ?> get(Type returnType, Annotation[] annotations, ie.b0_2 retrofit) {
        Class<?> raw = getRawType(returnType);
        if (raw == Object.class || !raw.isAssignableFrom(retrofit2.Call.class)) {
            return null;
        }
        if (!(returnType instanceof ParameterizedType)) {
            throw new IllegalArgumentException("Call return type must be parameterized as Call<Foo> or Call<? extends Foo>");
        }
        Type responseType = getParameterUpperBound(0, (ParameterizedType) returnType);
        return new CallAdapter<Object, retrofit2.Call<Object>>() {
            @Override
            public Type responseType() {
                return responseType;
            }

            @Override
            public retrofit2.Call<Object> adapt(retrofit2.Call<Object> call) {
                // Annotations are ignored, so @SkipCallbackExecutor has no effect; for such
                // methods Retrofit returns the call unwrapped.
                return callbackExecutor == null ? call : new ExecutorCall<>(callbackExecutor, call);
            }
        };
    }

    static final class ExecutorCall<T> implements retrofit2.Call<T> {
        final Executor executor;
        final retrofit2.Call<T> delegate;

        ExecutorCall(Executor executor, retrofit2.Call<T> delegate) {
            this.executor = executor;
            this.delegate = delegate;
        }

        @Override
        public void enqueue(retrofit2.Callback<T> callback) {
            delegate.enqueue(new retrofit2.Callback<T>() {
                @Override
                public void onResponse(retrofit2.Call<T> call, retrofit2.Response<T> response) {
                    executor.execute(() -> callback.onResponse(ExecutorCall.this, response));
                }

                @Override
                public void onFailure(retrofit2.Call<T> call, Throwable t) {
                    executor.execute(() -> callback.onFailure(ExecutorCall.this, t));
                }
            });
        }

        @Override
        public retrofit2.Response<T> execute() throws IOException {
            return delegate.execute();
        }
    }
}
