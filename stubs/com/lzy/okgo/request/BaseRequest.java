// Stand-in for the OkGo library's request: builds the okhttp3 call and hands the outcome to the callback.
package com.lzy.okgo.request;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.AbsCallback;
import com.lzy.okgo.model.Response;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Request;

public abstract class BaseRequest<T, R extends BaseRequest<T, R>> {

    protected final String url;
    protected Object tag;

    BaseRequest(String url) {
        this.url = url;
    }

    @SuppressWarnings("unchecked")
    public R tag(Object tag) {
        this.tag = tag;
        return (R) this;
    }

    protected abstract Request buildRequest(AbsCallback<T> callback);

    /** Starts the transfer in the background. */
    public void execute(final AbsCallback<T> callback) {
        // Unlike the library, no onStart or onFinish is called around the transfer, and nothing is
        // cached.
        OkGo.getClient().newCall(buildRequest(callback)).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                // The library's Response also carries the exception; here it is dropped.
                callback.postResult(new Response<T>(-1, null), false);
            }

            @Override
            public void onResponse(Call call, okhttp3.Response response) {
                try {
                    if (!response.isSuccessful()) {
                        callback.postResult(new Response<T>(response.code(), null), false);
                        return;
                    }
                    T body = callback.convertResponse(response);
                    callback.postResult(new Response<T>(response.code(), body), true);
                } catch (Throwable e) {
                    callback.postResult(new Response<T>(response.code(), null), false);
                } finally {
                    response.close();
                }
            }
        });
    }
}
