/*
 * Binds the views that HomeFragment declares with @InjectView. inject looks up each required view
 * by its id in the source and casts it into the matching field; reset nulls the same six fields so
 * the fragment drops its view references.
 */
package com.lorvadex.cybermall.fragment.home;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.lorvadex.cybermall.R;
import com.lorvadex.cybermall.view.PagerSlidingTabStrip;

public class HomeFragment$$ViewInjector {
  /**
   * Every lookup is required, so a layout without one of the six ids fails here instead of leaving
   * a null field. Each cast must match the real type of the view.
   */
  public static void inject(ButterKnife.Finder finder, final HomeFragment target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.pagerSlidingTabStrip, "field 'pagerSlidingTabStrip'");
    target.pagerSlidingTabStrip = (PagerSlidingTabStrip) view;
    view = finder.findRequiredView(source, R.id.ll_serch, "field 'llSerch'");
    target.llSerch = (LinearLayout) view;
    view = finder.findRequiredView(source, R.id.ll_message, "field 'llMessage'");
    target.llMessage = (LinearLayout) view;
    view = finder.findRequiredView(source, R.id.viewpager, "field 'mViewPager'");
    target.mViewPager = (ViewPager) view;
    view = finder.findRequiredView(source, R.id.ll_shop, "field 'll_shop'");
    target.ll_shop = (LinearLayout) view;
    view = finder.findRequiredView(source, R.id.tv_shop, "field 'tvShop'");
    target.tvShop = (TextView) view;
  }

  /**
   * Clears exactly the fields that inject set, in the same order.
   */
  public static void reset(HomeFragment target) {
    target.pagerSlidingTabStrip = null;
    target.llSerch = null;
    target.llMessage = null;
    target.mViewPager = null;
    target.ll_shop = null;
    target.tvShop = null;
  }
}
