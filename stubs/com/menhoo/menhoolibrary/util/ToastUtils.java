// Stand-in for the menhoo library's ToastUtils: a short toast on the application context.
package com.menhoo.menhoolibrary.util;

import android.widget.Toast;

public class ToastUtils {

    public static void showToast(String msg) {
        Toast.makeText(UIUtils.getContext(), msg, Toast.LENGTH_SHORT).show();
    }
}
