// Stand-in for the SmartRefreshLayout library's ClassicsFooter: a text line at the bottom shown while more is loading.
package com.scwang.smartrefresh.layout.footer;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.TextView;

public class ClassicsFooter extends TextView {

    /** The text the footer shows while a load-more runs. */
    public static String REFRESH_FOOTER_FINISH = "...";

    public ClassicsFooter(Context context, AttributeSet attrs) {
        super(context, attrs);
        setGravity(Gravity.CENTER);
        setVisibility(GONE);
    }

    public void setLoading(boolean loading) {
        setText(REFRESH_FOOTER_FINISH);
        setVisibility(loading ? VISIBLE : GONE);
    }
}
