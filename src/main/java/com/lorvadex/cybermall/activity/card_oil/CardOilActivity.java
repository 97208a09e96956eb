/*
 * Fuel-card screen built like the meal-card screen: a vertical recycler list backed by
 * CardOilAdapter, a title, and one click handler for back and add-card taps. It differs in two
 * ways. It returns llContainer from getLoadingTargetView, and it shows an empty-state message from
 * initView. Nothing here fetches cards, so initData and the network hooks stay empty.
 */
package com.lorvadex.cybermall.activity.card_oil;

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
import com.menhoo.menhoolibrary.util.ToastUtils;

/**
 * 加油卡
 */
public class CardOilActivity extends BaseActivity implements View.OnClickListener {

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
    @InjectView(R.id.tv_add_card)
    TextView tvAddCard;
    @InjectView(R.id.ll_container)
    LinearLayout llContainer;

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_card_oil;
    }

    @Override
    public void initPresenter() {
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // The adapter is set before any empty-state call in initView reads the screen, and no data
        // is ever passed to it from this class.
        recyclerView.setAdapter(new CardOilAdapter());
        tvAddCard.setOnClickListener(this);
    }

    @Override
    public void initView() {
        tvTitle.setText("加油卡");
        llLeft.setOnClickListener(this);
        // Called without checking what the adapter holds, so the empty message appears every time
        // initView runs.
        showEmpty("亲，还没有添加加油卡~~",R.mipmap.empty_search,"",null);
    }

    @Override
    public void initData() {

    }

    @Override
    protected View getLoadingTargetView() {
        // Returning the container, where the meal-card screen returns null, names the view that
        // BaseActivity's showEmpty and loading calls work against.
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
        // Each branch needs its listener set first: ll_left is registered in initView and
        // tv_add_card in initPresenter.
        switch (v.getId()) {
            case R.id.ll_left:
                finish();
                break;
            case R.id.tv_add_card:
                ToastUtils.showToast("敬请期待");
                break;
            default:
                break;
        }
    }
}
