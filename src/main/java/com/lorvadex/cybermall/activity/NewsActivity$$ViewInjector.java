/*
 * Binds NewsActivity's four view fields (back area, title, tab strip and pager) to the views found
 * in source, casting each to its field type. reset nulls all four again.
 */
package com.lorvadex.cybermall.activity;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.lorvadex.cybermall.R;
import com.lorvadex.cybermall.view.PagerSlidingTabStrip;

public class NewsActivity$$ViewInjector {
  /**
   * A missing id throws at findRequiredView with the quoted field name, before any later field is
   * assigned.
   */
  public static void inject(ButterKnife.Finder finder, final NewsActivity target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.ll_left, "field 'llLeft'");
    target.llLeft = (LinearLayout) view;
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = (TextView) view;
    view = finder.findRequiredView(source, R.id.pagerSlidingTabStrip, "field 'pagerSlidingTabStrip'");
    target.pagerSlidingTabStrip = (PagerSlidingTabStrip) view;
    view = finder.findRequiredView(source, R.id.viewpager, "field 'mViewPager'");
    target.mViewPager = (ViewPager) view;
  }

  public static void reset(NewsActivity target) {
    target.llLeft = null;
    target.tvTitle = null;
    target.pagerSlidingTabStrip = null;
    target.mViewPager = null;
  }
}
