/*
 * Shows the result of an exchange. It reads the goods name, spec and image key from the launching
 * intent, fills the two texts and loads the picture. It offers two ways out: the back arrow
 * finishes this screen, and the "see my exchanges" link opens ExchangeMineActivity and closes this
 * one. Each exit, including the system back button, calls clearSpecialActivity on the shared
 * BaseAppManager. That is the same registry that ExchangeActivity adds itself to.
 */
package com.lorvadex.cybermall.activity.exchange;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.InjectView;

import com.bumptech.glide.Glide;
import com.lorvadex.cybermall.R;
import com.lorvadex.cybermall.activity.exchange.exchange_mine.ExchangeMineActivity;
import com.lorvadex.cybermall.base.BaseActivity;
import com.lorvadex.cybermall.utils.MyUtils;
import com.menhoo.menhoolibrary.base.BaseAppManager;
import com.menhoo.menhoolibrary.netstatus.NetUtils;

public class ExchangeSuccessActivity extends BaseActivity implements View.OnClickListener{

    @InjectView(R.id.iv_left)
    ImageView ivLeft;
    @InjectView(R.id.ll_left)
    LinearLayout llLeft;
    @InjectView(R.id.tv_title)
    TextView tvTitle;
    @InjectView(R.id.iv_goods_pic)
    ImageView ivGoodsPic;
    @InjectView(R.id.tv_goods_name)
    TextView tvGoodsName;
    @InjectView(R.id.tv_goods_num)
    TextView tvGoodsNum;
    @InjectView(R.id.tv_see_mine_exchange)
    TextView tvSeeMineExchange;

    /**
     * These three are filled once in initData from the intent extras. A missing key gives an empty
     * string, not null.
     */
    private String goodsName;
    private String goodsSpec;
    private String goodsImg;

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_exchange_success;
    }

    @Override
    public void initPresenter() {

    }

    @Override
    public void initView() {
        tvTitle.setText("兑换结果");
    }

    @Override
    public void initData() {
        Bundle bundle = getIntent().getExtras();
        // Each getString falls back to an empty string, so an absent extra shows as blank text.
        goodsName = bundle.getString("goodsName","");
        goodsSpec = bundle.getString("goodsSpec","");
        goodsImg = bundle.getString("goodsImg","");


        llLeft.setOnClickListener(this);
        tvSeeMineExchange.setOnClickListener(this);

        tvGoodsName.setText(goodsName);
        // The spec string is written into the view named for the goods count.
        tvGoodsNum.setText(goodsSpec);


        // The image key is passed through MyUtils.getImageUrl before Glide loads it. If the load
        // fails, the loading mipmap is shown instead.
        Glide.with(ExchangeSuccessActivity.this)
                .load(MyUtils.getImageUrl(goodsImg))
                .error(R.mipmap.loading)
                .into(ivGoodsPic);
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

    @Override
    public void onClick(View view) {
        // Both branches clear the special activities. On the exchanges link, the new screen is
        // started and this one is closed before the clear runs.
        switch (view.getId()){
            case R.id.ll_left:
                BaseAppManager.getInstance().clearSpecialActivity();
                finish();
                break;
            case R.id.tv_see_mine_exchange:
                readyGoThenKill(ExchangeMineActivity.class);
                BaseAppManager.getInstance().clearSpecialActivity();
                break;
        }
    }

    @Override
    public void onBackPressed() {
        // The default back handling finishes the screen first, then the special activities are
        // cleared, just as the back arrow does.
        super.onBackPressed();
        BaseAppManager.getInstance().clearSpecialActivity();
    }
}
