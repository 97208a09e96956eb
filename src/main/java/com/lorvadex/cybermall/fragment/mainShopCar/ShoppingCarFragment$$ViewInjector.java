/*
 * Binds the shopping-cart fragment's layout views to its fields and later clears them. inject
 * looks up each id through the finder on the given source and casts the result to the field's
 * type. reset nulls the same twelve fields so the fragment stops holding those views. inject must
 * run before the fragment touches any of these fields.
 */
package com.lorvadex.cybermall.fragment.mainShopCar;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.lorvadex.cybermall.R;

public class ShoppingCarFragment$$ViewInjector {
  /**
   * Each lookup uses findRequiredView, so a missing id fails at once instead of leaving a field
   * null. The description string names the field for that failure message.
   */
  public static void inject(ButterKnife.Finder finder, final com.lorvadex.cybermall.fragment.mainShopCar.ShoppingCarFragment target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.iv_left, "field 'ivLeft'");
    // The cast assumes the view with this id is an ImageView; any other type throws
    // ClassCastException here.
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
    view = finder.findRequiredView(source, R.id.lv, "field 'lv'");
    target.lv = (ListView) view;
    view = finder.findRequiredView(source, R.id.ll_select_all_bottom, "field 'llSelectAllBottom'");
    target.llSelectAllBottom = (LinearLayout) view;
    view = finder.findRequiredView(source, R.id.tv_delete, "field 'tvDelete'");
    target.tvDelete = (TextView) view;
    view = finder.findRequiredView(source, R.id.ll_bottom_menu, "field 'llBottomMenu'");
    target.llBottomMenu = (LinearLayout) view;
    view = finder.findRequiredView(source, R.id.iv_delete_select, "field 'ivDeleteSelect'");
    target.ivDeleteSelect = (ImageView) view;
    // The field name llContaner is used as it is spelled, and it must match the fragment's field
    // exactly.
    view = finder.findRequiredView(source, R.id.ll_container, "field 'llContaner'");
    target.llContaner = (LinearLayout) view;
  }

  /**
   * reset clears exactly the fields that inject set, in the same order.
   */
  public static void reset(com.lorvadex.cybermall.fragment.mainShopCar.ShoppingCarFragment target) {
    target.ivLeft = null;
    target.llLeft = null;
    target.tvTitle = null;
    target.ivRight = null;
    target.llRight = null;
    target.tvRight = null;
    target.lv = null;
    target.llSelectAllBottom = null;
    target.tvDelete = null;
    target.llBottomMenu = null;
    target.ivDeleteSelect = null;
    target.llContaner = null;
  }
}
