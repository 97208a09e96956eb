// Stand-in for the OkGo library's GetRequest: a plain GET.
package com.lzy.okgo.request;

import com.lzy.okgo.callback.AbsCallback;

import okhttp3.Request;

public class GetRequest<T> extends BaseRequest<T, GetRequest<T>> {

    public GetRequest(String url) {
        super(url);
    }

    @Override
    protected Request buildRequest(AbsCallback<T> callback) {
        return new Request.Builder().url(url).tag(tag).get().build();
    }
}
