/*
 * Binds and clears the eight view fields of ExpressActivity for ButterKnife. inject looks up each
 * view by id in source through the finder, casts it to the field's declared type and assigns it
 * straight to the field. reset sets the same fields back to null, so the fields must stay
 * non-private and in this package.
 */
package com.lorvadex.cybermall.activity.express;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.lorvadex.cybermall.R;

public class ExpressActivity$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final ExpressActivity target, Object source) {
    View view;
    // Every lookup uses findRequiredView, so a layout without one of these ids stops injection
    // with an error instead of leaving a null field; the quoted text names the field in that
    // error.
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
    view = finder.findRequiredView(source, R.id.ll_container, "field 'llContainer'");
    target.llContainer = (LinearLayout) view;
  }

  public static void reset(ExpressActivity target) {
    target.ivLeft = null;
    target.llLeft = null;
    target.tvTitle = null;
    target.ivRight = null;
    target.llRight = null;
    target.tvRight = null;
    target.recyclerView = null;
    target.llContainer = null;
  }
}
