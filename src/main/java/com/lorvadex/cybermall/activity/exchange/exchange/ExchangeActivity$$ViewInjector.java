/*
 * Binds the seven title-bar and button views of ExchangeActivity from a layout into its fields,
 * and clears them. inject and reset must cover the same fields.
 */
package com.lorvadex.cybermall.activity.exchange.exchange;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.lorvadex.cybermall.R;

public class ExchangeActivity$$ViewInjector
{

    /**
     * Each view is found by id in source and cast to its field type. A missing id or a wrong view
     * type fails here, instead of leaving a null field.
     */
    public static void inject(ButterKnife.Finder finder, final ExchangeActivity target, Object source)
    {
        target.ivLeft = ((ImageView)finder.findRequiredView(source, R.id.iv_left, "field 'ivLeft'"));
        target.llLeft = ((LinearLayout)finder.findRequiredView(source, R.id.ll_left, "field 'llLeft'"));
        target.tvTitle = ((TextView)finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'"));
        target.ivRight = ((ImageView)finder.findRequiredView(source, R.id.iv_right, "field 'ivRight'"));
        target.llRight = ((LinearLayout)finder.findRequiredView(source, R.id.ll_right, "field 'llRight'"));
        target.tvRight = ((TextView)finder.findRequiredView(source, R.id.tv_right, "field 'tvRight'"));
        target.tvExchange = ((TextView)finder.findRequiredView(source, R.id.tv_exchange, "field 'tvExchange'"));
    }

    /**
     * Releases every view reference so none outlive the activity's views.
     */
    public static void reset(ExchangeActivity target)
    {
        target.ivLeft = null;
        target.llLeft = null;
        target.tvTitle = null;
        target.ivRight = null;
        target.llRight = null;
        target.tvRight = null;
        target.tvExchange = null;
    }
}
