/*
 * Shows the balance screen. initView fills the title bar with "My balance" and a "Usage rules"
 * label. initData shows the empty state "no transaction records", because nothing is fetched here,
 * and it registers the clicks. Back closes the screen, and the recharge button only answers with a
 * toast. The network callbacks are empty, so connectivity changes leave the screen as it is.
 */
package com.lorvadex.cybermall.activity.my_money;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.InjectView;

import com.lorvadex.cybermall.R;
import com.lorvadex.cybermall.base.BaseActivity;
import com.menhoo.menhoolibrary.netstatus.NetUtils;
import com.menhoo.menhoolibrary.util.ToastUtils;

public class MyMoneyActivity extends BaseActivity implements View.OnClickListener {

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
    @InjectView(R.id.tv_jf)
    TextView tvJf;
    @InjectView(R.id.ll_container)
    LinearLayout llContainer;
    @InjectView(R.id.tv_recharge)
    TextView tvRecharge;

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_my_money;
    }

    @Override
    public void initPresenter() {

    }

    @Override
    public void initView() {
        tvTitle.setText("我的余额");
        tvRight.setText("使用规则");

    }

    @Override
    public void initData() {
        // With no data loaded anywhere in this class, the screen always opens on this message with
        // the empty-order image.
        showEmpty("亲，没有交易记录哦", R.mipmap.empty_order, "", null);
        llLeft.setOnClickListener(this);
        tvRight.setOnClickListener(this);
        tvRecharge.setOnClickListener(this);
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
        // The back area finishes the activity. The recharge button shows "Stay tuned" instead of
        // starting any recharge flow.
        switch (v.getId()) {
            case R.id.ll_left:
                finish();
                break;
            case R.id.tv_recharge:
                ToastUtils.showToast("敬请期待");
                break;
        }
    }


}
