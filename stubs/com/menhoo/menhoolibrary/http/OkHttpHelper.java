// Stand-in for the menhoo library's OkHttpHelper: GET and form POST over okhttp3, replies parsed by Gson, results on the main thread.
package com.menhoo.menhoolibrary.http;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.menhoo.menhoolibrary.util.SharePreferHelper;

import java.io.IOException;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

public class OkHttpHelper {

    private static final OkHttpHelper instance = new OkHttpHelper();

    private final OkHttpClient client = new OkHttpClient();
    private final Gson gson = new Gson();
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    private OkHttpHelper() {
    }

    public static OkHttpHelper getInstance() {
        return instance;
    }

    public <T> void get(String url, BaseCallback<T> callback) {
        request(builder(url).get().build(), callback);
    }

    /** Sends the params as form fields; entries with a null key or value are left out. */
    public <T> void post(String url, Map<String, String> params, BaseCallback<T> callback) {
        FormBody.Builder form = new FormBody.Builder();
        if (params != null) {
            for (Map.Entry<String, String> entry : params.entrySet()) {
                if (entry.getKey() != null && entry.getValue() != null) {
                    form.add(entry.getKey(), entry.getValue());
                }
            }
        }
        request(builder(url).post(form.build()).build(), callback);
    }

    /** Every request carries the token saved at login, when there is one. */
    private Request.Builder builder(String url) {
        Request.Builder builder = new Request.Builder().url(url);
        String token = SharePreferHelper.getStrValues("token", "");
        if (!TextUtils.isEmpty(token)) {
            builder.header("Authorization", "Bearer " + token);
        }
        return builder;
    }

    private <T> void request(final Request request, final BaseCallback<T> callback) {
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                callback.onRequestBefore(request);
            }
        });
        client.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, final IOException e) {
                mainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        callback.onFailure(request, e);
                    }
                });
            }

            @Override
            public void onResponse(Call call, final Response response) {
                final int code = response.code();
                Exception error = null;
                T bean = null;
                try {
                    String body = response.body().string();
                    if (!response.isSuccessful()) {
                        error = new IOException("HTTP " + code + " " + response.message());
                    } else {
                        bean = gson.fromJson(body, callback.type);
                        if (bean == null) {
                            error = new IOException("empty reply");
                        }
                    }
                } catch (Exception e) {
                    error = e;
                } finally {
                    response.close();
                }
                final Exception e = error;
                final T result = bean;
                mainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        if (e == null) {
                            callback.onSuccess(response, result);
                        } else {
                            callback.onError(response, code, e);
                        }
                    }
                });
            }
        });
    }
}
