/*
 * Binds each annotated view field of SubmitOrderActivity to the view with the matching layout id
 * through ButterKnife, and clears those fields again. inject looks up every view from source
 * through the finder and casts it to the field's type, and reset sets the same fields back to
 * null. inject has to run once the activity's layout is in place, because every lookup is
 * required. reset only matters after inject has filled the fields.
 */
package com.lorvadex.cybermall.activity.submitOrder;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.lorvadex.cybermall.R;

public class SubmitOrderActivity$$ViewInjector {
  /**
   * Each findRequiredView call fails with an error that names the quoted field when source has no
   * view with that id, so removing an id from the layout while keeping its field breaks inject at
   * runtime. A view whose id matches but whose class differs from the field type throws
   * ClassCastException on the cast, for example a TextView under R.id.et_user_name.
   */
  public static void inject(ButterKnife.Finder finder, final SubmitOrderActivity target, Object source) {
    View view;
    // The quoted description is used only in the failure message, so it should match the field
    // name for errors to point at the right field.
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
    view = finder.findRequiredView(source, R.id.ll_shop, "field 'llShop'");
    target.llShop = (LinearLayout) view;
    view = finder.findRequiredView(source, R.id.tv_shop_address, "field 'tvShopAddress'");
    target.tvShopAddress = (TextView) view;
    view = finder.findRequiredView(source, R.id.et_user_name, "field 'etUserName'");
    target.etUserName = (EditText) view;
    view = finder.findRequiredView(source, R.id.et_user_phone, "field 'etUserPhone'");
    target.etUserPhone = (EditText) view;
    view = finder.findRequiredView(source, R.id.tv_time, "field 'tvTime'");
    target.tvTime = (TextView) view;
    // The four picture, number and row slots (1 to 4) are bound one by one. showGoods in
    // SubmitOrderActivity shows or hides rlGoods1 to rlGoods4 and fills their pictures and numbers
    // by list position.
    view = finder.findRequiredView(source, R.id.iv_goods_pic1, "field 'ivGoodsPic1'");
    target.ivGoodsPic1 = (ImageView) view;
    view = finder.findRequiredView(source, R.id.iv_goods_pic2, "field 'ivGoodsPic2'");
    target.ivGoodsPic2 = (ImageView) view;
    view = finder.findRequiredView(source, R.id.iv_goods_pic3, "field 'ivGoodsPic3'");
    target.ivGoodsPic3 = (ImageView) view;
    view = finder.findRequiredView(source, R.id.iv_goods_pic4, "field 'ivGoodsPic4'");
    target.ivGoodsPic4 = (ImageView) view;
    view = finder.findRequiredView(source, R.id.tv_goods_count, "field 'tvGoodsCount'");
    target.tvGoodsCount = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_yhj, "field 'tvYhj'");
    target.tvYhj = (TextView) view;
    view = finder.findRequiredView(source, R.id.ll_yhj, "field 'llYhj'");
    target.llYhj = (LinearLayout) view;
    view = finder.findRequiredView(source, R.id.et_remark, "field 'etRemark'");
    target.etRemark = (EditText) view;
    view = finder.findRequiredView(source, R.id.tv_total_price, "field 'tvTotalPrice'");
    target.tvTotalPrice = (TextView) view;
    // tvSubmit, together with llLeft, llShop and llGoods, gets a click listener in
    // SubmitOrderActivity.initView, and onClick dispatches on these same ids.
    view = finder.findRequiredView(source, R.id.tv_submit, "field 'tvSubmit'");
    target.tvSubmit = (TextView) view;
    view = finder.findRequiredView(source, R.id.ll_goods, "field 'llGoods'");
    target.llGoods = (LinearLayout) view;
    view = finder.findRequiredView(source, R.id.tv_goods_num1, "field 'tvGoodsNum1'");
    target.tvGoodsNum1 = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_goods_num2, "field 'tvGoodsNum2'");
    target.tvGoodsNum2 = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_goods_num3, "field 'tvGoodsNum3'");
    target.tvGoodsNum3 = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_goods_num4, "field 'tvGoodsNum4'");
    target.tvGoodsNum4 = (TextView) view;
    view = finder.findRequiredView(source, R.id.rl_goods_1, "field 'rlGoods1'");
    target.rlGoods1 = (RelativeLayout) view;
    view = finder.findRequiredView(source, R.id.rl_goods_2, "field 'rlGoods2'");
    target.rlGoods2 = (RelativeLayout) view;
    view = finder.findRequiredView(source, R.id.rl_goods_3, "field 'rlGoods3'");
    target.rlGoods3 = (RelativeLayout) view;
    view = finder.findRequiredView(source, R.id.rl_goods_4, "field 'rlGoods4'");
    target.rlGoods4 = (RelativeLayout) view;
    // etUserAddress is written by both showAddress and showNews and is read when the order is
    // submitted.
    view = finder.findRequiredView(source, R.id.et_user_address, "field 'etUserAddress'");
    target.etUserAddress = (EditText) view;
    view = finder.findRequiredView(source, R.id.ll_shop_address, "field 'llShopAddress'");
    target.llShopAddress = (LinearLayout) view;
  }

  /**
   * Nulls the same 33 fields that inject assigns, so the activity no longer refers to its views.
   * Any access to those fields after reset and before another inject finds null.
   */
  public static void reset(SubmitOrderActivity target) {
    target.ivLeft = null;
    target.llLeft = null;
    target.tvTitle = null;
    target.ivRight = null;
    target.llRight = null;
    target.tvRight = null;
    target.tvShopName = null;
    target.llShop = null;
    target.tvShopAddress = null;
    target.etUserName = null;
    target.etUserPhone = null;
    target.tvTime = null;
    target.ivGoodsPic1 = null;
    target.ivGoodsPic2 = null;
    target.ivGoodsPic3 = null;
    target.ivGoodsPic4 = null;
    target.tvGoodsCount = null;
    target.tvYhj = null;
    target.llYhj = null;
    target.etRemark = null;
    target.tvTotalPrice = null;
    target.tvSubmit = null;
    target.llGoods = null;
    target.tvGoodsNum1 = null;
    target.tvGoodsNum2 = null;
    target.tvGoodsNum3 = null;
    target.tvGoodsNum4 = null;
    target.rlGoods1 = null;
    target.rlGoods2 = null;
    target.rlGoods3 = null;
    target.rlGoods4 = null;
    target.etUserAddress = null;
    target.llShopAddress = null;
  }
}
