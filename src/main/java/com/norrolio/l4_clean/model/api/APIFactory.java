/*
 * Builds and caches the Retrofit service behind a class lock, and rebuilds it when the base URL in
 * Constants changes. An OkHttp interceptor attaches the saved login token and secret to outgoing
 * requests, either as form fields or as query parameters.
 */
package com.norrolio.l4_clean.model.api;

import android.text.TextUtils;

import com.norrolio.arad.Arad;
import com.norrolio.l4_clean.util.Constants;

import java.io.IOException;

import okhttp3.FormBody;
import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Makes the ApiService on Constants.URL. Requests that carry no accessToken/accessSecret get the
 * stored userToken/userSecret under those names.
 */
public class APIFactory {

    private static ApiService sApi;
    /**
     * The base URL the cached service was built with, checked on each call.
     */
    private static String sUrl;

    public static synchronized ApiService getApiInstance() {
        // Example: after Constants.URL is changed to another host, sUrl no longer matches, so a
        // new client and service are built and the old ones are dropped.
        if (sApi == null || !Constants.URL.equals(sUrl)) {
            OkHttpClient client = new OkHttpClient.Builder()
                    .addInterceptor(new CredentialInterceptor())
                    .build();
            sApi = new Retrofit.Builder()
                    .baseUrl(Constants.URL)
                    .client(client)
                    .addConverterFactory(GsonConverterFactory.create())
                    .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                    .build()
                    .create(ApiService.class);
            sUrl = Constants.URL;
        }
        return sApi;
    }

    private static class CredentialInterceptor implements Interceptor {

        @Override
        public Response intercept(Chain chain) throws IOException {
            Request request = chain.request();
            // Read on each request, so a token saved or cleared after the client was built still
            // takes effect.
            String token = Arad.preferences.getString(Constants.USER_TOKEN);
            String secret = Arad.preferences.getString(Constants.USER_SECRET);
            // With no stored token the request goes out unchanged.
            if (TextUtils.isEmpty(token)) {
                return chain.proceed(request);
            }
            // A null body fails instanceof, so requests without a body, such as GETs, take the
            // query-string branch.
            if (request.body() instanceof FormBody) {
                FormBody form = (FormBody) request.body();
                FormBody.Builder builder = new FormBody.Builder();
                boolean hasToken = false;
                // Copies each field in its encoded form so values are not encoded twice, while
                // noting whether any field is named accessToken.
                for (int i = 0; i < form.size(); i++) {
                    hasToken |= "accessToken".equals(form.name(i));
                    builder.addEncoded(form.encodedName(i), form.encodedValue(i));
                }
                // Only accessToken is tested. When it is present, the original request is kept and
                // the copied builder is discarded.
                if (!hasToken) {
                    builder.add("accessToken", token).add("accessSecret", secret);
                    request = request.newBuilder().method(request.method(), builder.build()).build();
                }
            } else if (request.url().queryParameter("accessToken") == null) {
                HttpUrl url = request.url().newBuilder()
                        .addQueryParameter("accessToken", token)
                        .addQueryParameter("accessSecret", secret)
                        .build();
                request = request.newBuilder().url(url).build();
            }
            return chain.proceed(request);
        }
    }
}
