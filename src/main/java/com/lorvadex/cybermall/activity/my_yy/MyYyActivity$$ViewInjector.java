/*
 * Binds the eight view fields of MyYyActivity, tvYy included, to views found by id in source, and
 * reset clears the same eight. A field added to one method needs the matching line in the other.
 */
package com.lorvadex.cybermall.activity.my_yy;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.lorvadex.cybermall.R;

public class MyYyActivity$$ViewInjector {
  /**
   * Every lookup is required. A missing id stops injection with an error naming the quoted field,
   * and a view of another type fails its cast.
   */
  public static void inject(ButterKnife.Finder finder, final MyYyActivity target, Object source) {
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
    view = finder.findRequiredView(source, R.id.tv_yy, "field 'tvYy'");
    target.tvYy = (TextView) view;
    view = finder.findRequiredView(source, R.id.ll_container, "field 'llContainer'");
    target.llContainer = (LinearLayout) view;
  }

  /**
   * Returns every bound field to null, so the activity no longer holds the views.
   */
  public static void reset(MyYyActivity target) {
    target.ivLeft = null;
    target.llLeft = null;
    target.tvTitle = null;
    target.ivRight = null;
    target.llRight = null;
    target.tvRight = null;
    target.tvYy = null;
    target.llContainer = null;
  }
}
