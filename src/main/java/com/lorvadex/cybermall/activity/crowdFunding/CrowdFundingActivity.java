/*
 * Crowdfunding product list screen that passes all data work to CrowdFundingPresenter and serves
 * as its ICrowdFunding view. initPresenter builds the presenter around this activity and asks it
 * for the first list. The ICrowdFunding methods below let an adapter be put on the list and switch
 * the screen between refresh, empty and normal states. Refresh and load-more gestures from the
 * SmartRefreshLayout are forwarded to the presenter. Tapping a row opens
 * CrowdFundingDetailActivity with a bundle the presenter builds for that row.
 */
package com.lorvadex.cybermall.activity.crowdFunding;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.InjectView;

import com.lorvadex.cybermall.R;
import com.lorvadex.cybermall.activity.crowdFundingDetail.CrowdFundingDetailActivity;
import com.lorvadex.cybermall.base.BaseActivity;
import com.lorvadex.cybermall.fragment.crowdFunding.CrowdFundingAdapter;
import com.lorvadex.cybermall.fragment.crowdFunding.CrowdFundingPresenter;
import com.lorvadex.cybermall.fragment.crowdFunding.ICrowdFunding;
import com.menhoo.menhoolibrary.netstatus.NetUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadmoreListener;

/**
 * 众筹货物列表activity
 */
public class CrowdFundingActivity extends BaseActivity implements AdapterView.OnItemClickListener, ICrowdFunding, OnRefreshLoadmoreListener {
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
    @InjectView(R.id.lv)
    ListView lv;
    @InjectView(R.id.ll_container)
    LinearLayout llContainer;
    @InjectView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    /**
     * Set only in initPresenter. onItemClick, onLoadmore and onRefresh all dereference it, so
     * initPresenter must have run before any of them.
     */
    private CrowdFundingPresenter presenter;

    @Override
    protected int getContentViewLayoutID() {
        // Reuses the fragment_crowd_funding layout, so every id the binder requires must exist in
        // that layout.
        return R.layout.fragment_crowd_funding;
    }

    @Override
    public void initPresenter() {
        presenter = new CrowdFundingPresenter(this);
        presenter.getCrowdFundingList(true);
    }

    @Override
    public void initView() {
        tvTitle.setText("众筹");
    }

    @Override
    public void initData() {
        // Sets the same title as initView, so the title is correct whichever of the two hooks
        // runs.
        tvTitle.setText("众筹");
        // Hides the header's right-hand controls; nothing in this class listens on them.
        llRight.setVisibility(View.GONE);
        tvRight.setVisibility(View.GONE);
        lv.setOnItemClickListener(this);
        // Both gestures are turned on and routed to this activity, whose onRefresh and onLoadmore
        // forward to the presenter.
        refreshLayout.setEnableRefresh(true);
        refreshLayout.setEnableLoadmore(true);
        refreshLayout.setOnRefreshLoadmoreListener(this);
        llLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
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
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // position is the ListView row index, so getCFDetailBundle has to map it to the same entry
        // the adapter shows at that index.
        Bundle bundle = presenter.getCFDetailBundle(position);
        Intent intent = new Intent(this, CrowdFundingDetailActivity.class);
        intent.putExtras(bundle);
        startActivity(intent);
    }

    /**
     * 显示数据
     */
    @Override
    public void showData(CrowdFundingAdapter adapter) {
        // The adapter arrives from outside rather than being created here, so the list shows
        // nothing until showData is called.
        lv.setAdapter(adapter);
    }

    /**
     * 刷新completed
     */
    @Override
    public void setRefreshFinish() {
        // Both are finished because this single callback ends either a refresh or a load-more and
        // does not say which one started.
        refreshLayout.finishLoadmore();
        refreshLayout.finishRefresh();
    }

    @Override
    public void showEmptyLayout() {
        // Uses BaseActivity's empty state over llContainer, the view returned from
        // getLoadingTargetView.
        showEmpty("亲，暂时没有众筹商品哦~", R.mipmap.empty_search, "", null);
    }

    /**
     * 隐藏所有多状态布局
     */
    @Override
    public void hideAllLayout() {
        // hideLoading comes from BaseActivity, which was given llContainer as its target, so it
        // clears the state drawn there.
        hideLoading();
    }

    @Override
    public void onLoadmore(RefreshLayout refreshlayout) {
        // Paging is left to the presenter; this activity keeps no page number.
        presenter.loadmore();
    }

    @Override
    public void onRefresh(RefreshLayout refreshlayout) {
        presenter.refresh();
    }
}
