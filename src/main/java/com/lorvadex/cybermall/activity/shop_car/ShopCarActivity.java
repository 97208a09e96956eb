/*
 * Hosts the shopping cart screen. It inflates activity_shop_car, and when initData runs it places
 * a new ShoppingCarFragment into the fl_container frame. The presenter, view, loading and network
 * hooks are left empty, so all cart behaviour lives in the fragment.
 */
package com.lorvadex.cybermall.activity.shop_car;

import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.View;
import android.widget.FrameLayout;

import butterknife.InjectView;

import com.lorvadex.cybermall.R;
import com.lorvadex.cybermall.base.BaseActivity;
import com.lorvadex.cybermall.fragment.mainShopCar.ShoppingCarFragment;
import com.menhoo.menhoolibrary.netstatus.NetUtils;

public class ShopCarActivity extends BaseActivity {


    @InjectView(R.id.fl_container)
    FrameLayout flContainer;

    private FragmentManager fm;
    private FragmentTransaction transaction;

    private ShoppingCarFragment shoppingCarFragment;


    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_shop_car;
    }

    @Override
    public void initPresenter() {

    }

    @Override
    public void initView() {

    }

    @Override
    public void initData() {
        fm = getSupportFragmentManager();
        transaction = getSupportFragmentManager().beginTransaction();

        shoppingCarFragment = new ShoppingCarFragment();

        // The fragment goes into fl_container, the same id that is injected as flContainer. Every
        // run of initData adds another fragment instance to that frame.
        transaction.add(R.id.fl_container,shoppingCarFragment);
        transaction.commit();
    }

    @Override
    protected View getLoadingTargetView() {
        return null;
    }

    @Override
    protected void onNetworkDisConnected() {

    }

    @Override
    protected void onNetworkConnected(NetUtils.NetType type) {

    }
}
