/*
 * Binds the two views that GoodsPicActivity marks with @InjectView. inject finds R.id.viewpager
 * and R.id.circleIndicator in source and casts each one into the target's field. reset sets both
 * fields back to null.
 */
package com.lorvadex.cybermall.activity.goodDetail;

import android.view.View;

import butterknife.ButterKnife;

import com.lorvadex.cybermall.R;
import com.lorvadex.cybermall.view.CirclePageIndicator;
import com.lorvadex.cybermall.view.HackyViewPager;

public class GoodsPicActivity$$ViewInjector
{
    public static void inject(ButterKnife.Finder finder, final GoodsPicActivity target, Object source)
    {
        View view = finder.findRequiredView(source, R.id.viewpager, "field \'viewpager\'");
        target.viewpager = (HackyViewPager)view;
        view = finder.findRequiredView(source, R.id.circleIndicator, "field \'circleIndicator\'");
        target.circleIndicator = (CirclePageIndicator)view;
    }
    
    public static void reset(GoodsPicActivity target)
    {
        target.viewpager = null;
        target.circleIndicator = null;
    }
}
