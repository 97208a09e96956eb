/*
 * Shows a paged list of product reviews. initPresenter builds GoodsDiscussPresenter with the
 * launch extras. After that, the activity forwards pull-to-refresh and load-more gestures to
 * getDiscussList(true) and getDiscussList(false). The presenter drives the display back through
 * IGoodsDiscuss: it supplies the adapter, ends the refresh indicators, switches to the empty
 * layout or hides the loading overlay.
 */
package com.lorvadex.cybermall.activity.goods_discuss;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.InjectView;

import com.lorvadex.cybermall.R;
import com.lorvadex.cybermall.base.BaseActivity;
import com.lorvadex.cybermall.utils.DividerItemDecoration;
import com.menhoo.menhoolibrary.netstatus.NetUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadmoreListener;

public class GoodsDiscussActivity extends BaseActivity implements View.OnClickListener, IGoodsDiscuss, OnRefreshLoadmoreListener {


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
    @InjectView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @InjectView(R.id.refresh_footer)
    ClassicsFooter refreshFooter;
    @InjectView(R.id.ll_container)
    LinearLayout llContainer;
    private GoodsDiscussPresenter presenter;

    @Override
    protected int getContentViewLayoutID() {
        // This layout has to contain every id that the view injector looks up.
        return R.layout.activity_evaluate;
    }

    @Override
    public void initPresenter() {
        presenter = new GoodsDiscussPresenter(this);
        // getExtras returns null when the intent has no extras, and that null is passed to the
        // presenter unchanged.
        presenter.getDataFromBundle(getIntent().getExtras());

    }

    @Override
    public void initView() {
        // Replaces the footer's finished-state label with a loading message.
        refreshFooter.REFRESH_FOOTER_FINISH = "正在加载...";
        tvTitle.setText("商品评价");

    }

    @Override
    public void initData() {
        llLeft.setOnClickListener(this);
        // Both gestures are enabled and report to this activity. A refresh asks for the list from
        // the start (true), and a load-more asks for the next page (false).
        refreshLayout.setEnableRefresh(true);
        refreshLayout.setEnableLoadmore(true);
        refreshLayout.setOnRefreshLoadmoreListener(this);
    }

    @Override
    protected View getLoadingTargetView() {
        // The base class's loading and empty overlays are drawn in llContainer, not over the whole
        // screen.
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
        switch (v.getId()) {
            case R.id.ll_left:
                finish();
                break;
        }
    }

    /**
     * 显示数据
     */
    @Override
    public void showDiscuss(GoodsDiscussAdapter adapter) {
        // Each call adds one more divider decoration and replaces the layout manager and adapter.
        recyclerView.addItemDecoration(new DividerItemDecoration(this, DividerItemDecoration.VERTICAL));
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(adapter);
    }

    @Override
    public void setRefreshFinish() {
        // Both indicators are stopped, because the presenter reports the end of either kind of
        // request through this one callback.
        refreshLayout.finishLoadmore();
        refreshLayout.finishRefresh();
    }

    @Override
    public void showEmptyLayout() {
        // The empty layout has no button text and a null listener, so it shows only the message
        // and image.
        showEmpty("亲，暂时还没有评论哦~", R.mipmap.empty_message, "", null);
    }

    @Override
    public void hideAllLayout() {
        hideLoading();
    }

    @Override
    public void onLoadmore(RefreshLayout refreshlayout) {
        presenter.getDiscussList(false);
    }

    @Override
    public void onRefresh(RefreshLayout refreshlayout) {
        presenter.getDiscussList(true);
    }
}
