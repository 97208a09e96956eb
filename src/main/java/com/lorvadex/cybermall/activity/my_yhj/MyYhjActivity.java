/*
 * Shows the coupon screen. The title reads "My coupons", and the empty state "no coupons" appears
 * because no coupon data is fetched here. Back closes the screen. The network callbacks are empty,
 * so connectivity changes do nothing.
 */
package com.lorvadex.cybermall.activity.my_yhj;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.InjectView;

import com.lorvadex.cybermall.R;
import com.lorvadex.cybermall.base.BaseActivity;
import com.menhoo.menhoolibrary.netstatus.NetUtils;

/**
 * 优惠劵
 */
public class MyYhjActivity extends BaseActivity implements View.OnClickListener {
    @InjectView(R.id.iv_left)
    ImageView ivLeft;
    @InjectView(R.id.ll_left)
    LinearLayout llLeft;
    @InjectView(R.id.tv_title)
    TextView tvTitle;
    @InjectView(R.id.iv_right)
    ImageView ivRight;
    @InjectView(R.id.ll_right)
    LinearLayout llRight;
    @InjectView(R.id.tv_right)
    TextView tvRight;
    @InjectView(R.id.ll_container)
    LinearLayout llContainer;

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_my_yhj;
    }

    @Override
    public void initPresenter() {

    }

    @Override
    public void initView() {
        tvTitle.setText("我的优惠券");
    }

    @Override
    public void initData() {
        // Always shows the "no coupons" text with the coupon empty image, since nothing is loaded
        // in this class.
        showEmpty("亲，没有优惠券哦~", R.mipmap.empty_yhj, "", null);
        llLeft.setOnClickListener(this);
        tvRight.setOnClickListener(this);
    }

    @Override
    protected View getLoadingTargetView() {
        return llContainer;
    }

    @Override
    protected void onNetworkDisConnected() {

    }

    @Override
    protected void onNetworkConnected(NetUtils.NetType type) {

    }

    @Override
    public void onClick(View v) {
        // The back area is the only id with a case, so it is the one click that has an effect: it
        // finishes the activity.
        switch (v.getId()) {
            case R.id.ll_left:
                finish();
                break;
        }
    }
}
