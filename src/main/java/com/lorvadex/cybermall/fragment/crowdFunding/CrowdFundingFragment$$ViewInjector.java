/*
 * Binds the fragment's header, list, container and refresh-layout fields to their views by id, and
 * can clear them again. inject looks up each id in source through the ButterKnife finder and casts
 * the view to the field's type. findRequiredView fails with the given field description when an id
 * is missing. reset nulls every field that inject set, so the fragment stops holding the views.
 */
package com.lorvadex.cybermall.fragment.crowdFunding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.lorvadex.cybermall.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class CrowdFundingFragment$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final CrowdFundingFragment target, Object source) {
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
    view = finder.findRequiredView(source, R.id.refreshLayout, "field 'refreshLayout'");
    target.refreshLayout = (SmartRefreshLayout) view;
  }

  /**
   * Must match inject: any field added there needs a matching null here.
   */
  public static void reset(CrowdFundingFragment target) {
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
