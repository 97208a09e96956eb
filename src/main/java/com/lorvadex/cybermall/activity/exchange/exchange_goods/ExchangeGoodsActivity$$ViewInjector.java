/*
 * Binds the pack detail activity's layout views to its annotated fields, and clears them again.
 * inject looks up each id in source through the ButterKnife Finder and casts the view to the
 * field's type. findRequiredView throws if the id is missing, using the quoted field description
 * in the message. reset sets each of the same fourteen fields back to null, so the activity must
 * not use them after that call.
 */
package com.lorvadex.cybermall.activity.exchange.exchange_goods;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.lorvadex.cybermall.R;
import com.lorvadex.cybermall.view.MyListView;
import com.youth.banner.Banner;

/**
 * Injector for com.lorvadex.cybermall.activity.exchange.exchange_goods.ExchangeGoodsActivity
 */
public class ExchangeGoodsActivity$$ViewInjector {
    /**
     * The fields are assigned directly from this class, so they cannot be private. If a layout
     * places a view of a different type under one of these ids, the cast fails here when the
     * screen is bound, not later when the field is used. Changing a field's type in the activity
     * requires the matching cast here, and adding a field requires a matching line in reset.
     */
    public static void inject(ButterKnife.Finder finder, final com.lorvadex.cybermall.activity.exchange.exchange_goods.ExchangeGoodsActivity target, Object source) {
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
        view = finder.findRequiredView(source, R.id.banner, "field 'banner'");
        target.banner = (Banner) view;
        view = finder.findRequiredView(source, R.id.tv_goods_name, "field 'tvGoodsName'");
        target.tvGoodsName = (TextView) view;
        view = finder.findRequiredView(source, R.id.tv_goods_num, "field 'tvGoodsNum'");
        target.tvGoodsNum = (TextView) view;
        view = finder.findRequiredView(source, R.id.lv_goods_describe, "field 'lvGoodsDescribe'");
        target.lvGoodsDescribe = (MyListView) view;
        view = finder.findRequiredView(source, R.id.scrollView, "field 'scrollView'");
        target.scrollView = (ScrollView) view;
        view = finder.findRequiredView(source, R.id.ll_container, "field 'llContainer'");
        target.llContainer = (LinearLayout) view;
        view = finder.findRequiredView(source, R.id.tv_submit, "field 'tvSubmit'");
        target.tvSubmit = (TextView) view;
        view = finder.findRequiredView(source, R.id.tv_goods_spec, "field 'tvGoodsSpec'");
        target.tvGoodsSpec = (TextView) view;
    }

    /**
     * After this runs, each bound field is null. Any later callback that touches a view would
     * throw a NullPointerException, so views must not be used after reset.
     */
    public static void reset(com.lorvadex.cybermall.activity.exchange.exchange_goods.ExchangeGoodsActivity target) {
        target.ivLeft = null;
        target.llLeft = null;
        target.tvTitle = null;
        target.ivRight = null;
        target.llRight = null;
        target.tvRight = null;
        target.banner = null;
        target.tvGoodsName = null;
        target.tvGoodsNum = null;
        target.lvGoodsDescribe = null;
        target.scrollView = null;
        target.llContainer = null;
        target.tvSubmit = null;
        target.tvGoodsSpec = null;
    }
}
