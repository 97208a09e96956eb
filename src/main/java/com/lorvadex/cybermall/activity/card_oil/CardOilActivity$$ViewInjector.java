/*
 * Binds the nine views CardOilActivity uses from its layout into the activity's fields, and clears
 * them on reset. Each lookup goes through finder against source, and each result is cast to the
 * field's type. A missing id or a widget of another class therefore fails inside inject, and the
 * quoted field name appears in that error. reset nulls the same nine fields, so the activity holds
 * no view references afterwards.
 */
package com.lorvadex.cybermall.activity.card_oil;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.lorvadex.cybermall.R;

/**
 * Generated code from Butter Knife. Do not modify!
 */
public class CardOilActivity$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final com.lorvadex.cybermall.activity.card_oil.CardOilActivity target, Object source) {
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
    view = finder.findRequiredView(source, R.id.recyclerView, "field 'recyclerView'");
    target.recyclerView = (RecyclerView) view;
    view = finder.findRequiredView(source, R.id.tv_add_card, "field 'tvAddCard'");
    target.tvAddCard = (TextView) view;
    // llContainer is the one binding the meal-card binder lacks. The activity returns it from
    // getLoadingTargetView as the view for BaseActivity's loading and empty states.
    view = finder.findRequiredView(source, R.id.ll_container, "field 'llContainer'");
    target.llContainer = (LinearLayout) view;
  }

  public static void reset(com.lorvadex.cybermall.activity.card_oil.CardOilActivity target) {
    target.ivLeft = null;
    target.llLeft = null;
    target.tvTitle = null;
    target.ivRight = null;
    target.llRight = null;
    target.tvRight = null;
    target.recyclerView = null;
    target.tvAddCard = null;
    target.llContainer = null;
  }
}
