/*
 * Binds the thirteen view fields of the search screen: the search box, the result and history
 * lists, the cart badge and the SmartRefresh layout with its footer. reset clears the same
 * thirteen fields.
 */
package com.lorvadex.cybermall.activity.search;

import android.view.View;

import butterknife.ButterKnife;

import com.lorvadex.cybermall.R;

public class SearchActivity$$ViewInjector {
  /**
   * Each findRequiredView call looks up an id in source, and the quoted name labels the error when
   * the id is missing. The cast that follows fixes the widget type the layout must declare.
   */
  public static void inject(ButterKnife.Finder finder, final com.lorvadex.cybermall.activity.search.SearchActivity target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.ll_back, "field 'llBack'");
    target.llBack = (android.widget.LinearLayout) view;
    view = finder.findRequiredView(source, R.id.et_search, "field 'etSearch'");
    target.etSearch = (android.widget.EditText) view;
    view = finder.findRequiredView(source, R.id.recyclerView, "field 'recyclerView'");
    target.recyclerView = (android.support.v7.widget.RecyclerView) view;
    view = finder.findRequiredView(source, R.id.iv_delete, "field 'ivDelete'");
    target.ivDelete = (android.widget.ImageView) view;
    view = finder.findRequiredView(source, R.id.rl_container, "field 'rlContainer'");
    target.rlContainer = (android.widget.RelativeLayout) view;
    view = finder.findRequiredView(source, R.id.rcv_search, "field 'rcvSearch'");
    target.rcvSearch = (android.support.v7.widget.RecyclerView) view;
    view = finder.findRequiredView(source, R.id.ll_delete_all, "field 'llDeleteAll'");
    target.llDeleteAll = (android.widget.LinearLayout) view;
    view = finder.findRequiredView(source, R.id.ll_record, "field 'llRecord'");
    target.llRecord = (android.widget.LinearLayout) view;
    view = finder.findRequiredView(source, R.id.tv_point_num, "field 'tvPointNum'");
    target.tvPointNum = (android.widget.TextView) view;
    view = finder.findRequiredView(source, R.id.ll_point, "field 'llPoint'");
    // Despite its ll prefix, llPoint is cast to RelativeLayout, so the ll_point view in the layout
    // must be a RelativeLayout.
    target.llPoint = (android.widget.RelativeLayout) view;
    view = finder.findRequiredView(source, R.id.rl_shop, "field 'rlShop'");
    target.rlShop = (android.widget.RelativeLayout) view;
    view = finder.findRequiredView(source, R.id.refreshLayout, "field 'refreshLayout'");
    // refreshLayout and classicsFooter come from the SmartRefresh library, and each cast requires
    // those exact classes in the layout.
    target.refreshLayout = (com.scwang.smartrefresh.layout.SmartRefreshLayout) view;
    view = finder.findRequiredView(source, R.id.classics_footer, "field 'classicsFooter'");
    target.classicsFooter = (com.scwang.smartrefresh.layout.footer.ClassicsFooter) view;
  }

  /**
   * Nulls all thirteen bound fields; any later access before another inject throws
   * NullPointerException.
   */
  public static void reset(com.lorvadex.cybermall.activity.search.SearchActivity target) {
    target.llBack = null;
    target.etSearch = null;
    target.recyclerView = null;
    target.ivDelete = null;
    target.rlContainer = null;
    target.rcvSearch = null;
    target.llDeleteAll = null;
    target.llRecord = null;
    target.tvPointNum = null;
    target.llPoint = null;
    target.rlShop = null;
    target.refreshLayout = null;
    target.classicsFooter = null;
  }
}
