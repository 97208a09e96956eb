/*
 * Binds the order detail activity's view fields to the views with matching ids, and clears them
 * again. inject looks up each id in the source through the finder and casts the result to the
 * field's type. reset nulls the same fields, so the activity stops holding views it no longer
 * shows. Any id added to or removed from the activity's annotated fields must be changed in both
 * methods.
 */
package com.lorvadex.cybermall.activity.orderDetail;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.lorvadex.cybermall.R;

public class OrderDetailActivity$$ViewInjector {
  /**
   * A single local view variable is reused for every lookup. The finder resolves each id against
   * source, which is the object the views are searched in, and the result is written straight into
   * target's package-visible fields.
   */
  public static void inject(ButterKnife.Finder finder, final com.lorvadex.cybermall.activity.orderDetail.OrderDetailActivity target, Object source) {
    View view;
    // findRequiredView does not accept a missing id: the quoted text names the field in the error
    // it raises. The cast that follows throws ClassCastException if the layout holds a different
    // view type under that id.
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
    view = finder.findRequiredView(source, R.id.tv_shop_name, "field 'tvShopName'");
    target.tvShopName = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_order_num, "field 'tvOrderNum'");
    target.tvOrderNum = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_order_code, "field 'tvOrderCode'");
    target.tvOrderCode = (TextView) view;
    view = finder.findRequiredView(source, R.id.recyclerview, "field 'recyclerview'");
    target.recyclerview = (RecyclerView) view;
    // llShowAllGoods is the expand-all row: isShowGoodsAll sets its visibility, and its clicks
    // reach presenter.showAllGoods through the activity's onClick.
    view = finder.findRequiredView(source, R.id.ll_show_all_goods, "field 'llShowAllGoods'");
    target.llShowAllGoods = (LinearLayout) view;
    view = finder.findRequiredView(source, R.id.tv_goods_all_price, "field 'tvGoodsAllPrice'");
    target.tvGoodsAllPrice = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_yhj_price, "field 'tvYhjPrice'");
    target.tvYhjPrice = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_cheap_price, "field 'tvCheapPrice'");
    target.tvCheapPrice = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_pay_price, "field 'tvPayPrice'");
    target.tvPayPrice = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_user_name, "field 'tvUserName'");
    target.tvUserName = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_user_phone, "field 'tvUserPhone'");
    target.tvUserPhone = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_pay_way, "field 'tvPayWay'");
    target.tvPayWay = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_pay_time, "field 'tvPayTime'");
    target.tvPayTime = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_get_time, "field 'tvGetTime'");
    target.tvGetTime = (TextView) view;
    view = finder.findRequiredView(source, R.id.ll_get_time, "field 'llGetTime'");
    target.llGetTime = (LinearLayout) view;
    // tvShowAll and ivShowAll are the label and the arrow that the activity's showAllGoods
    // rewrites and rotates.
    view = finder.findRequiredView(source, R.id.tv_show_all, "field 'tvShowAll'");
    target.tvShowAll = (TextView) view;
    view = finder.findRequiredView(source, R.id.iv_show_all, "field 'ivShowAll'");
    target.ivShowAll = (ImageView) view;
  }

  /**
   * Nulls each field that inject set. After this call, any use of these fields in the activity
   * throws NullPointerException until inject runs again.
   */
  public static void reset(com.lorvadex.cybermall.activity.orderDetail.OrderDetailActivity target) {
    target.ivLeft = null;
    target.llLeft = null;
    target.tvTitle = null;
    target.ivRight = null;
    target.llRight = null;
    target.tvRight = null;
    target.tvShopName = null;
    target.tvOrderNum = null;
    target.tvOrderCode = null;
    target.recyclerview = null;
    target.llShowAllGoods = null;
    target.tvGoodsAllPrice = null;
    target.tvYhjPrice = null;
    target.tvCheapPrice = null;
    target.tvPayPrice = null;
    target.tvUserName = null;
    target.tvUserPhone = null;
    target.tvPayWay = null;
    target.tvPayTime = null;
    target.tvGetTime = null;
    target.llGetTime = null;
    target.tvShowAll = null;
    target.ivShowAll = null;
  }
}
