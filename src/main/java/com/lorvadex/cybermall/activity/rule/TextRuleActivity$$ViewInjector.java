/*
 * Binds the eight view fields of the rule screen, including the RecyclerView and the container
 * used as loading target, and resets them to null. inject must run before the activity reads any
 * field.
 */
package com.lorvadex.cybermall.activity.rule;

import android.view.View;

import butterknife.ButterKnife;

import com.lorvadex.cybermall.R;

public class TextRuleActivity$$ViewInjector {
  /**
   * findRequiredView looks up each id in source, and the quoted field name labels the error if the
   * id is absent. The casts require the layout to declare an ImageView, LinearLayout, TextView or
   * RecyclerView at the matching id.
   */
  public static void inject(ButterKnife.Finder finder, final com.lorvadex.cybermall.activity.rule.TextRuleActivity target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.iv_left, "field 'ivLeft'");
    target.ivLeft = (android.widget.ImageView) view;
    view = finder.findRequiredView(source, R.id.ll_left, "field 'llLeft'");
    target.llLeft = (android.widget.LinearLayout) view;
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = (android.widget.TextView) view;
    view = finder.findRequiredView(source, R.id.iv_right, "field 'ivRight'");
    target.ivRight = (android.widget.ImageView) view;
    view = finder.findRequiredView(source, R.id.ll_right, "field 'llRight'");
    target.llRight = (android.widget.LinearLayout) view;
    view = finder.findRequiredView(source, R.id.tv_right, "field 'tvRight'");
    target.tvRight = (android.widget.TextView) view;
    view = finder.findRequiredView(source, R.id.recyclerView, "field 'recyclerView'");
    target.recyclerView = (android.support.v7.widget.RecyclerView) view;
    view = finder.findRequiredView(source, R.id.ll_container, "field 'llContainer'");
    target.llContainer = (android.widget.LinearLayout) view;
  }

  /**
   * Nulls all eight fields, so later access needs a fresh inject.
   */
  public static void reset(com.lorvadex.cybermall.activity.rule.TextRuleActivity target) {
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
