package com.bravimex.bravimex.sdk.client;

import java.lang.annotation.Annotation;
import java.lang.reflect.Type;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.ResponseBody;
import retrofit2.Converter;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Builds the Retrofit services for an environment's API base URL. Every request carries the
 * session token that PBClientData holds at the time the request is made, in the X-AUTH-TOKEN
 * header, so a token set after a service was created is still used.
 */
public class PBRestClient {

    static final String HEADER_TOKEN = "X-AUTH-TOKEN";

    /**
     * One client for every Retrofit built here, so all base URLs share its connection pool and
     * token interceptor.
     */
    private static OkHttpClient httpClient;

    private PBRestClient() {
    }

    /**
     * A new Retrofit is built on every call. Only the HTTP client underneath is reused.
     */
    public static <S> S createService(Class<S> serviceClass, String baseUrl) {
        return retrofit(baseUrl).create(serviceClass);
    }

    /**
     * Sets the token that later requests carry.
     */
    public static void updateToken(String token) {
        PBClientData.getInstance().setToken(token);
    }

    /**
     * The converter the services of this base URL use for a body of the given type; callers apply
     * it by hand to error bodies, which Retrofit does not convert.
     */
    public static <T> Converter<ResponseBody, T> responseBodyConverter(String baseUrl, Type type, Annotation[] annotations) {
        return retrofit(baseUrl).responseBodyConverter(type, annotations);
    }

    private static Retrofit retrofit(String baseUrl) {
        return new Retrofit.Builder()
                .baseUrl(baseUrl)
                .client(getHttpClient())
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build();
    }

    /**
     * Synchronized so concurrent first calls build only one client.
     */
    private static synchronized OkHttpClient getHttpClient() {
        if (httpClient == null) {
            httpClient = new OkHttpClient.Builder()
                    .addInterceptor(chain -> {
                        // Read per request rather than when the client is built, so later token
                        // changes apply at once.
                        String token = PBClientData.getInstance().getToken();
                        Request request = chain.request();
                        // With a null or empty token the request goes out without the header.
                        // header() replaces any X-AUTH-TOKEN the service already set.
                        if (token != null && !token.isEmpty()) {
                            request = request.newBuilder().header(HEADER_TOKEN, token).build();
                        }
                        return chain.proceed(request);
                    })
                    .build();
        }
        return httpClient;
    }
}
