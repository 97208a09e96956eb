/*
 * Fills NewsThreeFragment's three view fields from a source by resource id. findRequiredView
 * throws if an id is missing, so the shared layout must keep all three ids.
 */
package com.lorvadex.cybermall.fragment.news;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.ButterKnife;

import com.lorvadex.cybermall.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class NewsThreeFragment$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final NewsThreeFragment target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.recyclerView, "field 'recyclerView'");
    target.recyclerView = (RecyclerView) view;
    view = finder.findRequiredView(source, R.id.refreshLayout, "field 'refreshLayout'");
    target.refreshLayout = (SmartRefreshLayout) view;
    view = finder.findRequiredView(source, R.id.ll_container, "field 'llContainer'");
    target.llContainer = (LinearLayout) view;
  }

  /**
   * Sets the same three fields back to null, so the fragment no longer holds views after they are
   * released.
   */
  public static void reset(NewsThreeFragment target) {
    target.recyclerView = null;
    target.refreshLayout = null;
    target.llContainer = null;
  }
}
