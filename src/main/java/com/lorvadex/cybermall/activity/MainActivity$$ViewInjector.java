/*
 * Binds MainActivity's ten annotated view fields to the views of its layout and clears them again.
 * inject looks up each id in source through the finder and casts the result to the field's
 * declared type, so the activity may touch flContainer, rgMainTab, llPoint and the others only
 * after inject has run. reset sets every one of those fields back to null.
 */
package com.lorvadex.cybermall.activity;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.lorvadex.cybermall.R;

public class MainActivity$$ViewInjector {
  /**
   * Lookups run in a fixed order and stop at the first failure. findRequiredView throws when an id
   * is absent, and the quoted field name is the text it reports. A view of another class fails the
   * cast with a ClassCastException. In both cases the fields assigned earlier stay set.
   */
  public static void inject(ButterKnife.Finder finder, final MainActivity target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.fl_container, "field 'flContainer'");
    target.flContainer = (FrameLayout) view;
    view = finder.findRequiredView(source, R.id.rb_main_home, "field 'rbMainHome'");
    target.rbMainHome = (RadioButton) view;
    view = finder.findRequiredView(source, R.id.rb_main_deal, "field 'rbMainDeal'");
    target.rbMainDeal = (RadioButton) view;
    view = finder.findRequiredView(source, R.id.rb_main_account_cheacking, "field 'rbMainAccountCheacking'");
    target.rbMainAccountCheacking = (RadioButton) view;
    view = finder.findRequiredView(source, R.id.rb_main_monitoring, "field 'rbMainMonitoring'");
    target.rbMainMonitoring = (RadioButton) view;
    view = finder.findRequiredView(source, R.id.rg_main_tab, "field 'rgMainTab'");
    target.rgMainTab = (RadioGroup) view;
    view = finder.findRequiredView(source, R.id.rb_main_crowd_funding, "field 'rbMainCrowdFunding'");
    target.rbMainCrowdFunding = (RadioButton) view;
    view = finder.findRequiredView(source, R.id.tv_point_num, "field 'tvPointNum'");
    target.tvPointNum = (TextView) view;
    view = finder.findRequiredView(source, R.id.ll_point, "field 'llPoint'");
    target.llPoint = (RelativeLayout) view;
    view = finder.findRequiredView(source, R.id.rl_container, "field 'rlContainer'");
    target.rlContainer = (RelativeLayout) view;
  }

  /**
   * After this runs, any later read of these fields gets null. For example, addShopNum calling
   * llPoint.setVisibility would then throw a NullPointerException.
   */
  public static void reset(MainActivity target) {
    target.flContainer = null;
    target.rbMainHome = null;
    target.rbMainDeal = null;
    target.rbMainAccountCheacking = null;
    target.rbMainMonitoring = null;
    target.rgMainTab = null;
    target.rbMainCrowdFunding = null;
    target.tvPointNum = null;
    target.llPoint = null;
    target.rlContainer = null;
  }
}
