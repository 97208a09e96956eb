// Stand-in for the menhoo library's SharePreferHelper: string and boolean values in SharedPreferences.
package com.menhoo.menhoolibrary.util;

import android.content.Context;
import android.content.SharedPreferences;

public class SharePreferHelper {

    private static SharedPreferences prefs;

    /** Called once by the application's onCreate. */
    public static void init(Context context) {
        prefs = context.getApplicationContext().getSharedPreferences("config", Context.MODE_PRIVATE);
    }

    public static String getStrValues(String key, String defValue) {
        return prefs.getString(key, defValue);
    }

    public static void setStringValues(String key, String value) {
        prefs.edit().putString(key, value).apply();
    }

    public static boolean getBooleanValues(String key, boolean defValue) {
        return prefs.getBoolean(key, defValue);
    }

    public static void setBooleanValues(String key, boolean value) {
        prefs.edit().putBoolean(key, value).apply();
    }
}
