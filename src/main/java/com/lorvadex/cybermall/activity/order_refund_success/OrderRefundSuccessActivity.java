/*
 * Shows the page confirming a successful after-sales refund request, with a title, a back area and
 * one button. initView sets the title, and initData routes both clicks to this activity's onClick,
 * which tells them apart by view id. The back area and the hardware back key both call
 * BaseAppManager's clearSpecialActivity when leaving. The button instead opens MainActivity and
 * clears the whole manager.
 */
package com.lorvadex.cybermall.activity.order_refund_success;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.InjectView;

import com.lorvadex.cybermall.R;
import com.lorvadex.cybermall.activity.MainActivity;
import com.lorvadex.cybermall.base.BaseActivity;
import com.menhoo.menhoolibrary.base.BaseAppManager;
import com.menhoo.menhoolibrary.netstatus.NetUtils;

/**
 * 申请售后成功
 */
public class OrderRefundSuccessActivity extends BaseActivity implements View.OnClickListener{
    /**
     * The generated injector fills these fields from the layout, so they are null until injection
     * has run.
     */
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
    @InjectView(R.id.tv_btn)
    TextView tvBtn;
    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_order_refund_success;
    }

    @Override
    protected View getLoadingTargetView() {
        return null;
    }

    @Override
    public void initPresenter() {

    }

    @Override
    public void initView() {
        tvTitle.setText("退款成功");
    }

    @Override
    protected void onNetworkConnected(NetUtils.NetType type) {

    }

    @Override
    protected void onNetworkDisConnected() {

    }

    @Override
    public void initData() {
        // Both views share one listener, so a new clickable view also needs a case in onClick.
        llLeft.setOnClickListener(this);
        tvBtn.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.ll_left:
                // The back key path in onBackPressed makes the same call, so both ways out leave
                // BaseAppManager in the same state.
                BaseAppManager.getInstance().clearSpecialActivity();
                finish();
                break;
            case R.id.tv_btn:
                // MainActivity is started before the manager is cleared and this screen finishes.
                Intent intent = new Intent(OrderRefundSuccessActivity.this, MainActivity.class);
                startActivity(intent);
                BaseAppManager.getInstance().clear();
                finish();
                break;
        }
    }

    @Override
    public void onBackPressed() {
        // super finishes the activity first, and the manager cleanup runs after that.
        super.onBackPressed();
        BaseAppManager.getInstance().clearSpecialActivity();
    }

}
