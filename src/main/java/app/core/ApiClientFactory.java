/*
 * Builds a RestClient from a base URL and a shared OkHttp client. It first checks that the URL
 * ends in a slash, then puts together ordered, unmodifiable lists of converter and call-adapter
 * factories. Converters run built-in first, then the Gson-backed JSON factory, then the
 * optional-value factory. Call adapters get a future-based factory ahead of the executor-based
 * one. The optional-value converter and the future-based adapter are added only when the current
 * platform reports Java 8 types.
 */
package app.core;

import rest.BuiltInConverters;
import rest.CallAdapter;
import rest.ExecutorCallAdapterFactory;
import rest.FutureCallAdapterFactory;
import rest.OptionalConverterFactory;
import rest.RestClient;
import rest.RestPlatform;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Executor;

import okhttp3.r_2;
import okhttp3.v_2;

import com.google.gson.Gson;
import app.json.JsonConverterFactory;

/**
 * Builds a REST client configured with a JSON converter.
 */
public final class ApiClientFactory {

    /**
     * Creates a configured REST client for the given base URL.
     *
     * @param baseUrl        the API base URL (must end with /)
     * @param okHttpClient   the shared OkHttp client
     * @return a configured REST client
     */
    public static RestClient createRetrofit(String baseUrl, v_2 okHttpClient) {
        RestPlatform platform = RestPlatform.current;
        ArrayList converterFactories = new ArrayList<>();
        ArrayList callAdapterFactories = new ArrayList<>();
        r_2.a_2 urlBuilder = new r_2.a_2();
        urlBuilder.b(null, baseUrl);
        r_2 url = urlBuilder.a();
        List<String> pathSegments = url.f;
        // The last entry of url.f must be an empty string; otherwise the base URL is rejected
        // before any factory is built.
        if (!"".equals(pathSegments.get(pathSegments.size() - 1))) {
            throw new IllegalArgumentException("baseUrl must end in /: " + url);
        }
        converterFactories.add(new JsonConverterFactory(new Gson()));
        Executor callbackExecutor = platform.callbackExecutor();
        // callAdapterFactories is always empty at this point, so this list ends up holding only
        // the platform defaults added just below.
        ArrayList allCallAdapterFactories = new ArrayList<>(callAdapterFactories);
        // Callbacks of calls made through the client are handed to the platform's callback
        // executor by this factory.
        ExecutorCallAdapterFactory executorFactory = new ExecutorCallAdapterFactory(callbackExecutor);
        // 1 when the platform adds the extra Java 8 factories, else 0
        int java8Extras = platform.hasJava8Types ? 1 : 0;
        allCallAdapterFactories.addAll(java8Extras != 0
                ? Arrays.asList(new CallAdapter.Factory[]{FutureCallAdapterFactory.INSTANCE, executorFactory})
                : Collections.singletonList(executorFactory));
        // The capacity is exact: the JSON factory, the built-in converters and the optional extra,
        // which gives 3 with Java 8 types and 2 without.
        ArrayList allConverterFactories = new ArrayList<>(converterFactories.size() + 1 + java8Extras);
        allConverterFactories.add(new BuiltInConverters());
        allConverterFactories.addAll(converterFactories);
        allConverterFactories.addAll(java8Extras != 0
                ? Collections.singletonList(OptionalConverterFactory.INSTANCE)
                : Collections.emptyList());
        // Both factory lists are wrapped as unmodifiable, so the order fixed above cannot be
        // changed through the client.
        return new RestClient(okHttpClient, url, Collections.unmodifiableList(allConverterFactories),
                Collections.unmodifiableList(allCallAdapterFactories));
    }
}
