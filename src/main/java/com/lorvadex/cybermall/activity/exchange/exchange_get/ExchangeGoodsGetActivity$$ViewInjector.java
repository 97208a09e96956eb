/*
 * Binds the views of ExchangeGoodsGetActivity. inject finds each of fourteen ids in source through
 * the ButterKnife finder, casts the view to the field's widget type and assigns it to the target.
 * reset nulls the same fourteen fields.
 */
package com.lorvadex.cybermall.activity.exchange.exchange_get;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.lorvadex.cybermall.R;

public class ExchangeGoodsGetActivity$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final ExchangeGoodsGetActivity target, Object source) {
    View view;
    // Each lookup is required: a missing id makes findRequiredView fail with the quoted field
    // name, so the layout must declare all fourteen.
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
    view = finder.findRequiredView(source, R.id.tv_show_all, "field 'tvShowAll'");
    target.tvShowAll = (TextView) view;
    view = finder.findRequiredView(source, R.id.iv_show_all, "field 'ivShowAll'");
    target.ivShowAll = (ImageView) view;
    // llShowAllGoods is the clickable toggle row, and tvShowAll and ivShowAll are the label and
    // arrow that setIsShowAll updates.
    view = finder.findRequiredView(source, R.id.ll_show_all_goods, "field 'llShowAllGoods'");
    target.llShowAllGoods = (LinearLayout) view;
    // The three recipient inputs and the exchange button are used by the activity's onClick when
    // an exchange is submitted.
    view = finder.findRequiredView(source, R.id.et_user_name, "field 'etUserName'");
    target.etUserName = (EditText) view;
    view = finder.findRequiredView(source, R.id.et_user_phone, "field 'etUserPhone'");
    target.etUserPhone = (EditText) view;
    view = finder.findRequiredView(source, R.id.et_user_address, "field 'etUserAddress'");
    target.etUserAddress = (EditText) view;
    view = finder.findRequiredView(source, R.id.tv_exchange, "field 'tvExchange'");
    target.tvExchange = (TextView) view;
  }

  /**
   * Once reset, the activity's click and display callbacks must not run, because every bound field
   * is null.
   */
  public static void reset(ExchangeGoodsGetActivity target) {
    target.ivLeft = null;
    target.llLeft = null;
    target.tvTitle = null;
    target.ivRight = null;
    target.llRight = null;
    target.tvRight = null;
    target.recyclerView = null;
    target.tvShowAll = null;
    target.ivShowAll = null;
    target.llShowAllGoods = null;
    target.etUserName = null;
    target.etUserPhone = null;
    target.etUserAddress = null;
    target.tvExchange = null;
  }
}
