/*
 * Binds NavigationActivity's guide pager and its three indicator text views into the activity's
 * fields, looking each up by id through ButterKnife; reset sets all four back to null.
 */
package com.lorvadex.cybermall.activity.splash;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.lorvadex.cybermall.R;

public class NavigationActivity$$ViewInjector {
    public static void inject(ButterKnife.Finder finder, final com.lorvadex.cybermall.activity.splash.NavigationActivity target, Object source) {
        View view;
        // Each lookup is required, so a layout missing viewpager, tv1, tv2 or tv3 makes inject
        // fail with the quoted field name.
        view = finder.findRequiredView(source, R.id.viewpager, "field 'mViewpager'");
        target.mViewpager = (ViewPager) view;
        view = finder.findRequiredView(source, R.id.tv1, "field 'tv1'");
        target.tv1 = (TextView) view;
        view = finder.findRequiredView(source, R.id.tv2, "field 'tv2'");
        target.tv2 = (TextView) view;
        view = finder.findRequiredView(source, R.id.tv3, "field 'tv3'");
        target.tv3 = (TextView) view;
    }

    public static void reset(com.lorvadex.cybermall.activity.splash.NavigationActivity target) {
        target.mViewpager = null;
        target.tv1 = null;
        target.tv2 = null;
        target.tv3 = null;
    }
}
