/*
 * Shows one hot-item list: a banner image and title, a three-column grid of goods that refreshes
 * on pull and pages on load-more, and a badge with the cart count. All data work goes to
 * HotPresenter, which reads the launch extras and runs the requests. It then calls back through
 * IHot to set the adapter, close the refresh indicators, show the banner and switch between the
 * empty and content states. Item taps and add-to-cart taps arrive from HotGoodAdapter and are
 * passed to the presenter by position.
 */
package com.lorvadex.cybermall.activity.Hot;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.InjectView;

import com.bumptech.glide.Glide;
import com.lorvadex.cybermall.R;
import com.lorvadex.cybermall.activity.goodDetail.GoodsDetailActivity;
import com.lorvadex.cybermall.activity.shop_car.ShopCarActivity;
import com.lorvadex.cybermall.base.BaseActivity;
import com.lorvadex.cybermall.baseMothod.BaseMothod;
import com.lorvadex.cybermall.utils.DividerGridItemDecoration;
import com.lorvadex.cybermall.utils.FullyGridLayoutManager;
import com.lorvadex.cybermall.utils.MyUtils;
import com.menhoo.menhoolibrary.netstatus.NetUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadmoreListener;

public class HotActivity extends BaseActivity implements IHot, View.OnClickListener, HotGoodAdapter.OnItemClickLitener, OnRefreshLoadmoreListener {

    @InjectView(R.id.ll_back)
    LinearLayout llBack;
    @InjectView(R.id.tv_title)
    TextView tvTitle;
    @InjectView(R.id.tv_point_num)
    TextView tvPointNum;
    @InjectView(R.id.ll_point)
    RelativeLayout llPoint;
    @InjectView(R.id.rl_gwc)
    RelativeLayout rlGwc;
    @InjectView(R.id.iv_banner)
    ImageView ivBanner;
    @InjectView(R.id.recyclerView)
    RecyclerView recyclerView;
    @InjectView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @InjectView(R.id.ll_container)
    LinearLayout llContainer;
    @InjectView(R.id.classics_footer)
    ClassicsFooter classicsFooter;
    private HotPresenter presenter;

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_hot;
    }

    @Override
    public void initPresenter() {
        presenter = new HotPresenter(this);
        presenter.getDataFromBundle(getIntent().getExtras());
    }

    @Override
    public void initView() {
        // This is a static field, so the new text applies to every ClassicsFooter in the process,
        // not only this one.
        ClassicsFooter.REFRESH_FOOTER_FINISH = "正在加载...";
    }

    @Override
    public void initData() {
        setShopNum();
        llBack.setOnClickListener(this);
        rlGwc.setOnClickListener(this);
        recyclerView.setLayoutManager(new FullyGridLayoutManager(this, 3));
        recyclerView.addItemDecoration(new DividerGridItemDecoration(this));
        refreshLayout.setEnableRefresh(true);
        refreshLayout.setEnableLoadmore(true);
        refreshLayout.setOnRefreshLoadmoreListener(this);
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
    public void setShopNum() {
        int shopNum = BaseMothod.getInstance().getGoodsNum();
        if (shopNum <= 0) {
            llPoint.setVisibility(View.GONE);
        } else {
            llPoint.setVisibility(View.VISIBLE);
            if (shopNum > 99) {
                tvPointNum.setText("99+");
            } else {
                tvPointNum.setText(String.valueOf(shopNum));
            }
        }
    }

    @Override
    public void setAdapter(HotGoodAdapter adapter) {
        adapter.setOnItemClickLitener(this);
        recyclerView.setAdapter(adapter);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Rereads the count each time the screen resumes, so changes made on other screens show in
        // the badge.
        setShopNum();
    }

    @Override
    public void showEmptyLayout() {
        showEmpty("亲，没有更多商品，精彩等着您哦~", R.mipmap.empty_shop_good, "", null);
    }

    @Override
    public void hideAllLayout() {
        hideLoading();
    }

    @Override
    public void setRefreshFinish() {
        refreshLayout.finishLoadmore();
        refreshLayout.finishRefresh();
    }

    @Override
    public void showLayout(String hotItemListUrl, String hotItemName) {
        Glide.with(this).load(MyUtils.getImageUrl(hotItemListUrl))
                .error(R.mipmap.banner_error)
                .into(ivBanner);
        tvTitle.setText(hotItemName);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ll_back:
                finish();
                break;
            case R.id.rl_gwc:
                startActivity(new Intent(this, ShopCarActivity.class));
                break;
        }
    }

    @Override
    public void onItemClick(View view, int position) {
        Intent intent = new Intent(this, GoodsDetailActivity.class);
        intent.putExtras(presenter.getBundleToDetail(position));
        startActivity(intent);
    }

    @Override
    public void addShopCar(ImageView picView, int position) {
        presenter.addShop(position);
    }

    @Override
    public void onLoadmore(RefreshLayout refreshlayout) {
        presenter.setLoadmore();
    }

    @Override
    public void onRefresh(RefreshLayout refreshlayout) {
        presenter.setRefresh();
    }
}
