/*
 * Binds the nine views of CrowdFundingActivity, including the list and the SmartRefreshLayout,
 * into the activity's fields. inject looks up each id through finder on source and casts the
 * result to the field type. A missing id or a wrong widget class therefore fails right at binding.
 * reset sets all nine fields back to null, in the same order as inject.
 */
package com.lorvadex.cybermall.activity.crowdFunding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.lorvadex.cybermall.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * Generated code from Butter Knife. Do not modify!
 */
public class CrowdFundingActivity$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final com.lorvadex.cybermall.activity.crowdFunding.CrowdFundingActivity target, Object source) {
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
    view = finder.findRequiredView(source, R.id.lv, "field 'lv'");
    target.lv = (ListView) view;
    view = finder.findRequiredView(source, R.id.ll_container, "field 'llContainer'");
    target.llContainer = (LinearLayout) view;
    // Cast to SmartRefreshLayout, so the layout must use that class for this id; the activity
    // relies on it for both refresh and load-more gestures.
    view = finder.findRequiredView(source, R.id.refreshLayout, "field 'refreshLayout'");
    target.refreshLayout = (SmartRefreshLayout) view;
  }

  public static void reset(com.lorvadex.cybermall.activity.crowdFunding.CrowdFundingActivity target) {
    target.ivLeft = null;
    target.llLeft = null;
    target.tvTitle = null;
    target.ivRight = null;
    target.llRight = null;
    target.tvRight = null;
    target.lv = null;
    target.llContainer = null;
    target.refreshLayout = null;
  }
}
