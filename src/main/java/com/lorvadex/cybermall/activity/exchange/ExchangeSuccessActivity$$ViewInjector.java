/*
 * Copies the seven views that ExchangeSuccessActivity uses out of a layout into its fields, and
 * sets them back to null. Both methods must name the same fields, or a view reference is left
 * behind.
 */
package com.lorvadex.cybermall.activity.exchange;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.lorvadex.cybermall.R;

public class ExchangeSuccessActivity$$ViewInjector
{

    /**
     * Each id is looked up in source through the finder and cast to the field's type. A missing id
     * or a view of another type makes the lookup or the cast fail, instead of leaving the field
     * null.
     */
    public static void inject(ButterKnife.Finder finder, final ExchangeSuccessActivity target, Object source)
    {
        target.ivLeft = ((ImageView)finder.findRequiredView(source, R.id.iv_left, "field 'ivLeft'"));
        target.llLeft = ((LinearLayout)finder.findRequiredView(source, R.id.ll_left, "field 'llLeft'"));
        target.tvTitle = ((TextView)finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'"));
        target.ivGoodsPic = ((ImageView)finder.findRequiredView(source, R.id.iv_goods_pic, "field 'ivGoodsPic'"));
        target.tvGoodsName = ((TextView)finder.findRequiredView(source, R.id.tv_goods_name, "field 'tvGoodsName'"));
        target.tvGoodsNum = ((TextView)finder.findRequiredView(source, R.id.tv_goods_num, "field 'tvGoodsNum'"));
        target.tvSeeMineExchange = ((TextView)finder.findRequiredView(source, R.id.tv_see_mine_exchange, "field 'tvSeeMineExchange'"));
    }

    /**
     * Drops every view reference, so the activity holds no views once it is unbound.
     */
    public static void reset(ExchangeSuccessActivity target)
    {
        target.ivLeft = null;
        target.llLeft = null;
        target.tvTitle = null;
        target.ivGoodsPic = null;
        target.tvGoodsName = null;
        target.tvGoodsNum = null;
        target.tvSeeMineExchange = null;
    }
}
