/*
 * Binds the hot-column screen's views to the activity's fields, and clears them again. inject
 * looks up each view by resource id in source through the finder, casts it to the field's declared
 * type and stores it on the target. reset sets the same ten fields back to null. inject must run
 * once the layout exists and before the activity touches any of these fields. After reset, none of
 * them may be used.
 */
package com.lorvadex.cybermall.activity.hotColumn;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.lorvadex.cybermall.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;

public class HotColumnActivity$$ViewInjector {
    public static void inject(ButterKnife.Finder finder, final com.lorvadex.cybermall.activity.hotColumn.HotColumnActivity target, Object source) {
        View view;
        // findRequiredView fails when the id is absent from source, and its error names the quoted
        // field. Each cast fails if the layout declares a different widget type. For example,
        // ll_point and rl_gwc must both be RelativeLayouts, and refreshLayout must be a
        // SmartRefreshLayout.
        view = finder.findRequiredView(source, R.id.ll_back, "field 'llBack'");
        target.llBack = (LinearLayout)view;
        view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
        target.tvTitle = (TextView)view;
        view = finder.findRequiredView(source, R.id.iv_banner, "field 'ivBanner'");
        target.ivBanner = (ImageView)view;
        view = finder.findRequiredView(source, R.id.recyclerView, "field 'recyclerView'");
        target.recyclerView = (RecyclerView)view;
        view = finder.findRequiredView(source, R.id.tv_point_num, "field 'tvPointNum'");
        target.tvPointNum = (TextView)view;
        view = finder.findRequiredView(source, R.id.ll_point, "field 'llPoint'");
        target.llPoint = (RelativeLayout)view;
        view = finder.findRequiredView(source, R.id.rl_gwc, "field 'rlGwc'");
        target.rlGwc = (RelativeLayout)view;
        view = finder.findRequiredView(source, R.id.ll_container, "field 'llContainer'");
        target.llContainer = (LinearLayout)view;
        view = finder.findRequiredView(source, R.id.refreshLayout, "field 'refreshLayout'");
        target.refreshLayout = (SmartRefreshLayout)view;
        view = finder.findRequiredView(source, R.id.classics_footer, "field 'classicsFooter'");
        target.classicsFooter = (ClassicsFooter)view;
    }

    /**
     * After this call every bound field is null. Any click or refresh callback that still reaches
     * the activity would then throw a NullPointerException.
     */
    public static void reset(com.lorvadex.cybermall.activity.hotColumn.HotColumnActivity target) {
        target.llBack = null;
        target.tvTitle = null;
        target.ivBanner = null;
        target.recyclerView = null;
        target.tvPointNum = null;
        target.llPoint = null;
        target.rlGwc = null;
        target.llContainer = null;
        target.refreshLayout = null;
        target.classicsFooter = null;
    }
}
