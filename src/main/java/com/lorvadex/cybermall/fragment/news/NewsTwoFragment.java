/*
 * A fragment page that lists messages of type "3" and is driven by NewsPresenter through the INews
 * callbacks. initView inflates the shared layout, the injected fields are bound from it, and
 * initData then configures the list and the pull-to-refresh. A new presenter loads the list each
 * time the page becomes visible. Rows have no tap handling here.
 */
package com.lorvadex.cybermall.fragment.news;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.InjectView;

import com.lorvadex.cybermall.R;
import com.lorvadex.cybermall.base.BaseFragment;
import com.lorvadex.cybermall.utils.DividerItemDecoration;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

public class NewsTwoFragment extends BaseFragment implements INews, OnRefreshListener {

    @InjectView(R.id.recyclerView)
    RecyclerView recyclerView;
    @InjectView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @InjectView(R.id.ll_container)
    LinearLayout llContainer;
    private NewsPresenter presenter;

    @Override
    public View initView() {
        // The shared fragment_new layout must provide every id the injector requires.
        view = View.inflate(getActivity(), R.layout.fragment_new, null);
        return view;
    }

    @Override
    protected View getLoadingTargetView() {
        return llContainer;
    }

    @Override
    public void initData() {
        recyclerView.addItemDecoration(new DividerItemDecoration(getActivity(), DividerItemDecoration.VERTICAL));
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        refreshLayout.setEnableRefresh(true);
        // Load-more stays off because each load refetches the full list and replaces it.
        refreshLayout.setEnableLoadmore(false);
        refreshLayout.setOnRefreshListener(this);
    }

    @Override
    public View getRootView() {
        return null;
    }

    @Override
    public void showAdapter(NewsAdapter adapter) {
        // The presenter creates the adapter after its first successful load. No click listener is
        // attached.
        recyclerView.setAdapter(adapter);
    }

    @Override
    public void showEmptyLayout() {
        showEmpty("亲,您还没有收到消息哦~",R.mipmap.empty_message,"",null);
    }

    @Override
    public void hideAllLayout() {
        hideLoading();
    }

    @Override
    public void setRefreshFinish() {
        // Finishes both the refresh and the load-more animations, so neither keeps spinning after
        // a response.
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadmore();
    }

    @Override
    public void onRefresh(RefreshLayout refreshlayout) {
        presenter.setRefresh();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser){
            // A new presenter is created on every visible transition, so each time the page
            // appears its list starts empty and is loaded again.
            presenter = new NewsPresenter(this);
            // 正在加载
            presenter.setMessageType("3");
        }
    }

}
