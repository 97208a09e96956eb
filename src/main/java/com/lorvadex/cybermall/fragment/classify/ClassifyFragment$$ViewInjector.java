/*
 * Connects ClassifyFragment's widget fields to the views of its inflated layout, and later
 * detaches them. inject looks up each view by its R.id in source through ButterKnife's Finder,
 * casts it to the field's declared widget type and assigns it directly on the fragment. This works
 * because the fields are package-private and this class shares their package. reset sets the same
 * 35 fields back to null, so both methods must stay in step whenever a field is added or removed
 * on either side.
 */
package com.lorvadex.cybermall.fragment.classify;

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
import com.lorvadex.cybermall.view.DragLayout;
import com.lorvadex.cybermall.view.FlowTagLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;

public class ClassifyFragment$$ViewInjector {
  /**
   * Must run after the fragment's layout exists in source and before ClassifyFragment.initData,
   * which uses these fields without null checks, for example classicsFooter on its first line and
   * llBack in setClick. The finder argument decides how each id is resolved against source.
   */
  public static void inject(ButterKnife.Finder finder, final com.lorvadex.cybermall.fragment.classify.ClassifyFragment target, Object source) {
    // One local is reused for every lookup; each value is cast and stored before the next lookup
    // overwrites it.
    View view;
    // findRequiredView fails instead of returning null when the id is absent, and the quoted text
    // names the field in that error. Binding therefore stops at the first missing id, and the
    // fields assigned before it keep their views.
    view = finder.findRequiredView(source, R.id.ll_back, "field 'llBack'");
    // The cast is checked only at runtime: if the layout declares a different widget class under
    // this id, a ClassCastException is thrown here.
    target.llBack = (LinearLayout) view;
    view = finder.findRequiredView(source, R.id.ll_search, "field 'llSearch'");
    target.llSearch = (LinearLayout) view;
    view = finder.findRequiredView(source, R.id.ll_screen, "field 'llScreen'");
    target.llScreen = (LinearLayout) view;
    view = finder.findRequiredView(source, R.id.expandablelistview, "field 'elv'");
    target.elv = (ExpandableListView) view;
    view = finder.findRequiredView(source, R.id.ll_1eft, "field 'll1eft'");
    target.ll1eft = (LinearLayout) view;
    view = finder.findRequiredView(source, R.id.ll_right, "field 'llRight'");
    target.llRight = (LinearLayout) view;
    view = finder.findRequiredView(source, R.id.dragLayout, "field 'dragLayout'");
    target.dragLayout = (DragLayout) view;
    view = finder.findRequiredView(source, R.id.iv_sort, "field 'ivSort'");
    target.ivSort = (ImageView) view;
    view = finder.findRequiredView(source, R.id.recyclerview, "field 'recyclerview'");
    target.recyclerview = (RecyclerView) view;
    view = finder.findRequiredView(source, R.id.scrollView, "field 'scrollView'");
    target.scrollView = (NestedScrollView) view;
    view = finder.findRequiredView(source, R.id.ll_right_container, "field 'llRightContainer'");
    target.llRightContainer = (LinearLayout) view;
    view = finder.findRequiredView(source, R.id.tv_classify_today, "field 'tvClassifyToday'");
    target.tvClassifyToday = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_classify_morrow, "field 'tvClassifyMorrow'");
    target.tvClassifyMorrow = (TextView) view;
    view = finder.findRequiredView(source, R.id.ll_classify_title, "field 'llClassifyTitle'");
    target.llClassifyTitle = (LinearLayout) view;
    view = finder.findRequiredView(source, R.id.flowTagLayout, "field 'flowTagLayout'");
    target.flowTagLayout = (FlowTagLayout) view;
    view = finder.findRequiredView(source, R.id.tv_sort_name, "field 'tvSortName'");
    target.tvSortName = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_sort_brand, "field 'tvSortBrand'");
    target.tvSortBrand = (TextView) view;
    view = finder.findRequiredView(source, R.id.ll_sort_salenum, "field 'llSortSalenum'");
    target.llSortSalenum = (LinearLayout) view;
    view = finder.findRequiredView(source, R.id.ll_sort_price, "field 'llSortPrice'");
    target.llSortPrice = (LinearLayout) view;
    view = finder.findRequiredView(source, R.id.ll_brand, "field 'llBrand'");
    target.llBrand = (LinearLayout) view;
    view = finder.findRequiredView(source, R.id.ll_container, "field 'llContainer'");
    target.llContainer = (RelativeLayout) view;
    view = finder.findRequiredView(source, R.id.ll_top, "field 'llTop'");
    target.llTop = (LinearLayout) view;
    view = finder.findRequiredView(source, R.id.tv_sort_salenum, "field 'tvSortSalenum'");
    target.tvSortSalenum = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_sort_price, "field 'tvSortPrice'");
    target.tvSortPrice = (TextView) view;
    view = finder.findRequiredView(source, R.id.refreshLayout, "field 'refreshLayout'");
    target.refreshLayout = (SmartRefreshLayout) view;
    view = finder.findRequiredView(source, R.id.iv_sort_salenum, "field 'ivSortSalenum'");
    target.ivSortSalenum = (ImageView) view;
    view = finder.findRequiredView(source, R.id.iv_sort_price, "field 'ivSortPrice'");
    target.ivSortPrice = (ImageView) view;
    view = finder.findRequiredView(source, R.id.ll_empty_container, "field 'llEmptyContainer'");
    target.llEmptyContainer = (LinearLayout) view;
    view = finder.findRequiredView(source, R.id.classics_footer, "field 'classicsFooter'");
    target.classicsFooter = (ClassicsFooter) view;
    view = finder.findRequiredView(source, R.id.tv_classify_today_line, "field 'tvClassifyTodayLine'");
    target.tvClassifyTodayLine = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_classify_morrow_line, "field 'tvClassifyMorrowLine'");
    target.tvClassifyMorrowLine = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_shop, "field 'tvShop'");
    target.tvShop = (TextView) view;
    view = finder.findRequiredView(source, R.id.ll_shop, "field 'llShop'");
    target.llShop = (LinearLayout) view;
    view = finder.findRequiredView(source, R.id.ll_search_top, "field 'llSearchTop'");
    target.llSearchTop = (LinearLayout) view;
    view = finder.findRequiredView(source, R.id.ll_message, "field 'llMessage'");
    target.llMessage = (LinearLayout) view;
  }

  /**
   * Clears exactly the fields inject sets, in the same order, which drops the fragment's
   * references to the layout's views. After it has run, fragment code that touches these fields,
   * such as onClick or onDraging, fails with a NullPointerException, so reset belongs after the
   * views are no longer used.
   */
  public static void reset(com.lorvadex.cybermall.fragment.classify.ClassifyFragment target) {
    target.llBack = null;
    target.llSearch = null;
    target.llScreen = null;
    target.elv = null;
    target.ll1eft = null;
    target.llRight = null;
    target.dragLayout = null;
    target.ivSort = null;
    target.recyclerview = null;
    target.scrollView = null;
    target.llRightContainer = null;
    target.tvClassifyToday = null;
    target.tvClassifyMorrow = null;
    target.llClassifyTitle = null;
    target.flowTagLayout = null;
    target.tvSortName = null;
    target.tvSortBrand = null;
    target.llSortSalenum = null;
    target.llSortPrice = null;
    target.llBrand = null;
    target.llContainer = null;
    target.llTop = null;
    target.tvSortSalenum = null;
    target.tvSortPrice = null;
    target.refreshLayout = null;
    target.ivSortSalenum = null;
    target.ivSortPrice = null;
    target.llEmptyContainer = null;
    target.classicsFooter = null;
    target.tvClassifyTodayLine = null;
    target.tvClassifyMorrowLine = null;
    target.tvShop = null;
    target.llShop = null;
    target.llSearchTop = null;
    target.llMessage = null;
  }
}
