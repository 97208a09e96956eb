/*
 * Binds the ten view fields of AllOrderActivity to views found by id in source: the title bar, the
 * list, the refresh layout and its footer. reset clears them again. The activity's setup code uses
 * refreshLayout, classicsFooter and rlTitle directly, and those fields stay null until inject has
 * run.
 */
package com.lorvadex.cybermall.activity.order;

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

public class AllOrderActivity$$ViewInjector {
  /**
   * Each id is required: if the layout lacks one, findRequiredView fails with an error naming the
   * quoted field. The casts tie each id to a type, so the layout must hold a SmartRefreshLayout
   * under refreshLayout and a ClassicsFooter under classics_footer.
   */
  public static void inject(ButterKnife.Finder finder, final AllOrderActivity target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.iv_left, "field 'ivLeft'");
    target.ivLeft = (ImageView) view;
    view = finder.findRequiredView(source, R.id.ll_left, "field 'llLeft'");
    target.llLeft = (LinearLayout) view;
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = (TextView) view;
    view = finder.findRequiredView(source, R.id.recyclerview, "field 'recyclerview'");
    target.recyclerview = (RecyclerView) view;
    view = finder.findRequiredView(source, R.id.iv_arrow, "field 'ivArrow'");
    target.ivArrow = (ImageView) view;
    view = finder.findRequiredView(source, R.id.ll_type, "field 'llType'");
    target.llType = (LinearLayout) view;
    view = finder.findRequiredView(source, R.id.rl_title, "field 'rlTitle'");
    target.rlTitle = (RelativeLayout) view;
    view = finder.findRequiredView(source, R.id.ll_container, "field 'llContainer'");
    target.llContainer = (LinearLayout) view;
    view = finder.findRequiredView(source, R.id.refreshLayout, "field 'refreshLayout'");
    target.refreshLayout = (SmartRefreshLayout) view;
    view = finder.findRequiredView(source, R.id.classics_footer, "field 'classicsFooter'");
    target.classicsFooter = (ClassicsFooter) view;
  }

  /**
   * Nulls all ten fields, dropping the activity's references to its title views, list and refresh
   * layout.
   */
  public static void reset(AllOrderActivity target) {
    target.ivLeft = null;
    target.llLeft = null;
    target.tvTitle = null;
    target.recyclerview = null;
    target.ivArrow = null;
    target.llType = null;
    target.rlTitle = null;
    target.llContainer = null;
    target.refreshLayout = null;
    target.classicsFooter = null;
  }
}
