/*
 * Screen titled with the crowdfunding list text that shows bet records in a ListView, acting as
 * the IMineCrowdFunding view for MineCrowdFundingPresenter. initPresenter creates the presenter
 * and starts its request at once. The presenter later calls back either showMineCf with a ready
 * adapter or showEmptyLayout. Tapping the left header area finishes the screen.
 */
package com.lorvadex.cybermall.activity.mineCrowdFunding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.InjectView;

import com.lorvadex.cybermall.R;
import com.lorvadex.cybermall.base.BaseActivity;
import com.menhoo.menhoolibrary.netstatus.NetUtils;

public class MineCrowdFundingActivity extends BaseActivity implements IMineCrowdFunding, View.OnClickListener {
    @InjectView(R.id.ll_container)
    LinearLayout llContainer;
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
    @InjectView(R.id.lv_mine_cf)
    ListView lvMineCf;
    private MineCrowdFundingPresenter presenter;

    @Override
    public void initPresenter() {
        // Passing this as the view lets the presenter's network callback reach showMineCf or
        // showEmptyLayout; the request is fired right after construction.
        presenter = new MineCrowdFundingPresenter(this);
        presenter.getMineCrowdFunding();
    }

    @Override
    public void initView() {
        setBaseView();
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_mine_cf;
    }

    @Override
    protected View getLoadingTargetView() {
        // llContainer is the view handed to BaseActivity as its loading target.
        return llContainer;
    }

    @Override
    public void initData() {
    }

    @Override
    protected void onNetworkDisConnected() {

    }

    @Override
    protected void onNetworkConnected(NetUtils.NetType type) {

    }

    private void setBaseView() {
        llLeft.setOnClickListener(this);
        // The title is set in code, so the shared header layout needs no per-screen text.
        tvTitle.setText("我的众筹");
    }

    @Override
    public void showEmptyLayout() {
        // Reached when the server answers with code 0 but returns null or no rows; it shows the
        // empty-order image with the no-orders message.
        showEmpty("亲，还没有众筹订单哦~",R.mipmap.empty_order,"",null);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ll_left:
                finish();
                break;
            default:
                break;
        }
    }

    @Override
    public void showMineCf(MineCrowdFundingAdapter adapter) {
        // Attaching the adapter is all that is needed; the list then asks it for the count and
        // each row view.
        lvMineCf.setAdapter(adapter);
    }
}
