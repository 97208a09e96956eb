// Stand-in for the OkGo library's AbsCallback: converts a reply on the worker thread; the rest runs on the main thread.
package com.lzy.okgo.callback;

import android.os.Handler;
import android.os.Looper;

import com.lzy.okgo.model.Progress;
import com.lzy.okgo.model.Response;

public abstract class AbsCallback<T> {

    final Handler mainHandler = new Handler(Looper.getMainLooper());

    /** Turns a 2xx reply into the body; called off the main thread. */
    public abstract T convertResponse(okhttp3.Response response) throws Throwable;

    public abstract void onSuccess(Response<T> response);

    public void onError(Response<T> response) {
    }

    public void uploadProgress(Progress progress) {
    }

    public void downloadProgress(Progress progress) {
    }

    /** Posts a progress report to the main thread. */
    public void postProgress(final boolean upload, final float fraction) {
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                if (upload) {
                    uploadProgress(new Progress(fraction));
                } else {
                    downloadProgress(new Progress(fraction));
                }
            }
        });
    }

    public void postResult(final Response<T> response, final boolean success) {
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                if (success) {
                    onSuccess(response);
                } else {
                    onError(response);
                }
            }
        });
    }
}
