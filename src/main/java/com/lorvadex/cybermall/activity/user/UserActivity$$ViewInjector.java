/*
 * Binds each of UserActivity's twenty-three view fields to its view in the layout, and clears them
 * again. inject looks up every id through the ButterKnife Finder on the given source and casts the
 * view to the field's declared type. reset sets the same fields back to null. The fields are
 * usable only between an inject call and the next reset.
 */
package com.lorvadex.cybermall.activity.user;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.lorvadex.cybermall.R;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Has no state of its own. Both static methods write straight into the package-private fields of
 * the UserActivity passed in, so each field name here must match a field declared in that class.
 */
public class UserActivity$$ViewInjector {
  /**
   * Each id goes through findRequiredView, which fails and reports the quoted field description
   * when the id is absent from source. A layout that is missing any one of these views therefore
   * stops injection rather than leaving a field null.
   */
  public static void inject(ButterKnife.Finder finder, final UserActivity target, Object source) {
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
    // The head picture is cast to CircleImageView, not plain ImageView, so the layout must declare
    // a view of that type under this id.
    view = finder.findRequiredView(source, R.id.iv_head_pic, "field 'ivHeadPic'");
    target.ivHeadPic = (CircleImageView) view;
    view = finder.findRequiredView(source, R.id.ll_head_pic, "field 'llHeadPic'");
    target.llHeadPic = (LinearLayout) view;
    view = finder.findRequiredView(source, R.id.tv_nickname, "field 'tvNickname'");
    target.tvNickname = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_grade, "field 'tvGrade'");
    target.tvGrade = (TextView) view;
    view = finder.findRequiredView(source, R.id.ll_nickname, "field 'llNickname'");
    target.llNickname = (LinearLayout) view;
    view = finder.findRequiredView(source, R.id.tv_name, "field 'tvName'");
    target.tvName = (TextView) view;
    view = finder.findRequiredView(source, R.id.ll_user_name, "field 'llUserName'");
    target.llUserName = (LinearLayout) view;
    view = finder.findRequiredView(source, R.id.tv_sex, "field 'tvSex'");
    target.tvSex = (TextView) view;
    view = finder.findRequiredView(source, R.id.ll_user_sex, "field 'llUserSex'");
    target.llUserSex = (LinearLayout) view;
    view = finder.findRequiredView(source, R.id.tv_birthday, "field 'tvBirthday'");
    target.tvBirthday = (TextView) view;
    view = finder.findRequiredView(source, R.id.ll_user_birthday, "field 'llUserBirthday'");
    target.llUserBirthday = (LinearLayout) view;
    view = finder.findRequiredView(source, R.id.tv_study, "field 'tvStudy'");
    target.tvStudy = (TextView) view;
    view = finder.findRequiredView(source, R.id.ll_user_study, "field 'llUserStudy'");
    target.llUserStudy = (LinearLayout) view;
    view = finder.findRequiredView(source, R.id.tv_marry, "field 'tvMarry'");
    target.tvMarry = (TextView) view;
    view = finder.findRequiredView(source, R.id.ll_user_marry, "field 'llUserMarry'");
    target.llUserMarry = (LinearLayout) view;
    view = finder.findRequiredView(source, R.id.tv_email, "field 'tvEmail'");
    target.tvEmail = (TextView) view;
    view = finder.findRequiredView(source, R.id.ll_user_email, "field 'llUserEmail'");
    target.llUserEmail = (LinearLayout) view;
  }

  /**
   * Nulls exactly the fields that inject assigns, so that the activity stops holding view
   * references after it is unbound. A field added to one method needs the same field added to the
   * other.
   */
  public static void reset(UserActivity target) {
    target.ivLeft = null;
    target.llLeft = null;
    target.tvTitle = null;
    target.ivRight = null;
    target.llRight = null;
    target.tvRight = null;
    target.ivHeadPic = null;
    target.llHeadPic = null;
    target.tvNickname = null;
    target.tvGrade = null;
    target.llNickname = null;
    target.tvName = null;
    target.llUserName = null;
    target.tvSex = null;
    target.llUserSex = null;
    target.tvBirthday = null;
    target.llUserBirthday = null;
    target.tvStudy = null;
    target.llUserStudy = null;
    target.tvMarry = null;
    target.llUserMarry = null;
    target.tvEmail = null;
    target.llUserEmail = null;
  }
}
