// Stand-in for Retrofit's DefaultCallAdapterFactory (com.squareup.retrofit2:retrofit): adapts the call types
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
        if (raw == Object.class || !raw.isAssignableFrom(ie.b_2.class)) {
            return null;
        }
        if (!(returnType instanceof ParameterizedType)) {
            throw new IllegalArgumentException("Call return type must be parameterized as Call<Foo> or Call<? extends Foo>");
        }
        Type responseType = getParameterUpperBound(0, (ParameterizedType) returnType);
        return new CallAdapter<Object, ie.b_2<Object>>() {
            @Override
            public Type responseType() {
                return responseType;
            }

            @Override
            public ie.b_2<Object> adapt(ie.b_2<Object> call) {
                return callbackExecutor == null ? call : new ExecutorCall<>(callbackExecutor, call);
            }
        };
    }

    static final class ExecutorCall<T> implements ie.b_2<T> {
        final Executor executor;
        final ie.b_2<T> delegate;

        ExecutorCall(Executor executor, ie.b_2<T> delegate) {
            this.executor = executor;
            this.delegate = delegate;
        }

        @Override
        public void enqueue(ie.d_2<T> callback) {
            delegate.enqueue(new ie.d_2<T>() {
                @Override
                public void a(ie.b_2<T> call, ie.a0_2<T> response) {
                    executor.execute(() -> callback.a(ExecutorCall.this, response));
                }

                @Override
                public void b(ie.b_2<T> call, Throwable t) {
                    executor.execute(() -> callback.b(ExecutorCall.this, t));
                }
            });
        }

        @Override
        public ie.a0_2<T> c() throws IOException {
            return delegate.c();
        }
    }
}
