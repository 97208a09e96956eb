/*
 * Shows the crowdfunding list screen and acts as the view for CrowdFundingPresenter. initData
 * hides the header's side controls, sets the title and wires item clicks and
 * pull-to-refresh/load-more. It also creates the presenter, which requests the first page right
 * away. The presenter then calls back through ICrowdFunding to install the adapter, end the
 * refresh animations and switch between the empty layout and the list. An item click asks the
 * presenter for that position's bundle and opens the detail activity.
 */
package com.lorvadex.cybermall.fragment.crowdFunding;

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
import com.lorvadex.cybermall.base.BaseFragment;
import com.menhoo.menhoolibrary.util.LogUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadmoreListener;

/**
 * 众筹
 */
public class CrowdFundingFragment extends BaseFragment implements ICrowdFunding, AdapterView.OnItemClickListener, OnRefreshLoadmoreListener {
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

    private CrowdFundingPresenter presenter;

    @Override
    protected View initView() {
        view = View.inflate(getActivity(), R.layout.fragment_crowd_funding, null);
        return view;
    }

    @Override
    public void initData() {
        LogUtils.e("initData");
        // Called first, so the first page request is sent before the list listener and refresh
        // layout are set up.
        setPresenter();
        llLeft.setVisibility(View.GONE);
        tvTitle.setText("众筹");
        llRight.setVisibility(View.GONE);
        tvRight.setVisibility(View.GONE);
        lv.setOnItemClickListener(this);
        refreshLayout.setEnableRefresh(true);
        refreshLayout.setEnableLoadmore(true);
        refreshLayout.setOnRefreshLoadmoreListener(this);
    }

    private void setPresenter() {
        presenter = new CrowdFundingPresenter(this);
        presenter.getCrowdFundingList(true);
    }

    @Override
    public View getRootView() {
        return null;
    }

    @Override
    protected View getLoadingTargetView() {
        // llContainer is handed to BaseFragment as its loading target.
        return llContainer;
    }

    @Override
    public void showData(CrowdFundingAdapter cfAdapter) {
        LogUtils.e("showData");
        // Called once per presenter, with the first successful page; later pages reuse the same
        // adapter.
        lv.setAdapter(cfAdapter);
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
        LogUtils.e("onItemClick");
        // The position indexes the presenter's list directly, so it must match the adapter's
        // order. The bundle carries the project id under the key ProjID.
        Bundle bundle = presenter.getCFDetailBundle(i);
        Intent intent = new Intent(getActivity(), CrowdFundingDetailActivity.class);
        intent.putExtras(bundle);
        startActivity(intent);
    }

    @Override
    public void onLoadmore(RefreshLayout refreshlayout) {
        presenter.loadmore();
    }

    @Override
    public void onRefresh(RefreshLayout refreshlayout) {
        presenter.refresh();
    }

    @Override
    public void setRefreshFinish() {
        // Both are finished because the presenter does not say which gesture started the request.
        refreshLayout.finishLoadmore();
        refreshLayout.finishRefresh();
    }

    @Override
    public void showEmptyLayout() {
        showEmpty("亲，暂时没有众筹商品哦~", R.mipmap.empty_search, "", null);
    }

    @Override
    public void hideAllLayout() {
        hideLoading();
    }
}
