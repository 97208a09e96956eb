/*
 * Screen listing the user's card exchange records. initPresenter creates the presenter, shows a
 * loading view over llContainer and starts the request. The presenter then calls showMineExchange,
 * showEmptyLayout or showNetError; showNetError is not declared here, so it comes from
 * BaseActivity. Tapping a row's logistics query asks the presenter for that record's express data
 * and opens ExpressActivity with it.
 */
package com.lorvadex.cybermall.activity.exchange.exchange_mine;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.InjectView;

import com.lorvadex.cybermall.R;
import com.lorvadex.cybermall.activity.express.ExpressActivity;
import com.lorvadex.cybermall.base.BaseActivity;
import com.lorvadex.cybermall.bean.GetPickConvertInfoBean;
import com.menhoo.menhoolibrary.netstatus.NetUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;

import java.util.List;

public class ExchangeMineActivity extends BaseActivity implements View.OnClickListener, IExchangeMine, ExchangeMineAdapter.OnExPressQueryListener {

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
    @InjectView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @InjectView(R.id.classics_footer)
    ClassicsFooter classicsFooter;
    @InjectView(R.id.recyclerview)
    RecyclerView recyclerview;
    @InjectView(R.id.ll_container)
    LinearLayout llContainer;
    private ExchangeMinePresenter presenter;
    private ExchangeMineAdapter adapter;

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_exchange_mine;
    }

    @Override
    public void initPresenter() {
        presenter = new ExchangeMinePresenter(this);
        // The loading view must be up before the request starts, since showMineExchange is what
        // takes it down.
        showLoading("加载中...");
        presenter.getMineExchange();
    }

    @Override
    public void initView() {
        tvTitle.setText("我的兑换");
    }

    @Override
    public void initData() {
        llLeft.setOnClickListener(this);

        // The refresh layout is kept only as a container; pull-to-refresh and load-more are both
        // off, so no gesture reloads the list.
        refreshLayout.setEnableLoadmore(false);
        refreshLayout.setEnableRefresh(false);
    }

    @Override
    protected View getLoadingTargetView() {
        // Loading, empty and error views from the base class are drawn over llContainer.
        return llContainer;
    }

    /**
     * Network changes are ignored; the list is not reloaded when the connection returns.
     */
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
    public void showMineExchange(List<GetPickConvertInfoBean.DataBean> data) {
        // Hides the loading view before the list is attached.
        hideLoading();
        recyclerview.setLayoutManager(new LinearLayoutManager(this));
        // Each call builds a new adapter over the presenter's list, replacing any previous one.
        adapter = new ExchangeMineAdapter(data);
        adapter.setOnExPressQueryListener(this);
        recyclerview.setAdapter(adapter);
    }

    @Override
    public void showEmptyLayout() {
        // Shows the empty message with the empty_order image, with no button text and a null
        // listener.
        showEmpty("亲，还没有卡兑换记录哦~", R.mipmap.empty_order, "", null);
    }

    @Override
    public void onExPressQuery(View view, int position) {
        // The adapter position indexes the same list the presenter passed to showMineExchange, so
        // row 2 maps to record 2.
        Bundle bundle = presenter.getExpressBundle(position);
        readyGo(ExpressActivity.class, bundle);
    }
}
