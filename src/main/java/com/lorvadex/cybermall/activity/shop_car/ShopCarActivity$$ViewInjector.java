/*
 * Binds the fl_container view of ShopCarActivity's layout into its flContainer field via
 * ButterKnife; reset nulls that field.
 */
package com.lorvadex.cybermall.activity.shop_car;

import android.view.View;
import android.widget.FrameLayout;

import butterknife.ButterKnife;

import com.lorvadex.cybermall.R;

public class ShopCarActivity$$ViewInjector {
    public static void inject(ButterKnife.Finder finder, final com.lorvadex.cybermall.activity.shop_car.ShopCarActivity target, Object source) {
        View view;
        // findRequiredView fails with this field description when the layout lacks the view.
        view = finder.findRequiredView(source, R.id.fl_container, "field 'flContainer'");
        target.flContainer = (FrameLayout) view;
    }

    public static void reset(com.lorvadex.cybermall.activity.shop_car.ShopCarActivity target) {
        target.flContainer = null;
    }
}
