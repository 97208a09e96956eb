/*
 * Binds the refund screen's sixteen layout views onto the fields of OrderRefundActivity and clears
 * them again. inject looks up each id in source through the given finder, casts it to the field's
 * widget type and assigns it. reset nulls the same fields so the activity stops holding the views.
 * The layout must already be in place when inject runs, because every lookup is a required one.
 */
package com.lorvadex.cybermall.activity.order_refund;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.lorvadex.cybermall.R;

public class OrderRefundActivity$$ViewInjector {
    /**
     * findRequiredView fails when an id is missing from source, and its error message uses the
     * quoted field description. A view of a different widget type fails at the cast instead, so
     * the ids here must match the layout's view types.
     */
    public static void inject(ButterKnife.Finder finder, OrderRefundActivity target, Object source) {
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
        view = finder.findRequiredView(source, R.id.recyclerview, "field 'recyclerview'");
        target.recyclerview = (RecyclerView) view;
        view = finder.findRequiredView(source, R.id.tv_refund_cause, "field 'tvRefundCause'");
        target.tvRefundCause = (TextView) view;
        view = finder.findRequiredView(source, R.id.ll_refund_cause, "field 'llRefundCause'");
        target.llRefundCause = (LinearLayout) view;
        view = finder.findRequiredView(source, R.id.tv_refund_price, "field 'tvRefundPrice'");
        target.tvRefundPrice = (TextView) view;
        view = finder.findRequiredView(source, R.id.et_refund, "field 'etRefund'");
        target.etRefund = (EditText) view;
        view = finder.findRequiredView(source, R.id.tv_submit, "field 'tvSubmit'");
        target.tvSubmit = (TextView) view;
        view = finder.findRequiredView(source, R.id.ll_container, "field 'llContainer'");
        target.llContainer = (LinearLayout) view;
        view = finder.findRequiredView(source, R.id.tv_show_all, "field 'tvShowAll'");
        target.tvShowAll = (TextView) view;
        view = finder.findRequiredView(source, R.id.iv_show_all, "field 'ivShowAll'");
        target.ivShowAll = (ImageView) view;
        view = finder.findRequiredView(source, R.id.ll_show_all_goods, "field 'llShowAllGoods'");
        target.llShowAllGoods = (LinearLayout) view;
    }

    /**
     * Nulls exactly the fields that inject sets. A field added to one method must also be added to
     * the other, or a view reference outlives reset.
     */
    public static void reset(OrderRefundActivity target) {
        target.ivLeft = null;
        target.llLeft = null;
        target.tvTitle = null;
        target.ivRight = null;
        target.llRight = null;
        target.tvRight = null;
        target.recyclerview = null;
        target.tvRefundCause = null;
        target.llRefundCause = null;
        target.tvRefundPrice = null;
        target.etRefund = null;
        target.tvSubmit = null;
        target.llContainer = null;
        target.tvShowAll = null;
        target.ivShowAll = null;
        target.llShowAllGoods = null;
    }
}
