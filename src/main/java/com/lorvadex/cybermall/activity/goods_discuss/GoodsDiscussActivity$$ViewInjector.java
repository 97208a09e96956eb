/*
 * Binds GoodsDiscussActivity's views to its fields and clears them again. inject asks the
 * ButterKnife Finder for each required view id in source, casts the result to the field's widget
 * type and assigns it. reset sets the same ten fields back to null.
 */
package com.lorvadex.cybermall.activity.goods_discuss;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.lorvadex.cybermall.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;

public class GoodsDiscussActivity$$ViewInjector {
  /**
   * findRequiredView fails with the quoted field description when the inflated layout lacks an id.
   * A cast fails if the layout declares a different widget type for that id.
   */
  public static void inject(ButterKnife.Finder finder, final GoodsDiscussActivity target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.iv_left, "field 'ivLeft'");
    target.ivLeft = (ImageView) view;
    view = finder.findRequiredView(source, R.id.ll_left, "field 'llLeft'");
    target.llLeft = (LinearLayout) view;
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = (TextView) view;
    view = finder.findRequiredView(source, R.id.iv_right, "field 'ivRight'");
    target.ivRight = (ImageView) view;
    view = finder.findRequiredView(source, R.id.ll_right, "field 'llRight'");
    target.llRight = (LinearLayout) view;
    view = finder.findRequiredView(source, R.id.tv_right, "field 'tvRight'");
    target.tvRight = (TextView) view;
    view = finder.findRequiredView(source, R.id.recyclerView, "field 'recyclerView'");
    target.recyclerView = (RecyclerView) view;
    view = finder.findRequiredView(source, R.id.refresh_footer, "field 'refreshFooter'");
    target.refreshFooter = (ClassicsFooter) view;
    view = finder.findRequiredView(source, R.id.refreshLayout, "field 'refreshLayout'");
    target.refreshLayout = (SmartRefreshLayout) view;
    view = finder.findRequiredView(source, R.id.ll_container, "field 'llContainer'");
    target.llContainer = (LinearLayout) view;
  }

  /**
   * reset must null exactly the fields that inject assigns, so any new binding has to be added to
   * both methods.
   */
  public static void reset(GoodsDiscussActivity target) {
    target.ivLeft = null;
    target.llLeft = null;
    target.tvTitle = null;
    target.ivRight = null;
    target.llRight = null;
    target.tvRight = null;
    target.recyclerView = null;
    target.refreshFooter = null;
    target.refreshLayout = null;
    target.llContainer = null;
  }
}
