package com.solvivo.shopping.http;

import com.solvivo.shopping.comm.Constant;
import com.solvivo.shopping.utils.AccountHelper;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Creates the API services against Constant.getBaseUrl(); every request carries the login token
 * in the "token" header.
 */
public final class RetrofitManager {

    /** Built once: the interceptor reads the token on every call. */
    private static final OkHttpClient CLIENT = new OkHttpClient.Builder()
            .connectTimeout(15, TimeUnit.SECONDS)
            .readTimeout(20, TimeUnit.SECONDS)
            .writeTimeout(20, TimeUnit.SECONDS)
            .addInterceptor(chain -> {
                String token = AccountHelper.getToken();
                Request request = chain.request().newBuilder()
                        .header("token", token == null ? "" : token)
                        .build();
                return chain.proceed(request);
            })
            .build();
    private static Retrofit retrofit;
    private static String retrofitBaseUrl;

    private RetrofitManager() {
    }

    public static <T> T create(Class<T> service) {
        return getRetrofit().create(service);
    }

    /** The client of the API services, for calls made without Retrofit. */
    public static OkHttpClient client() {
        return CLIENT;
    }

    private static synchronized Retrofit getRetrofit() {
        String baseUrl = Constant.getBaseUrl();
        // Rebuilt when the base URL setting changes (tests point it at a local server).
        if (retrofit == null || !baseUrl.equals(retrofitBaseUrl)) {
            retrofit = new Retrofit.Builder()
                    .baseUrl(baseUrl)
                    .client(CLIENT)
                    .addConverterFactory(GsonConverterFactory.create())
                    .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                    .build();
            retrofitBaseUrl = baseUrl;
        }
        return retrofit;
    }
}
