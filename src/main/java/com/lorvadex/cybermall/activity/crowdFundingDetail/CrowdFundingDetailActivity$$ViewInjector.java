/*
 * Connects the crowd-funding detail activity to its layout. inject looks up twenty-eight view ids
 * in source through the Butter Knife finder. It casts each view to its declared type and stores it
 * in the activity field of the same name. reset sets those same fields back to null. inject must
 * run after the layout is in place and before the activity touches any of these fields. After
 * reset the fields are null again, so they must not be used until the next inject.
 */
package com.lorvadex.cybermall.activity.crowdFundingDetail;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.lorvadex.cybermall.R;
import com.lorvadex.cybermall.view.MyListView;
import com.youth.banner.Banner;

/**
 * Generated class from Butter Knife.  Do not modify!
 */
public class CrowdFundingDetailActivity$$ViewInjector {
  /**
   * Runs the lookups in a fixed order and stops at the first failure. findRequiredView throws when
   * the id is absent from source, and a view of another class fails its cast with a
   * ClassCastException. Fields assigned before the failing line stay set while the rest stay null.
   * The single view local is reused for every lookup.
   */
  public static void inject(ButterKnife.Finder finder, final com.lorvadex.cybermall.activity.crowdFundingDetail.CrowdFundingDetailActivity target, Object source) {
    View view;
    // The last argument only names the field for the error message when the id is missing; it does
    // not affect which view is found.
    view = finder.findRequiredView(source, R.id.banner, "field 'banner'");
    // The layout's view with this id must be a Banner or a subclass, or this cast throws.
    target.banner = (Banner) view;
    view = finder.findRequiredView(source, R.id.tv_cf_name, "field 'tvCfName'");
    target.tvCfName = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_cf_num, "field 'tvCfNum'");
    target.tvCfNum = (TextView) view;
    view = finder.findRequiredView(source, R.id.progressbar, "field 'progressbar'");
    target.progressbar = (ProgressBar) view;
    view = finder.findRequiredView(source, R.id.tv_cf_price, "field 'tvCfPrice'");
    target.tvCfPrice = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_cf_already_num, "field 'tvCfAlreadyNum'");
    target.tvCfAlreadyNum = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_cf_already_person_num, "field 'tvCfAlreadyPersonNum'");
    target.tvCfAlreadyPersonNum = (TextView) view;
    view = finder.findRequiredView(source, R.id.ll_cf_rule, "field 'llCfRule'");
    target.llCfRule = (LinearLayout) view;
    view = finder.findRequiredView(source, R.id.tv_take_park_in, "field 'tvTakeParkIn'");
    target.tvTakeParkIn = (TextView) view;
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
    target.lv = (MyListView) view;
    // The id, the field and the cast type all use the name ScrollView; here the cast names
    // android.widget.ScrollView, because this class has no field of that name.
    view = finder.findRequiredView(source, R.id.ScrollView, "field 'ScrollView'");
    target.ScrollView = (ScrollView) view;
    view = finder.findRequiredView(source, R.id.tv_remove, "field 'tvRemove'");
    target.tvRemove = (TextView) view;
    view = finder.findRequiredView(source, R.id.et_num, "field 'etNum'");
    target.etNum = (EditText) view;
    view = finder.findRequiredView(source, R.id.tv_add, "field 'tvAdd'");
    target.tvAdd = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_sure, "field 'tvSure'");
    target.tvSure = (TextView) view;
    // Field and id both keep the spelling Cubmit; renaming the activity field without changing
    // this assignment breaks it.
    view = finder.findRequiredView(source, R.id.ll_cf_cubmit, "field 'llCfCubmit'");
    target.llCfCubmit = (LinearLayout) view;
    view = finder.findRequiredView(source, R.id.tv_min_take, "field 'tvMinTake'");
    target.tvMinTake = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_time_day, "field 'tvTimeDay'");
    target.tvTimeDay = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_time_hour, "field 'tvTimeHour'");
    target.tvTimeHour = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_time_minute, "field 'tvTimeMinute'");
    target.tvTimeMinute = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_time_second, "field 'tvTimeSecond'");
    target.tvTimeSecond = (TextView) view;
    view = finder.findRequiredView(source, R.id.ll_countdown_time, "field 'llCountdownTime'");
    target.llCountdownTime = (LinearLayout) view;
  }

  /**
   * Clears the same twenty-eight fields that inject sets, in the same order, so the activity no
   * longer holds its views. It does no lookups and cannot fail on a missing view.
   */
  public static void reset(com.lorvadex.cybermall.activity.crowdFundingDetail.CrowdFundingDetailActivity target) {
    target.banner = null;
    target.tvCfName = null;
    target.tvCfNum = null;
    target.progressbar = null;
    target.tvCfPrice = null;
    target.tvCfAlreadyNum = null;
    target.tvCfAlreadyPersonNum = null;
    target.llCfRule = null;
    target.tvTakeParkIn = null;
    target.ivLeft = null;
    target.llLeft = null;
    target.tvTitle = null;
    target.ivRight = null;
    target.llRight = null;
    target.tvRight = null;
    target.lv = null;
    target.ScrollView = null;
    target.tvRemove = null;
    target.etNum = null;
    target.tvAdd = null;
    target.tvSure = null;
    target.llCfCubmit = null;
    target.tvMinTake = null;
    target.tvTimeDay = null;
    target.tvTimeHour = null;
    target.tvTimeMinute = null;
    target.tvTimeSecond = null;
    target.llCountdownTime = null;
  }
}
