/*
 * Binds each @InjectView field of DiscussActivity to its view from the layout, and clears them
 * again. inject and reset cover the same fifteen fields, so any field added to or removed from the
 * activity needs a matching line in both methods.
 */
package com.lorvadex.cybermall.activity.discuss;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.lorvadex.cybermall.R;

public class DiscussActivity$$ViewInjector {
  /**
   * The finder resolves each id within source, which may be the activity or a root view. The
   * description string names the field in the error raised when the id is missing from the layout.
   * Each result is cast to the field's declared type, so a layout widget of a different class
   * fails here with a ClassCastException rather than later.
   */
  public static void inject(ButterKnife.Finder finder, final DiscussActivity target, Object source) {
    // One local variable is reused for every lookup; only the cast assignments keep the views.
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
    view = finder.findRequiredView(source, R.id.et_discuss, "field 'etDiscuss'");
    target.etDiscuss = (EditText) view;
    view = finder.findRequiredView(source, R.id.iv_shop_discuss_1, "field 'ivShopDiscuss1'");
    target.ivShopDiscuss1 = (ImageView) view;
    view = finder.findRequiredView(source, R.id.iv_shop_discuss_2, "field 'ivShopDiscuss2'");
    target.ivShopDiscuss2 = (ImageView) view;
    view = finder.findRequiredView(source, R.id.iv_shop_discuss_3, "field 'ivShopDiscuss3'");
    target.ivShopDiscuss3 = (ImageView) view;
    view = finder.findRequiredView(source, R.id.iv_shop_discuss_4, "field 'ivShopDiscuss4'");
    target.ivShopDiscuss4 = (ImageView) view;
    view = finder.findRequiredView(source, R.id.iv_shop_discuss_5, "field 'ivShopDiscuss5'");
    target.ivShopDiscuss5 = (ImageView) view;
    view = finder.findRequiredView(source, R.id.tv_shop_discuss, "field 'tvShopDiscuss'");
    target.tvShopDiscuss = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_shop_discuss_publish, "field 'tvShopDiscussPublish'");
    target.tvShopDiscussPublish = (TextView) view;
    view = finder.findRequiredView(source, R.id.iv_goods_pic, "field 'ivGoodsPic'");
    target.ivGoodsPic = (ImageView) view;
  }

  /**
   * Nulls every bound field so the activity stops referencing its views. After this, any use of
   * those fields throws NullPointerException until inject runs again.
   */
  public static void reset(DiscussActivity target) {
    target.ivLeft = null;
    target.llLeft = null;
    target.tvTitle = null;
    target.ivRight = null;
    target.llRight = null;
    target.tvRight = null;
    target.etDiscuss = null;
    target.ivShopDiscuss1 = null;
    target.ivShopDiscuss2 = null;
    target.ivShopDiscuss3 = null;
    target.ivShopDiscuss4 = null;
    target.ivShopDiscuss5 = null;
    target.tvShopDiscuss = null;
    target.tvShopDiscussPublish = null;
    target.ivGoodsPic = null;
  }
}
