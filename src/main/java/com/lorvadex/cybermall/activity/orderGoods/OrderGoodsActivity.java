/*
 * Shows a list of order goods received as a JSON array in the launching Intent. initView sets the
 * title, makes the left button close the screen and gives the list a vertical layout with
 * dividers. initData parses the "goodsList" extra into GoodsDB items and hands them to
 * OrderGoodsAdapter.
 */
package com.lorvadex.cybermall.activity.orderGoods;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.InjectView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lorvadex.cybermall.R;
import com.lorvadex.cybermall.base.BaseActivity;
import com.lorvadex.cybermall.db.GoodsDB;
import com.lorvadex.cybermall.utils.DividerItemDecoration;
import com.menhoo.menhoolibrary.netstatus.NetUtils;
import com.menhoo.menhoolibrary.util.LogUtils;

import java.util.List;

public class OrderGoodsActivity extends BaseActivity implements View.OnClickListener {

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
    @InjectView(R.id.recyclerview)
    RecyclerView recyclerview;

    /**
     * Raw JSON from the Intent, kept as received.
     */
    private String goodsListGson;
    private List<GoodsDB> goodsDBList;

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_order_goods;
    }

    @Override
    public void initPresenter() {

    }

    @Override
    public void initView() {

        tvTitle.setText("订单商品");

        llLeft.setOnClickListener(this);

        // The divider orientation matches the vertical LinearLayoutManager set next.
        recyclerview.addItemDecoration(new DividerItemDecoration(this, DividerItemDecoration.VERTICAL));
        recyclerview.setLayoutManager(new LinearLayoutManager(this));

    }

    /**
     * getIntent().getExtras() must be non-null, so the activity has to be started with extras; the
     * TypeToken keeps the element type so Gson builds GoodsDB objects rather than generic maps.
     */
    @Override
    public void initData() {
        goodsListGson = getIntent().getExtras().getString("goodsList", "");
        LogUtils.e("goodsList:" + goodsListGson);
        Gson gson = new Gson();
        goodsDBList = gson.fromJson(goodsListGson, new TypeToken<List<GoodsDB>>() {
        }.getType());
        OrderGoodsAdapter orderGoodsAdapter = new OrderGoodsAdapter(goodsDBList);
        recyclerview.setAdapter(orderGoodsAdapter);
    }

    @Override
    protected View getLoadingTargetView() {
        return null;
    }

    @Override
    protected void onNetworkDisConnected() {

    }

    @Override
    protected void onNetworkConnected(NetUtils.NetType type) {

    }

    /**
     * Only the left bar is handled; other views with this listener do nothing.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ll_left:
                finish();
                break;
        }
    }
}
