/*
 * Lists the gift packs that can be redeemed with a pick-card number. initPresenter hands the
 * intent extras to ExchangeChoosePresenter, and the presenter answers through the IExchangeChoose
 * methods with a list, an empty layout or a card error. Tapping a row asks the presenter for that
 * row's bundle and opens ExchangeGoodsGetActivity with it.
 */
package com.lorvadex.cybermall.activity.exchange.exchange_choose;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.InjectView;

import com.lorvadex.cybermall.R;
import com.lorvadex.cybermall.activity.exchange.exchange.ExchangeAdapter;
import com.lorvadex.cybermall.activity.exchange.exchange_get.ExchangeGoodsGetActivity;
import com.lorvadex.cybermall.base.BaseActivity;
import com.menhoo.menhoolibrary.base.BaseAppManager;
import com.menhoo.menhoolibrary.netstatus.NetUtils;

//这是礼品包选择页面
public class ExchangeChooseActivity extends BaseActivity implements View.OnClickListener, IExchangeChoose {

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
    /**
     * Keeps the card number and the loaded pack list that row taps are resolved against.
     */
    private ExchangeChoosePresenter presenter;

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_exchange;
    }

    @Override
    public void initPresenter() {
        presenter = new ExchangeChoosePresenter(this);
        // Passing the extras both stores the card number and sends the request; results arrive
        // later through the IExchangeChoose callbacks.
        presenter.getPickCardNoFromBundle(getIntent().getExtras());
    }

    @Override
    public void initView() {
        tvTitle.setText("礼品包选择");
    }

    @Override
    public void initData() {
        // Registers this screen in BaseAppManager's special-activity set, which
        // ExchangeGoodsGetActivity clears after a successful exchange.
        BaseAppManager.getInstance().addSpecialActivity(this);
        llLeft.setOnClickListener(this);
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
    public void onClick(View view) {

        switch (view.getId()) {
            case R.id.ll_left:
                finish();

                break;

        }
    }


    @Override
    public void showExchangeGoodsList(ExchangeAdapter adapter) {
        // The adapter arrives ready-built from the presenter; only the layout manager and the
        // click listener are set here.
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(adapter);
        adapter.setmOnItemClickListener(new ExchangeAdapter.OnItemClickListener() {
            @Override
            public void onItenClick(View view, int position) {
                // position indexes the presenter's stored list, which holds the same data the
                // adapter was built from, so rows and bundles line up.
                Bundle bundle = presenter.getItemBundle(position);
                readyGo(ExchangeGoodsGetActivity.class, bundle);
            }
        });
    }


    @Override
    public void showErrorLayout() {
        // Shown when the server answers with a non-zero code, which the presenter treats as a
        // wrong card number.
        showEmpty("卡号错误，请确认礼品卡是否有效~", R.mipmap.empty_search, "", null);
    }

    @Override
    public void showEmptyLayout() {
        // Shown when the code is zero but the pack list has no entries.
        showEmpty("抱歉，没有搜到可兑换的礼包，请稍后重试~", R.mipmap.empty_search, "", null);
    }
}
