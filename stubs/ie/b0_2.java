// Stand-in for Retrofit (com.squareup.retrofit2:retrofit): c = base URL, b(Class) = create. create returns a
// java.lang.reflect.Proxy that reads each method's annotations (retrofit2.http.*), builds the request,
// sends it through the OkHttp-like client and converts the body with the converter factories.
// A Kotlin suspend method (last parameter kb.d_2, a Continuation) suspends as Retrofit's awaitResponse does: the call
// is enqueued and the caller resumed through a CancellableContinuationImpl, i.e. on its own dispatcher.
package ie;

import java.io.IOException;
import java.lang.annotation.Annotation;
import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Proxy;
import java.lang.reflect.Type;
import java.lang.reflect.WildcardType;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.e0_2;
import okhttp3.r_2;
import okhttp3.v_2;

import rest.CallAdapter;

public class b0_2 {
    /** the HTTP client */
    public final v_2 a;
    /** the base URL */
    public final r_2 c;
    public final List<f_2.a_2> d;
    public final List<CallAdapter.Factory> e;
    private final Map<Method, ServiceMethod> serviceMethods = new ConcurrentHashMap<>();

    public b0_2(v_2 client, r_2 baseUrl, List<? extends f_2.a_2> converterFactories,
            List<? extends CallAdapter.Factory> callAdapterFactories) {
        this.a = client;
        this.c = baseUrl;
        this.d = Collections.unmodifiableList(new ArrayList<>(converterFactories));
        this.e = Collections.unmodifiableList(new ArrayList<>(callAdapterFactories));
    }

    /** create(service) */
    public <T> T b(Class<T> service) {
        if (!service.isInterface()) {
            throw new IllegalArgumentException("API declarations must be interfaces.");
        }
        InvocationHandler handler = (proxy, method, args) -> {
            if (method.getDeclaringClass() == Object.class) {
                return method.invoke(this, args);
            }
            if (method.isDefault()) {
                return InvocationHandler.invokeDefault(proxy, method, args);
            }
            return serviceMethods.computeIfAbsent(method, m -> new ServiceMethod(this, m))
                    .invoke(args != null ? args : new Object[0]);
        };
        return service.cast(Proxy.newProxyInstance(service.getClassLoader(), new Class<?>[] {service}, handler));
    }

    public f_2<e0_2, ?> responseBodyConverter(Type type, Annotation[] annotations) {
        for (f_2.a_2 factory : d) {
            f_2<e0_2, ?> converter = factory.b(type, annotations, this);
            if (converter != null) {
                return converter;
            }
        }
        throw new IllegalArgumentException("Could not locate ResponseBody converter for " + type);
    }

    public f_2<?, ?> requestBodyConverter(Type type) {
        for (f_2.a_2 factory : d) {
            f_2<?, ?> converter = factory.a(type);
            if (converter != null) {
                return converter;
            }
        }
        throw new IllegalArgumentException("Could not locate RequestBody converter for " + type);
    }

    public CallAdapter<?, ?> callAdapter(Type returnType, Annotation[] annotations) {
        for (CallAdapter.Factory factory : e) {
            CallAdapter<?, ?> adapter = factory.get(returnType, annotations, this);
            if (adapter != null) {
                return adapter;
            }
        }
        throw new IllegalArgumentException("Could not locate call adapter for " + returnType);
    }

    /** One parsed service method. */
    static final class ServiceMethod {
        static final int PATH = 0;
        static final int QUERY = 1;
        static final int BODY = 2;
        static final int HEADER = 3;

        final b0_2 retrofit;
        final Method method;
        String httpMethod;
        String path;
        final List<String[]> headers = new ArrayList<>();
        final int[] kinds;
        final String[] names;
        final f_2<?, ?>[] bodyConverters;
        final boolean suspend;
        final boolean suspendReturnsResponse;
        final CallAdapter<?, ?> adapter;
        final f_2<e0_2, ?> responseConverter;

        ServiceMethod(b0_2 retrofit, Method method) {
            this.retrofit = retrofit;
            this.method = method;
            // Only these four HTTP methods and @Headers are read. Retrofit's @PATCH, @HEAD,
            // @OPTIONS and @HTTP are ignored here, so such a method fails with the missing-method
            // error. A parameter carrying @Field, @QueryMap, @Url or the like fails as
            // unannotated.
            for (Annotation annotation : method.getAnnotations()) {
                if (annotation instanceof retrofit2.http.GET) {
                    http("GET", ((retrofit2.http.GET) annotation).value());
                } else if (annotation instanceof retrofit2.http.POST) {
                    http("POST", ((retrofit2.http.POST) annotation).value());
                } else if (annotation instanceof retrofit2.http.PUT) {
                    http("PUT", ((retrofit2.http.PUT) annotation).value());
                } else if (annotation instanceof retrofit2.http.DELETE) {
                    http("DELETE", ((retrofit2.http.DELETE) annotation).value());
                } else if (annotation instanceof retrofit2.http.Headers) {
                    for (String header : ((retrofit2.http.Headers) annotation).value()) {
                        int colon = header.indexOf(':');
                        if (colon <= 0) {
                            throw error("@Headers value must be in the form \"Name: Value\". Found: \"" + header + "\"");
                        }
                        headers.add(new String[] {header.substring(0, colon).trim(), header.substring(colon + 1).trim()});
                    }
                }
            }
            if (httpMethod == null) {
                throw error("HTTP method annotation is required (e.g., @GET, @POST, etc.).");
            }

            Type[] types = method.getGenericParameterTypes();
            Annotation[][] annotations = method.getParameterAnnotations();
            int count = types.length;
            suspend = count > 0 && CallAdapter.Factory.getRawType(types[count - 1]).getName().equals("kb.d_2");
            Type responseType;
            if (suspend) {
                count--;
                Type result = types[count] instanceof ParameterizedType
                        ? ((ParameterizedType) types[count]).getActualTypeArguments()[0] : Object.class;
                if (result instanceof WildcardType && ((WildcardType) result).getLowerBounds().length > 0) {
                    result = ((WildcardType) result).getLowerBounds()[0];
                }
                suspendReturnsResponse = retrofit2.Response.class.isAssignableFrom(CallAdapter.Factory.getRawType(result))
                        && result instanceof ParameterizedType;
                responseType = suspendReturnsResponse
                        ? CallAdapter.Factory.getParameterUpperBound(0, (ParameterizedType) result) : result;
                adapter = null;
            } else {
                suspendReturnsResponse = false;
                adapter = retrofit.callAdapter(method.getGenericReturnType(), method.getAnnotations());
                responseType = adapter.responseType();
            }
            responseConverter = retrofit.responseBodyConverter(responseType, method.getAnnotations());

            kinds = new int[count];
            names = new String[count];
            bodyConverters = new f_2<?, ?>[count];
            for (int i = 0; i < count; i++) {
                kinds[i] = -1;
                for (Annotation annotation : annotations[i]) {
                    if (annotation instanceof retrofit2.http.Path) {
                        param(i, PATH, ((retrofit2.http.Path) annotation).value());
                    } else if (annotation instanceof retrofit2.http.Query) {
                        param(i, QUERY, ((retrofit2.http.Query) annotation).value());
                    } else if (annotation instanceof retrofit2.http.Header) {
                        param(i, HEADER, ((retrofit2.http.Header) annotation).value());
                    } else if (annotation instanceof retrofit2.http.Body) {
                        // A second @Body, or a @Body on GET or DELETE, is accepted here, and the
                        // last body wins, whereas Retrofit rejects both when it parses the method.
                        param(i, BODY, null);
                        bodyConverters[i] = retrofit.requestBodyConverter(types[i]);
                    }
                }
                if (kinds[i] < 0) {
                    throw error("No Retrofit annotation found. (parameter #" + (i + 1) + ")");
                }
                if (kinds[i] == PATH && !path.contains("{" + names[i] + "}")) {
                    throw error("URL \"" + path + "\" does not contain \"{" + names[i] + "}\".");
                }
            }
        }

        private void http(String httpMethod, String path) {
            if (this.httpMethod != null) {
                throw error("Only one HTTP method is allowed. Found: " + this.httpMethod + " and " + httpMethod + ".");
            }
            this.httpMethod = httpMethod;
            this.path = path;
        }

        private void param(int index, int kind, String name) {
            if (kinds[index] >= 0) {
                throw error("Multiple Retrofit annotations found, only one allowed. (parameter #" + (index + 1) + ")");
            }
            kinds[index] = kind;
            names[index] = name;
        }

        private IllegalArgumentException error(String message) {
            return new IllegalArgumentException(message + "\n    for method "
                    + method.getDeclaringClass().getSimpleName() + "." + method.getName());
        }

        Object invoke(Object[] args) {
            HttpCall<Object> call = new HttpCall<>(this, args);
            if (suspend) {
                // Unlike Retrofit's await, no cancellation handler is set, so cancelling the
                // coroutine does not cancel the request and the call runs to its end.
                return app.async.CancellableContinuationImpl.suspendCancellable((kb.d_2<?>) args[args.length - 1], cont -> {
                    call.enqueue(new retrofit2.Callback<Object>() {
                        @Override
                        public void onResponse(retrofit2.Call<Object> c, retrofit2.Response<Object> response) {
                            // A non-2xx status resumes the caller with a null body here, whereas
                            // Retrofit's await throws HttpException for it.
                            cont.resumeWith(suspendReturnsResponse ? response : response.body());
                        }

                        @Override
                        public void onFailure(retrofit2.Call<Object> c, Throwable t) {
                            cont.resumeWith(kotlin.ResultKt.createFailure(t));
                        }
                    });
                    return kotlin.Unit.INSTANCE;
                });
            }
            return ((CallAdapter<Object, ?>) adapter).adapt(call);
        }

        Request request(Object[] args) throws IOException {
            String relative = path;
            StringBuilder query = new StringBuilder();
            RequestBody body = null;
            List<String[]> paramHeaders = new ArrayList<>();
            for (int i = 0; i < kinds.length; i++) {
                Object arg = args[i];
                if (kinds[i] == PATH) {
                    if (arg == null) {
                        throw new IllegalArgumentException("Path parameter \"" + names[i] + "\" value must not be null.");
                    }
                    relative = relative.replace("{" + names[i] + "}", encode(String.valueOf(arg)));
                } else if (kinds[i] == QUERY && arg != null) {
                    // Arrays are not expanded here, so an array argument becomes one value made
                    // from its toString, whereas Retrofit adds one pair per element.
                    Iterable<?> values = arg instanceof Iterable ? (Iterable<?>) arg : Collections.singletonList(arg);
                    for (Object value : values) {
                        if (value != null) {
                            query.append(query.length() > 0 ? "&" : "").append(encode(names[i])).append('=')
                                    .append(encode(String.valueOf(value)));
                        }
                    }
                } else if (kinds[i] == HEADER && arg != null) {
                    paramHeaders.add(new String[]{names[i], String.valueOf(arg)});
                } else if (kinds[i] == BODY) {
                    if (arg == null) {
                        throw new IllegalArgumentException("Body parameter value must not be null.");
                    }
                    body = (RequestBody) ((f_2<Object, ?>) bodyConverters[i]).a(arg);
                }
            }
            r_2 url = retrofit.c.resolve(relative);
            if (url == null) {
                throw new IllegalArgumentException("Malformed URL. Base: " + retrofit.c + ", Relative: " + relative);
            }
            if (query.length() > 0) {
                url = new r_2.a_2().b(null, url.i + (url.i.contains("?") ? "&" : "?") + query).a();
            }
            if (body == null && (httpMethod.equals("POST") || httpMethod.equals("PUT"))) {
                body = new okhttp3.a0_2(0, new byte[0]);
            }
            Request.Builder builder = new Request.Builder();
            builder.a = url;
            builder.b = httpMethod;
            builder.d = body;
            for (String[] header : headers) {
                builder.c.a(header[0], header[1]);
            }
            for (String[] header : paramHeaders) {
                builder.c.a(header[0], header[1]);
            }
            return builder.a();
        }

        retrofit2.Response<Object> parse(okhttp3.Response raw) throws IOException {
            if (raw.code < 200 || raw.code >= 300 || raw.code == 204 || raw.code == 205) {
                return new retrofit2.Response<>(raw, null);
            }
            return new retrofit2.Response<>(raw, responseConverter.a(raw.body));
        }

        private static String encode(String value) {
            return URLEncoder.encode(value, StandardCharsets.UTF_8).replace("+", "%20");
        }
    }

    /** The call behind every service method: execute() sends the request, enqueue does so on a background thread. */
    static final class HttpCall<T> implements retrofit2.Call<T> {
        private static final ExecutorService BACKGROUND = Executors.newCachedThreadPool(runnable -> {
            Thread thread = new Thread(runnable, "http-call");
            thread.setDaemon(true);
            return thread;
        });

        final ServiceMethod method;
        final Object[] args;

        HttpCall(ServiceMethod method, Object[] args) {
            this.method = method;
            this.args = args;
        }

        @Override
        public retrofit2.Response<T> execute() throws IOException {
            // There is no already-executed check: each execute or enqueue sends the request again,
            // whereas a Retrofit call throws IllegalStateException when reused.
            return (retrofit2.Response<T>) method.parse(method.retrofit.a.execute(method.request(args)));
        }

        @Override
        public void enqueue(retrofit2.Callback<T> callback) {
            BACKGROUND.execute(() -> {
                retrofit2.Response<T> response;
                try {
                    response = execute();
                } catch (Throwable t) {
                    callback.onFailure(this, t);
                    return;
                }
                callback.onResponse(this, response);
            });
        }
    }
}
