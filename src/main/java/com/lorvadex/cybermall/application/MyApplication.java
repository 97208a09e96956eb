/*
 * Runs once when the process starts. It sets up the shared helpers, records the screen size in
 * pixels and opens the greenDAO session that the rest of the app reaches through getDaoSession.
 */
package com.lorvadex.cybermall.application;

import android.app.Application;
import android.util.DisplayMetrics;

import com.lorvadex.cybermall.greendao.DaoMaster;
import com.lorvadex.cybermall.greendao.DaoSession;
import com.menhoo.menhoolibrary.util.SharePreferHelper;
import com.menhoo.menhoolibrary.util.UIUtils;

/**
 * Starts the helpers the screens use, opens the local database (cart and search history) and
 * keeps the screen size.
 */
public class MyApplication extends Application {

    /**
     * Set once in onCreate from the display metrics at that moment.
     */
    public static int screenWidth;
    public static int screenHeight;
    private static DaoSession daoSession;

    @Override
    public void onCreate() {
        super.onCreate();
        UIUtils.init(this);
        SharePreferHelper.init(this);
        DisplayMetrics metrics = getResources().getDisplayMetrics();
        screenWidth = metrics.widthPixels;
        screenHeight = metrics.heightPixels;
        // DevOpenHelper opens or creates cybermall.db, and this one session is shared by all
        // callers.
        daoSession = new DaoMaster(new DaoMaster.DevOpenHelper(this, "cybermall.db").getWritableDb()).newSession();
    }

    /**
     * Returns null if called before onCreate has run.
     */
    public static DaoSession getDaoSession() {
        return daoSession;
    }
}
