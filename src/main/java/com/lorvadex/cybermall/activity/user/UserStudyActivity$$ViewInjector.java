/*
 * Binds the eighteen views of UserStudyActivity's layout to its package-visible fields, and clears
 * them again. inject looks up each view id through the supplied finder and casts the result to the
 * field's type. reset sets the same fields back to null.
 */
package com.lorvadex.cybermall.activity.user;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.lorvadex.cybermall.R;

public class UserStudyActivity$$ViewInjector {
  /**
   * findRequiredView fails with an error that names the field when an id is missing, instead of
   * returning null. The casts throw ClassCastException if the layout uses a different widget type
   * for an id. source is the object the finder searches, such as the activity or a root view.
   */
  public static void inject(ButterKnife.Finder finder, final UserStudyActivity target, Object source) {
    View view;
    // One local view is reused for every lookup, and each result is cast as it is stored.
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
    view = finder.findRequiredView(source, R.id.iv_gz, "field 'ivGz'");
    target.ivGz = (ImageView) view;
    view = finder.findRequiredView(source, R.id.ll_gz, "field 'llGz'");
    target.llGz = (LinearLayout) view;
    view = finder.findRequiredView(source, R.id.iv_dz, "field 'ivDz'");
    target.ivDz = (ImageView) view;
    view = finder.findRequiredView(source, R.id.ll_dz, "field 'llDz'");
    target.llDz = (LinearLayout) view;
    view = finder.findRequiredView(source, R.id.iv_bk, "field 'ivBk'");
    target.ivBk = (ImageView) view;
    view = finder.findRequiredView(source, R.id.ll_bk, "field 'llBk'");
    target.llBk = (LinearLayout) view;
    view = finder.findRequiredView(source, R.id.iv_ss, "field 'ivSs'");
    target.ivSs = (ImageView) view;
    view = finder.findRequiredView(source, R.id.ll_ss, "field 'llSs'");
    target.llSs = (LinearLayout) view;
    view = finder.findRequiredView(source, R.id.iv_bs, "field 'ivBs'");
    target.ivBs = (ImageView) view;
    view = finder.findRequiredView(source, R.id.ll_bs, "field 'llBs'");
    target.llBs = (LinearLayout) view;
    view = finder.findRequiredView(source, R.id.iv_other, "field 'ivOther'");
    target.ivOther = (ImageView) view;
    view = finder.findRequiredView(source, R.id.ll_other, "field 'llOther'");
    target.llOther = (LinearLayout) view;
  }

  /**
   * Nulls every field that inject sets, in the same order, so the activity stops holding the
   * views. After this, code that touches these fields, such as UserStudyActivity.setDegree, would
   * throw NullPointerException.
   */
  public static void reset(UserStudyActivity target) {
    target.ivLeft = null;
    target.llLeft = null;
    target.tvTitle = null;
    target.ivRight = null;
    target.llRight = null;
    target.tvRight = null;
    target.ivGz = null;
    target.llGz = null;
    target.ivDz = null;
    target.llDz = null;
    target.ivBk = null;
    target.llBk = null;
    target.ivSs = null;
    target.llSs = null;
    target.ivBs = null;
    target.llBs = null;
    target.ivOther = null;
    target.llOther = null;
  }
}
