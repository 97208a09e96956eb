/*
 * Looks up each of the ten annotated views of a HotActivity by resource id and casts it into the
 * matching field, and reset clears those fields again. inject must run against the inflated layout
 * before any code reads the fields; each lookup goes through findRequiredView, whose description
 * string names the field when the id cannot be found. reset sets every field back to null, so the
 * activity no longer holds its views.
 */
package com.lorvadex.cybermall.activity.Hot;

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

public class HotActivity$$ViewInjector {
  /**
   * source is what the finder searches, such as the activity or a view. Each cast must match the
   * widget type the layout declares for that id, or a ClassCastException results.
   */
  public static void inject(ButterKnife.Finder finder, final com.lorvadex.cybermall.activity.Hot.HotActivity target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.ll_back, "field 'llBack'");
    target.llBack = (LinearLayout) view;
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_point_num, "field 'tvPointNum'");
    target.tvPointNum = (TextView) view;
    view = finder.findRequiredView(source, R.id.ll_point, "field 'llPoint'");
    target.llPoint = (RelativeLayout) view;
    view = finder.findRequiredView(source, R.id.rl_gwc, "field 'rlGwc'");
    target.rlGwc = (RelativeLayout) view;
    view = finder.findRequiredView(source, R.id.iv_banner, "field 'ivBanner'");
    target.ivBanner = (ImageView) view;
    view = finder.findRequiredView(source, R.id.recyclerView, "field 'recyclerView'");
    target.recyclerView = (RecyclerView) view;
    view = finder.findRequiredView(source, R.id.refreshLayout, "field 'refreshLayout'");
    target.refreshLayout = (SmartRefreshLayout) view;
    view = finder.findRequiredView(source, R.id.ll_container, "field 'llContainer'");
    target.llContainer = (LinearLayout) view;
    view = finder.findRequiredView(source, R.id.classics_footer, "field 'classicsFooter'");
    target.classicsFooter = (ClassicsFooter) view;
  }

  public static void reset(com.lorvadex.cybermall.activity.Hot.HotActivity target) {
    target.llBack = null;
    target.tvTitle = null;
    target.tvPointNum = null;
    target.llPoint = null;
    target.rlGwc = null;
    target.ivBanner = null;
    target.recyclerView = null;
    target.refreshLayout = null;
    target.llContainer = null;
    target.classicsFooter = null;
  }
}
