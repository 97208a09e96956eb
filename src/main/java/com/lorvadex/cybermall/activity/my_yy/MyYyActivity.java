/*
 * Shows the screen titled "My remaining fuel" with a "Usage rules" label and the empty state "no
 * transaction records". Nothing is fetched here, so that empty state is all the screen shows. Back
 * closes it, and the empty network callbacks leave connectivity changes with no effect.
 */
package com.lorvadex.cybermall.activity.my_yy;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.InjectView;

import com.lorvadex.cybermall.R;
import com.lorvadex.cybermall.base.BaseActivity;
import com.menhoo.menhoolibrary.netstatus.NetUtils;

public class MyYyActivity extends BaseActivity implements View.OnClickListener {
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
    @InjectView(R.id.tv_yy)
    TextView tvYy;
    @InjectView(R.id.ll_container)
    LinearLayout llContainer;

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_my_yy;
    }

    @Override
    public void initPresenter() {

    }

    @Override
    public void initView() {
        tvTitle.setText("我的余油");
        tvRight.setText("使用规则");
    }

    @Override
    public void initData() {
        // Reuses the empty-order image and text that the balance screen shows for its empty state.
        showEmpty("亲，没有交易记录哦", R.mipmap.empty_order, "", null);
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
        // Back is the only handled id, and it finishes the activity.
        switch (v.getId()) {
            case R.id.ll_left:
                finish();
                break;
        }
    }
}
