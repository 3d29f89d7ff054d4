package com.prinono.xhjh.http.retrofit;

import android.text.TextUtils;

import com.prinono.xhjh.app.LasDApplication;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.converter.scalars.ScalarsConverterFactory;

/**
 * One Retrofit per base URL, sharing one OkHttp client that sends the login token (or, before
 * login, the token from the reset-password SMS check) as the Authorization header.
 * The system property "xhjh.api" (for example http://127.0.0.1:8080/) replaces scheme, host and
 * port of every base URL, so the app can be pointed at another server.
 */
public class RetrofitUtils {
    public static final String API_PROPERTY = "xhjh.api";
    private static final RetrofitUtils INSTANCE = new RetrofitUtils();
    private final Map<String, Retrofit> retrofits = new HashMap<>();
    private final OkHttpClient client = new OkHttpClient.Builder()
            .connectTimeout(15, TimeUnit.SECONDS)
            .readTimeout(30, TimeUnit.SECONDS)
            .addInterceptor(chain -> {
                Request.Builder builder = chain.request().newBuilder();
                String token = token();
                if (!TextUtils.isEmpty(token)) {
                    builder.header("Authorization", token);
                }
                return chain.proceed(builder.build());
            })
            .build();

    public static RetrofitUtils get() {
        return INSTANCE;
    }

    public synchronized Retrofit retrofitApi(String url) {
        String baseUrl = resolve(url);
        Retrofit retrofit = retrofits.get(baseUrl);
        if (retrofit == null) {
            retrofit = new Retrofit.Builder()
                    .baseUrl(baseUrl)
                    .client(client)
                    .addConverterFactory(ScalarsConverterFactory.create())
                    .addConverterFactory(GsonConverterFactory.create())
                    .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                    .build();
            retrofits.put(baseUrl, retrofit);
        }
        return retrofit;
    }

    /**
     * The URL with scheme, host and port taken from the "xhjh.api" setting when it is set.
     */
    public static String resolve(String url) {
        String server = System.getProperty(API_PROPERTY);
        HttpUrl target = TextUtils.isEmpty(server) ? null : HttpUrl.parse(server);
        HttpUrl parsed = HttpUrl.parse(url);
        if (target == null || parsed == null) {
            return url;
        }
        return parsed.newBuilder().scheme(target.scheme()).host(target.host()).port(target.port()).build().toString();
    }

    private static String token() {
        if (LasDApplication.mApp == null) {
            return null;
        }
        String token = LasDApplication.mApp.getSession().get("authentication_token");
        return TextUtils.isEmpty(token) ? LasDApplication.mApp.getSession().get("sms_token") : token;
    }
}
