/*
 * Shows a promotion column's goods in a three-column grid with pull-to-refresh and load-more, plus
 * a banner, a title and a cart badge. initPresenter builds a HotColumnPresenter with this activity
 * and passes it the intent extras. The IHotColumn methods are how the screen gets its adapter,
 * banner, empty state and end of refresh. Swipe gestures go to setRefresh and setLoadmore. A card
 * tap asks the presenter for a detail bundle by position, and the add icon asks it to add that
 * position to the cart. The cart badge is read again during setup and on every resume.
 */
package com.lorvadex.cybermall.activity.hotColumn;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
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

//热销栏目
public class HotColumnActivity extends BaseActivity implements IHotColumn, View.OnClickListener, HotColumnGoodAdapter.OnItemClickLitener, OnRefreshLoadmoreListener {

    @InjectView(R.id.ll_back)
    LinearLayout llBack;
    @InjectView(R.id.tv_title)
    TextView tvTitle;
    @InjectView(R.id.iv_banner)
    ImageView ivBanner;
    @InjectView(R.id.recyclerView)
    RecyclerView recyclerView;
    @InjectView(R.id.tv_point_num)
    TextView tvPointNum;
    @InjectView(R.id.ll_point)
    RelativeLayout llPoint;
    @InjectView(R.id.rl_gwc)
    RelativeLayout rlGwc;
    @InjectView(R.id.ll_container)
    LinearLayout llContainer;
    @InjectView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @InjectView(R.id.classics_footer)
    ClassicsFooter classicsFooter;
    /**
     * Created in initPresenter. Every click and swipe handler below calls it, so it must exist
     * before any of them fires.
     */
    private HotColumnPresenter presenter;
    private String sortImg;

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_hot_column;
    }

    @Override
    public void initPresenter() {
        presenter = new HotColumnPresenter(this);
        presenter.getDataFromBundle(getIntent().getExtras());
    }

    @Override
    public void initView() {
        // Makes the footer show the loading text even when a load has finished.
        classicsFooter.REFRESH_FOOTER_FINISH = "正在加载...";
    }

    @Override
    public void setShopNum() {
        // Example: a count of 0 or less hides the badge, 5 shows "5", 99 shows "99" and 150 shows
        // "99+".
        int num = BaseMothod.getInstance().getGoodsNum();
        if (num <= 0) {
            llPoint.setVisibility(View.GONE);
        } else {
            llPoint.setVisibility(View.VISIBLE);
            if (num > 99) {
                tvPointNum.setText("99+");
            } else {
                tvPointNum.setText(String.valueOf(num));
            }
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reads the count again from BaseMothod on every resume, so the badge is up to date after
        // returning from the cart or detail screens.
        setShopNum();
    }

    @Override
    public void initData() {
        setShopNum();
        llBack.setOnClickListener(this);
        rlGwc.setOnClickListener(this);
        // A span count of 3 gives three cards per row.
        recyclerView.setLayoutManager(new FullyGridLayoutManager(this, 3));
        recyclerView.addItemDecoration(new DividerGridItemDecoration(this));
        //是否启用下拉刷新功能
        refreshLayout.setEnableRefresh(true);
        //是否启用上拉加载功能
        refreshLayout.setEnableLoadmore(true);
        //设置下拉刷新监听器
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
    public void setAdapter(HotColumnGoodAdapter adapter) {
        // The listener is set before the adapter is attached. The adapter ignores taps while its
        // listener is null, so without this line cards and add icons would do nothing.
        adapter.setOnItemClickLitener(this);
        recyclerView.setAdapter(adapter);
    }

    @Override
    public void showEmptyLayout() {
        // Shows the empty view with its message and image but with empty button text and no
        // action.
        showEmpty("亲，没有更多商品，精彩等着您哦~", R.mipmap.empty_shop_good, "", null);
    }


    @Override
    public void hideAllLayout() {
        // Only the loading overlay is removed, which also clears an empty state shown earlier.
        hideLoading();
    }

    @Override
    public void showPromPic(String promHomeUrl, String promTitle) {
        Glide.with(this).load(MyUtils.getImageUrl(promHomeUrl)).error(R.mipmap.banner_error).into(ivBanner);
        // A null or empty promotion title falls back to the default area title.
        if (TextUtils.isEmpty(promTitle)) {
            tvTitle.setText("常规商品区");
        } else {
            tvTitle.setText(promTitle);
        }
    }


    @Override
    public void onClick(View view) {
        Intent intent;
        // Clicks from any other view fall through and do nothing.
        switch (view.getId()) {
            case R.id.ll_back:
                finish();
                break;
            case R.id.rl_gwc:
                intent = new Intent(this, ShopCarActivity.class);
                startActivity(intent);
                break;
        }
    }

    @Override
    public void onItemClick(View view, int position) {
        // position is the adapter index captured when the card was bound. The presenter turns it
        // into the extras the detail screen reads.
        Bundle bundle = presenter.getBundleForDetail(position);
        Intent intent = new Intent(this, GoodsDetailActivity.class);
        intent.putExtras(bundle);
        startActivity(intent);
    }

    @Override
    public void addShopCar(ImageView picView, int position) {
        // Only the position is forwarded; the image view is not used here.
        presenter.addShop(position);
    }

    @Override
    public void setRefreshFinish() {
        // The callback does not say which gesture ended, so both the load-more and the refresh
        // animations are stopped.
        refreshLayout.finishLoadmore();
        refreshLayout.finishRefresh();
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
