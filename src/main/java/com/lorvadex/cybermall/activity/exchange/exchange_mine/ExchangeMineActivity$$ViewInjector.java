/*
 * Binds the ten views of ExchangeMineActivity's layout to its package-visible fields and clears
 * them again. inject looks up each id through the finder and casts it to the field's type, and
 * reset sets every field back to null.
 */
package com.lorvadex.cybermall.activity.exchange.exchange_mine;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.lorvadex.cybermall.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;

public class ExchangeMineActivity$$ViewInjector {
  /**
   * The finder searches source for each id; the quoted field text names the field in the error
   * ButterKnife raises when the id is missing.
   */
  public static void inject(ButterKnife.Finder finder, final ExchangeMineActivity target, Object source) {
    View view;
    // The cast throws ClassCastException if the layout puts a view of another type under this id.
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
    view = finder.findRequiredView(source, R.id.refreshLayout, "field 'refreshLayout'");
    target.refreshLayout = (SmartRefreshLayout) view;
    view = finder.findRequiredView(source, R.id.classics_footer, "field 'classicsFooter'");
    target.classicsFooter = (ClassicsFooter) view;
    view = finder.findRequiredView(source, R.id.recyclerview, "field 'recyclerview'");
    target.recyclerview = (RecyclerView) view;
    view = finder.findRequiredView(source, R.id.ll_container, "field 'llContainer'");
    target.llContainer = (LinearLayout) view;
  }

  /**
   * After this any use of these fields throws NullPointerException, so it belongs after the views
   * are no longer needed.
   */
  public static void reset(ExchangeMineActivity target) {
    target.ivLeft = null;
    target.llLeft = null;
    target.tvTitle = null;
    target.ivRight = null;
    target.llRight = null;
    target.tvRight = null;
    target.refreshLayout = null;
    target.classicsFooter = null;
    target.recyclerview = null;
    target.llContainer = null;
  }
}
