/*
 * Binds the fifteen view fields of GoodsDetailActivity for ButterKnife and clears them again.
 * inject finds each id in source through the finder, casts the result to the field's declared type
 * and assigns it straight to the field. reset nulls the same fields, so the activity holds none of
 * these views afterwards.
 */
package com.lorvadex.cybermall.activity.goodDetail;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.lorvadex.cybermall.R;
import com.lorvadex.cybermall.view.MyListView;
import com.youth.banner.Banner;

public class GoodsDetailActivity$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final GoodsDetailActivity target, Object source) {
    View view;
    // Every lookup is required, so a layout without any one of these ids stops injection with an
    // error that names the field from the quoted text.
    view = finder.findRequiredView(source, R.id.ll_back, "field 'llBack'");
    target.llBack = (LinearLayout) view;
    view = finder.findRequiredView(source, R.id.ll_share, "field 'llShare'");
    target.llShare = (LinearLayout) view;
    view = finder.findRequiredView(source, R.id.banner, "field 'banner'");
    target.banner = (Banner) view;
    view = finder.findRequiredView(source, R.id.ll_goods_evaluate, "field 'llGoodsEvaluate'");
    target.llGoodsEvaluate = (LinearLayout) view;
    view = finder.findRequiredView(source, R.id.ll_container, "field 'llContainer'");
    target.llContainer = (LinearLayout) view;
    view = finder.findRequiredView(source, R.id.tv_goods_name, "field 'tvGoodsName'");
    target.tvGoodsName = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_goods_price, "field 'tvGoodsPrice'");
    target.tvGoodsPrice = (TextView) view;
    view = finder.findRequiredView(source, R.id.lv_goods_describe, "field 'lvGoodsDescribe'");
    target.lvGoodsDescribe = (MyListView) view;
    view = finder.findRequiredView(source, R.id.lv_goods_attribute, "field 'lvGoodsAttribute'");
    target.lvGoodsAttribute = (MyListView) view;
    view = finder.findRequiredView(source, R.id.tv_point_num, "field 'tvPointNum'");
    target.tvPointNum = (TextView) view;
    // Each cast follows the field's declared type, so the view with id ll_point must be a
    // RelativeLayout in the layout, or this line throws ClassCastException.
    view = finder.findRequiredView(source, R.id.ll_point, "field 'llPoint'");
    target.llPoint = (RelativeLayout) view;
    view = finder.findRequiredView(source, R.id.rl_shop, "field 'rlShop'");
    target.rlShop = (RelativeLayout) view;
    view = finder.findRequiredView(source, R.id.tv_add_shop, "field 'tvAddShop'");
    target.tvAddShop = (TextView) view;
    view = finder.findRequiredView(source, R.id.ll_empty_container, "field 'llEmptyContainer'");
    target.llEmptyContainer = (LinearLayout) view;
    view = finder.findRequiredView(source, R.id.scrollView, "field 'scrollView'");
    target.scrollView = (ScrollView) view;
  }

  /**
   * A field added to inject must also be nulled here, or the activity keeps that view after reset.
   */
  public static void reset(GoodsDetailActivity target) {
    target.llBack = null;
    target.llShare = null;
    target.banner = null;
    target.llGoodsEvaluate = null;
    target.llContainer = null;
    target.tvGoodsName = null;
    target.tvGoodsPrice = null;
    target.lvGoodsDescribe = null;
    target.lvGoodsAttribute = null;
    target.tvPointNum = null;
    target.llPoint = null;
    target.rlShop = null;
    target.tvAddShop = null;
    target.llEmptyContainer = null;
    target.scrollView = null;
  }
}
