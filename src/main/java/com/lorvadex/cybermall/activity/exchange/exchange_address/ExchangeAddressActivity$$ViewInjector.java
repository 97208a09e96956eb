/*
 * Binds each of the eleven views of the exchange-address layout to the matching field of
 * ExchangeAddressActivity by resource id, and clears them again. inject looks every view up in
 * source through the ButterKnife finder and casts it to the field's declared type. reset nulls the
 * same eleven fields, so the activity no longer holds those views.
 */
package com.lorvadex.cybermall.activity.exchange.exchange_address;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.lorvadex.cybermall.R;

public class ExchangeAddressActivity$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final com.lorvadex.cybermall.activity.exchange.exchange_address.ExchangeAddressActivity target, Object source) {
    View view;
    // findRequiredView fails when the id is absent from source, and the quoted text names the
    // field in that failure. The cast that follows fails if the layout's view has a different
    // type.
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
    view = finder.findRequiredView(source, R.id.et_name, "field 'etName'");
    target.etName = (EditText) view;
    view = finder.findRequiredView(source, R.id.textView, "field 'textView'");
    target.textView = (TextView) view;
    view = finder.findRequiredView(source, R.id.et_phone, "field 'etPhone'");
    target.etPhone = (EditText) view;
    view = finder.findRequiredView(source, R.id.et_address, "field 'etAddress'");
    target.etAddress = (EditText) view;
    view = finder.findRequiredView(source, R.id.tv_submit, "field 'tvSubmit'");
    target.tvSubmit = (TextView) view;
  }

  /**
   * Must mirror inject field for field, so any field added there also needs clearing here.
   */
  public static void reset(com.lorvadex.cybermall.activity.exchange.exchange_address.ExchangeAddressActivity target) {
    target.ivLeft = null;
    target.llLeft = null;
    target.tvTitle = null;
    target.ivRight = null;
    target.llRight = null;
    target.tvRight = null;
    target.etName = null;
    target.textView = null;
    target.etPhone = null;
    target.etAddress = null;
    target.tvSubmit = null;
  }
}
