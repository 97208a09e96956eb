/*
 * Meal-card screen that gives BaseActivity its layout, shows a vertical list backed by
 * CardEatAdapter in the recycler view, and sends back and add-card taps through one click handler.
 * The setup hooks read the injected view fields, so those fields must be bound before any hook
 * runs. initData and the network hooks are empty, so this class loads no cards itself.
 */
package com.lorvadex.cybermall.activity.card_eat;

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
 * 饭卡
 */
public class CardEatActivity extends BaseActivity implements View.OnClickListener {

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

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_card_eat;
    }

    @Override
    public void initPresenter() {
        // A LinearLayoutManager built from just a context lays items out vertically, and a
        // RecyclerView with no layout manager lays out no children.
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(new CardEatAdapter());
        // Registering here is what lets the tv_add_card branch of onClick fire; the back button is
        // registered separately in initView.
        tvAddCard.setOnClickListener(this);
    }

    @Override
    public void initView() {
        tvTitle.setText("饭卡");
        llLeft.setOnClickListener(this);
    }

    @Override
    public void initData() {

    }

    @Override
    protected View getLoadingTargetView() {
        // Returns no view for BaseActivity's loading or empty states, unlike the fuel-card screen,
        // which returns its container.
        return null;
    }

    @Override
    protected void onNetworkDisConnected() {

    }

    @Override
    protected void onNetworkConnected(NetUtils.NetType type) {

    }

    @Override
    public void onClick(View v) {
        // Only views registered with this listener reach the switch; any other id falls to default
        // and does nothing.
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
