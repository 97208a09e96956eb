package com.lorvadex.cybermall.utils;

import android.content.Context;

/**
 * List divider (the theme's listDivider); orientation 1 is vertical, 0 horizontal.
 */
public class DividerItemDecoration extends android.support.v7.widget.DividerItemDecoration {

    public DividerItemDecoration(Context context, int orientation) {
        super(context, orientation);
    }
}
