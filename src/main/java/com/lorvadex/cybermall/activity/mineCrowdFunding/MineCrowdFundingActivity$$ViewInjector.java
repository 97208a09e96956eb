/*
 * Binds the eight views of the crowdfunding screen's layout into MineCrowdFundingActivity's fields
 * by id, and clears them again.
 */
package com.lorvadex.cybermall.activity.mineCrowdFunding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.lorvadex.cybermall.R;

public class MineCrowdFundingActivity$$ViewInjector {
  /**
   * Each lookup goes through ButterKnife's Finder against source, which may be an activity or a
   * view. findRequiredView fails, naming the quoted field, when the id is absent, so the layout
   * must hold all eight ids. Each result is cast to its field's type.
   */
  public static void inject(ButterKnife.Finder finder, final com.lorvadex.cybermall.activity.mineCrowdFunding.MineCrowdFundingActivity target, Object source) {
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
    view = finder.findRequiredView(source, R.id.lv_mine_cf, "field 'lvMineCf'");
    target.lvMineCf = (ListView) view;
    view = finder.findRequiredView(source, R.id.ll_container, "field 'llContainer'");
    target.llContainer = (LinearLayout) view;
  }

  /**
   * Sets every field that inject filled back to null, so the activity holds no references into a
   * discarded view hierarchy.
   */
  public static void reset(com.lorvadex.cybermall.activity.mineCrowdFunding.MineCrowdFundingActivity target) {
    target.ivLeft = null;
    target.llLeft = null;
    target.tvTitle = null;
    target.ivRight = null;
    target.llRight = null;
    target.tvRight = null;
    target.lvMineCf = null;
    target.llContainer = null;
  }
}
