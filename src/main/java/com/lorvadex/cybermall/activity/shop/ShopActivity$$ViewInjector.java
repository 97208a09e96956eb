/*
 * Binds the shop-selection screen's views, including its RecyclerView, to ShopActivity's fields,
 * and clears them again. inject requires every id to be present in source and casts each view to
 * its field type. reset nulls the same seven fields.
 */
package com.lorvadex.cybermall.activity.shop;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.lorvadex.cybermall.R;

public class ShopActivity$$ViewInjector {
  /**
   * A missing id makes findRequiredView throw with the quoted field name, so the activity never
   * runs with any of these fields left null.
   */
  public static void inject(ButterKnife.Finder finder, ShopActivity target, Object source) {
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
    view = finder.findRequiredView(source, R.id.recyclerview, "field 'recyclerview'");
    target.recyclerview = (RecyclerView) view;
  }

  /**
   * Must list the same fields that inject assigns.
   */
  public static void reset(ShopActivity target) {
    target.ivLeft = null;
    target.llLeft = null;
    target.tvTitle = null;
    target.ivRight = null;
    target.llRight = null;
    target.tvRight = null;
    target.recyclerview = null;
  }
}
