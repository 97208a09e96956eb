/*
 * Binds EvaluateFragment's recyclerView field. inject finds the required view with id recyclerView
 * in the source and casts it to RecyclerView, and reset sets the field back to null.
 */
package com.lorvadex.cybermall.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.ButterKnife;

import com.lorvadex.cybermall.R;

public class EvaluateFragment$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final com.lorvadex.cybermall.fragment.EvaluateFragment target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.recyclerView, "field 'recyclerView'");
    target.recyclerView = (RecyclerView) view;
  }

  public static void reset(com.lorvadex.cybermall.fragment.EvaluateFragment target) {
    target.recyclerView = null;
  }
}
