// Stand-in for the menhoo library's BaseCallback: the four results of an OkHttpHelper request, T read from the subclass.
package com.menhoo.menhoolibrary.http;

import java.io.IOException;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

import okhttp3.Request;
import okhttp3.Response;

public abstract class BaseCallback<T> {

    /** The bean type named by the subclass, e.g. LoginBean for new BaseCallback<LoginBean>() {}. */
    final Type type;

    protected BaseCallback() {
        type = ((ParameterizedType) getClass().getGenericSuperclass()).getActualTypeArguments()[0];
    }

    public abstract void onRequestBefore(Request request);

    /** The request could not be carried out (no connection, timeout, ...). */
    public abstract void onFailure(Request request, IOException e);

    /** The reply came with a 2xx status and was parsed into the bean. */
    public abstract void onSuccess(Response response, T bean);

    /** The reply had another status (code), or its body could not be parsed (code is the status). */
    public abstract void onError(Response response, int code, Exception e);
}
