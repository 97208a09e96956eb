/*
 * Connects the fragment's widget fields to views in its inflated layout, and later disconnects
 * them. inject looks up each id through the ButterKnife finder on the given source, casts the view
 * to the field's declared type and stores it on the target. reset sets those same 24 fields back
 * to null. inject must run after the layout exists and before the fragment touches any of these
 * fields, and none of them may be dereferenced after reset.
 */
package com.lorvadex.cybermall.fragment.classify_new;

import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.lorvadex.cybermall.R;
import com.lorvadex.cybermall.view.FlowTagLayout;

public class ClassifyNewFragment$$ViewInjector {
  /**
   * Every lookup is a required one: the string names the field for the error reported if the id is
   * absent from source. The cast throws ClassCastException if the view found has a different type
   * than the field. Each lookup stands alone, so their order does not matter.
   */
  public static void inject(ButterKnife.Finder finder, final ClassifyNewFragment target, Object source) {
    View view;
    // The fragment reads this list as elv for group expand, group click and child click handling.
    view = finder.findRequiredView(source, R.id.expandablelistview, "field 'elv'");
    target.elv = (ExpandableListView) view;
    // The fragment uses this view's width as the largest left offset the right panel may take
    // while sliding.
    view = finder.findRequiredView(source, R.id.ll_1eft, "field 'll1eft'");
    target.ll1eft = (LinearLayout) view;
    view = finder.findRequiredView(source, R.id.iv_sort, "field 'ivSort'");
    target.ivSort = (ImageView) view;
    view = finder.findRequiredView(source, R.id.recyclerview, "field 'recyclerview'");
    target.recyclerview = (RecyclerView) view;
    view = finder.findRequiredView(source, R.id.ll_right_container, "field 'llRightContainer'");
    target.llRightContainer = (LinearLayout) view;
    view = finder.findRequiredView(source, R.id.rl_right_container, "field 'rlRightContainer'");
    target.rlRightContainer = (RelativeLayout) view;
    view = finder.findRequiredView(source, R.id.scrollView, "field 'scrollView'");
    target.scrollView = (NestedScrollView) view;
    // llRight is the panel the fragment moves by calling layout on it directly, both during swipes
    // and during timed slides.
    view = finder.findRequiredView(source, R.id.ll_right, "field 'llRight'");
    target.llRight = (LinearLayout) view;
    view = finder.findRequiredView(source, R.id.tv_classify_today, "field 'tvClassifyToday'");
    target.tvClassifyToday = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_classify_morrow, "field 'tvClassifyMorrow'");
    target.tvClassifyMorrow = (TextView) view;
    view = finder.findRequiredView(source, R.id.ll_classify_title, "field 'llClassifyTitle'");
    target.llClassifyTitle = (LinearLayout) view;
    view = finder.findRequiredView(source, R.id.ll_search, "field 'llSearch'");
    target.llSearch = (LinearLayout) view;
    view = finder.findRequiredView(source, R.id.ll_back, "field 'llBack'");
    target.llBack = (LinearLayout) view;
    view = finder.findRequiredView(source, R.id.ll_screen, "field 'llScreen'");
    target.llScreen = (LinearLayout) view;
    view = finder.findRequiredView(source, R.id.tv_sort_name, "field 'tvSortName'");
    target.tvSortName = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_sort_brand, "field 'tvSortBrand'");
    target.tvSortBrand = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_sort_salenum, "field 'tvSortSalenum'");
    target.tvSortSalenum = (TextView) view;
    view = finder.findRequiredView(source, R.id.ll_sort_salenum, "field 'llSortSalenum'");
    target.llSortSalenum = (LinearLayout) view;
    view = finder.findRequiredView(source, R.id.tv_sort_price, "field 'tvSortPrice'");
    target.tvSortPrice = (TextView) view;
    view = finder.findRequiredView(source, R.id.ll_sort_price, "field 'llSortPrice'");
    target.llSortPrice = (LinearLayout) view;
    view = finder.findRequiredView(source, R.id.flowTagLayout, "field 'flowTagLayout'");
    target.flowTagLayout = (FlowTagLayout) view;
    view = finder.findRequiredView(source, R.id.ll_brand, "field 'llBrand'");
    target.llBrand = (LinearLayout) view;
    view = finder.findRequiredView(source, R.id.ll_top, "field 'llTop'");
    target.llTop = (LinearLayout) view;
    // rlContainer receives the touch listener that drives the swipe, so it must be bound before
    // setScroll attaches that listener.
    view = finder.findRequiredView(source, R.id.rl_container, "field 'rlContainer'");
    target.rlContainer = (MyRelativeLayout) view;
  }

  /**
   * Clears every injected reference so the fragment keeps no views once they are released; any
   * later field access sees null.
   */
  public static void reset(ClassifyNewFragment target) {
    target.elv = null;
    target.ll1eft = null;
    target.ivSort = null;
    target.recyclerview = null;
    target.llRightContainer = null;
    target.rlRightContainer = null;
    target.scrollView = null;
    target.llRight = null;
    target.tvClassifyToday = null;
    target.tvClassifyMorrow = null;
    target.llClassifyTitle = null;
    target.llSearch = null;
    target.llBack = null;
    target.llScreen = null;
    target.tvSortName = null;
    target.tvSortBrand = null;
    target.tvSortSalenum = null;
    target.llSortSalenum = null;
    target.tvSortPrice = null;
    target.llSortPrice = null;
    target.flowTagLayout = null;
    target.llBrand = null;
    target.llTop = null;
    target.rlContainer = null;
  }
}
