// Stand-in for the menhoo library's UIUtils: the application context, the main thread and dp sizes.
package com.menhoo.menhoolibrary.util;

import android.app.Application;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class UIUtils {

    private static Application application;
    private static final Handler mainHandler = new Handler(Looper.getMainLooper());

    /** Called once by the application's onCreate. */
    public static void init(Application app) {
        application = app;
    }

    public static Context getContext() {
        return application;
    }

    public static void runInMainThread(Runnable runnable) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            runnable.run();
        } else {
            mainHandler.post(runnable);
        }
    }

    public static int dip2px(int dip) {
        return (int) (dip * application.getResources().getDisplayMetrics().density + 0.5f);
    }
}
