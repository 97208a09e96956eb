// Stand-in for the OkGo library's Response: the HTTP status and the converted body (null on error).
package com.lzy.okgo.model;

public class Response<T> {

    private final int code;
    private final T body;

    public Response(int code, T body) {
        this.code = code;
        this.body = body;
    }

    /** The HTTP status, or -1 when no reply came. */
    public int code() {
        return code;
    }

    public T body() {
        return body;
    }
}
