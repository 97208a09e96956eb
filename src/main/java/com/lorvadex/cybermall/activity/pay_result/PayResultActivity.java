/*
 * Shows the outcome of a payment. The caller passes a result string in the intent extras, and
 * initData swaps the state icon, heading and tip text for the fail and cancel cases. The back area
 * closes the screen, and the bottom button opens the main screen. The view fields are filled by
 * the matching ViewInjector before initView and initData touch them.
 */
package com.lorvadex.cybermall.activity.pay_result;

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

public class PayResultActivity extends BaseActivity implements View.OnClickListener {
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
    @InjectView(R.id.iv_pay_state)
    ImageView ivPayState;
    @InjectView(R.id.tv_pay_state)
    TextView tvPayState;
    @InjectView(R.id.tv_tips)
    TextView tvTips;
    @InjectView(R.id.tv_btn)
    TextView tvBtn;

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.pay_result;
    }

    @Override
    public void initPresenter() {

    }

    @Override
    public void initView() {
        tvTitle.setText("支付结果");
        llLeft.setOnClickListener(this);
        tvBtn.setOnClickListener(this);
    }

    @Override
    public void initData() {
        // getExtras() must be non-null, so the launching intent has to carry at least one extra. A
        // missing result key gives the empty string, which matches no case and leaves the layout
        // unchanged.
        String result=getIntent().getExtras().getString("result","");
        switch (result){
            // success changes nothing here, so the success look comes only from the pay_result
            // layout.
            case "success":
                break;
            case "fail":
                tvPayState.setText("支付失败");
                ivPayState.setImageResource(R.mipmap.pay_fail);
                tvTips.setText("该笔订单支付发生了错误，继续快乐的购物吧~");
                break;
            // Senders must use this exact spelling, cancle; any other string falls through and
            // keeps the layout's content.
            case  "cancle":
                tvPayState.setText("支付取消");
                ivPayState.setImageResource(R.mipmap.pay_warning);
                tvTips.setText("您取消了该订单的支付，继续快乐的购物吧~");
                break;
        }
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

    @Override
    public void onClick(View view) {
        switch (view.getId()){
            case R.id.ll_left:
                finish();
                break;
            case R.id.tv_btn:
                // The main screen is started before BaseAppManager's clear() and this activity's
                // finish() run, so the new screen is already requested when the manager is
                // cleared.
                Intent intent = new Intent(this, MainActivity.class);
                startActivity(intent);
                BaseAppManager.getInstance().clear();
                finish();
                break;
            default:
                break;
        }
    }
}
