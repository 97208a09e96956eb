/*
 * Binds SplashActivity's advert image and skip label by id through ButterKnife and routes any
 * click on the skip label to onViewClicked; reset nulls both fields.
 */
package com.lorvadex.cybermall.activity.splash;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.lorvadex.cybermall.R;

public class SplashActivity$$ViewInjector {
    public static void inject(ButterKnife.Finder finder, final com.lorvadex.cybermall.activity.splash.SplashActivity target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.iv_adv, "field 'ivAdv'");
        target.ivAdv = (ImageView) view;
        view = finder.findRequiredView(source, R.id.tv_skip, "field 'tvSkip' and method 'onViewClicked'");
        target.tvSkip = (TextView) view;
        // The listener calls onViewClicked on the activity itself, so the skip logic lives there;
        // the clicked view argument is ignored.
        view.setOnClickListener(
            new View.OnClickListener() {
                @Override public void onClick(
                    android.view.View p0
                ) {
                    target.onViewClicked();
                }
            });
    }

    public static void reset(com.lorvadex.cybermall.activity.splash.SplashActivity target) {
        target.ivAdv = null;
        target.tvSkip = null;
    }
}
