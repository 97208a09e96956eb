/*
 * Shows the delivery tracking entries for one shipment. initPresenter creates an ExpressPresenter
 * with this activity as its IExpress and hands it the intent extras, which starts the query. When
 * results come back, the presenter passes a ready adapter to showExpress, which attaches it to the
 * RecyclerView whose vertical layout manager is set in initData. Tapping the left bar finishes the
 * activity.
 */
package com.lorvadex.cybermall.activity.express;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.InjectView;

import com.lorvadex.cybermall.R;
import com.lorvadex.cybermall.base.BaseActivity;
import com.menhoo.menhoolibrary.netstatus.NetUtils;

/**
 *  物流信息跟踪界面
 */

public class ExpressActivity extends BaseActivity implements IExpress,View.OnClickListener {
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
    @InjectView(R.id.recyclerView)
    RecyclerView recyclerView;
    @InjectView(R.id.ll_container)
    LinearLayout llContainer;


    private ExpressPresenter presenter;

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_express;
    }

    @Override
    public void initPresenter() {
        // The extras must be present, because getBundle reads from them directly; a launch with no
        // extras fails at this call.
        presenter = new ExpressPresenter(this);
        presenter.getBundle(getIntent().getExtras());
    }

    @Override
    public void initView() {
        tvTitle.setText("物流跟踪");
    }

    @Override
    public void initData() {
        llLeft.setOnClickListener(this);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
    }

    @Override
    protected View getLoadingTargetView() {
        // Returns null where GoodsDetailActivity returns a container, so BaseActivity gets no
        // loading target for this screen.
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
        }
    }

    @Override
    public void showExpress(ExpressAdapter adapter) {
       recyclerView.setAdapter(adapter);
    }
}
