/*
 * Displays one order's details as the IOrderDetail view for an OrderDetailPresenter, which is
 * created from the intent extras. The IOrderDetail methods fill the header, totals, buyer, payment
 * time, pickup time and payment label, install the goods adapter, and set the expand-all toggle.
 * Clicks on the back row, the order code and the expand row go through onClick, and per-item
 * review and refund taps come from the adapter. Each navigation asks the presenter for a Bundle
 * and starts the matching activity. Every handler and onResume uses the presenter field, so
 * initPresenter must run before any of them.
 */
package com.lorvadex.cybermall.activity.orderDetail;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.InjectView;

import com.lorvadex.cybermall.R;
import com.lorvadex.cybermall.activity.discuss.DiscussActivity;
import com.lorvadex.cybermall.activity.order_code.OrderCodeActivity;
import com.lorvadex.cybermall.activity.order_refund.OrderRefundActivity;
import com.lorvadex.cybermall.base.BaseActivity;
import com.lorvadex.cybermall.bean.OrderBean;
import com.lorvadex.cybermall.utils.FullyLinearLayoutManager;
import com.lorvadex.cybermall.utils.MyUtils;
import com.menhoo.menhoolibrary.base.BaseAppManager;
import com.menhoo.menhoolibrary.netstatus.NetUtils;
import com.menhoo.menhoolibrary.util.LogUtils;

import java.text.DecimalFormat;

public class OrderDetailActivity extends BaseActivity implements IOrderDetail,View.OnClickListener,OrderDetailGoodsAdapter.OnGoodsDiscussClickListener{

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
    @InjectView(R.id.tv_shop_name)
    TextView tvShopName;
    @InjectView(R.id.tv_order_num)
    TextView tvOrderNum;
    @InjectView(R.id.tv_order_code)
    TextView tvOrderCode;
    @InjectView(R.id.recyclerview)
    RecyclerView recyclerview;
    @InjectView(R.id.ll_show_all_goods)
    LinearLayout llShowAllGoods;
    @InjectView(R.id.tv_goods_all_price)
    TextView tvGoodsAllPrice;
    @InjectView(R.id.tv_yhj_price)
    TextView tvYhjPrice;
    @InjectView(R.id.tv_cheap_price)
    TextView tvCheapPrice;
    @InjectView(R.id.tv_pay_price)
    TextView tvPayPrice;
    @InjectView(R.id.tv_user_name)
    TextView tvUserName;
    @InjectView(R.id.tv_user_phone)
    TextView tvUserPhone;
    @InjectView(R.id.tv_pay_way)
    TextView tvPayWay;
    @InjectView(R.id.tv_pay_time)
    TextView tvPayTime;
    @InjectView(R.id.tv_get_time)
    TextView tvGetTime;
    @InjectView(R.id.ll_get_time)
    LinearLayout llGetTime;
    @InjectView(R.id.tv_show_all)
    TextView tvShowAll;
    @InjectView(R.id.iv_show_all)
    ImageView ivShowAll;
    /**
     * Created in initPresenter and used by every click handler and by onResume.
     */
    private OrderDetailPresenter presenter;

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_order_detail;
    }

    @Override
    public void initPresenter() {
        // The presenter gets this activity as its IOrderDetail view, and it reads the order from
        // the extras the launching intent carried.
        presenter = new OrderDetailPresenter(this);
        presenter.getDataFromBundle(getIntent().getExtras());
    }

    @Override
    public void initView() {
        tvTitle.setText("订单详情");
    }

    @Override
    public void initData() {
        // Registers the activity with BaseAppManager. Only three views get click listeners here;
        // every other view stays passive.
        BaseAppManager.getInstance().addSpecialActivity(this);
        llLeft.setOnClickListener(this);
        tvOrderCode.setOnClickListener(this);
        llShowAllGoods.setOnClickListener(this);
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
    public void showData(OrderBean.DataBean.ItemsBean bean) {
        //店铺名称
        if (bean.getStoreCode().equals("All")){
            tvShopName.setText("当日提");
        }else {
            tvShopName.setText(bean.getStoreName());
        }
        //订单号
        tvOrderNum.setText("订单号："+bean.getOrderNo());
        // Pattern "0.00" always prints two decimals, so 3 becomes "3.00" and 12.5 becomes "12.50"
        // before the unit suffix is appended.
        DecimalFormat myformat=new DecimalFormat("0.00");
        //商品总价
        String goodsPriceStr = myformat.format(bean.getExpectAmt());
        tvGoodsAllPrice.setText(goodsPriceStr+"元");
        //优惠金额
        String cheapPriceStr = myformat.format(bean.getReduceAmt());
        tvCheapPrice.setText(cheapPriceStr+"元");
        String payPriceStr = myformat.format(bean.getOrderAmt());
        tvPayPrice.setText(payPriceStr + "元");
        tvUserName.setText(bean.getConsignee());
        tvUserPhone.setText(bean.getConsigneePhoneNo());
        tvPayTime.setText(MyUtils.DateParce(bean.getOrderDate()));
        bean.getOrderDetailList();
        // The pickup-time row is shown only for order status "3" with a non-zero delivery time.
        // Every other status, and a delivery time of 0, leaves the row GONE.
        if(bean.getOrderStat().equals("3")){
            llGetTime.setVisibility(View.VISIBLE);
            if (bean.getDeliveryTime() == 0){
                llGetTime.setVisibility(View.GONE);
            }else {
                tvGetTime.setText(MyUtils.DateParce(bean.getDeliveryTime()));
            }
        }else {
            llGetTime.setVisibility(View.GONE);
        }
        // Maps the pay-type code to a fixed label. A null code or any code outside 1–5 and 9
        // clears the text, so a stale label never stays.
        if (bean.getPayType() != null){
            switch (bean.getPayType()) {
                case "1":
                    tvPayWay.setText("余额支付");
                    break;
                case "2":
                    tvPayWay.setText("微信支付");
                    break;
                case "3":
                    tvPayWay.setText("支付宝支付");
                    break;
                case "4":
                    tvPayWay.setText("加油卡支付");
                    break;
                case "5":
                    tvPayWay.setText("饭卡支付");
                    break;
                case "9":
                    tvPayWay.setText("门店支付");
                    break;
                default:
                    tvPayWay.setText("");
                    break;
            }
        }else {
            tvPayWay.setText("");
        }
    }

    @Override
    public void isShowGoodsAll(boolean isShow) {
        // GONE, rather than INVISIBLE, so the hidden toggle row takes no space.
        llShowAllGoods.setVisibility(isShow ? View.VISIBLE:View.GONE);
    }

    @Override
    public void showGoodsAdapter(OrderDetailGoodsAdapter goodsAdapter) {
        // Gives the list its layout manager and registers this activity for review and refund taps
        // before attaching the adapter. This order means the first bound rows already have a
        // listener to call.
        recyclerview.setLayoutManager(new FullyLinearLayoutManager(this));
        goodsAdapter.setOnGoodsDiscussClickListener(this);
        recyclerview.setAdapter(goodsAdapter);
    }

    @Override
    public void onClick(View view) {
        LogUtils.e("onClick");
        // Dispatches by view id. Only the three views registered in initData can reach this
        // method, and an unknown id falls through and does nothing.
        switch (view.getId()){
            case R.id.ll_left:
                LogUtils.e("ll_1eft.click");
                finish();
                break;
            case R.id.ll_show_all_goods:
                presenter.showAllGoods();
                break;
            case R.id.tv_order_code:
                // The presenter builds the extras for OrderCodeActivity, and this method only
                // wraps them in an intent.
                Bundle bundle = presenter.getOrderCodeBundle();
                Intent intent = new Intent(this, OrderCodeActivity.class);
                intent.putExtras(bundle);
                startActivity(intent);
                break;
        }
    }

    @Override
    public void showAllGoods(boolean isShowAll) {
        // true shows the collapse label and turns the arrow 180 degrees. false restores the expand
        // label and rotation 0.
        if (isShowAll){
            tvShowAll.setText("收起部分商品");
            ivShowAll.setRotation(180);
        }else {
            tvShowAll.setText("展开全部商品");
            ivShowAll.setRotation(0);
        }
    }

    @Override
    public void onGoodsDiscussClick(int position) {
        // position is the adapter row that was tapped. The presenter turns it into the extras for
        // DiscussActivity.
        Bundle bundle = presenter.getGoodsDiscussBundle(position);
        Intent intent = new Intent(this, DiscussActivity.class);
        intent.putExtras(bundle);
        startActivity(intent);
    }

    @Override
    public void onGoodsRefundClick(int position) {
        // Same pattern as the review tap, but it opens OrderRefundActivity with the presenter's
        // refund extras for that row.
        Bundle bundle = presenter.getGoodsRefundBundle(position);
        Intent intent = new Intent(this, OrderRefundActivity.class);
        intent.putExtras(bundle);
        startActivity(intent);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, including the return from DiscussActivity or OrderRefundActivity,
        // so the presenter can re-query review state for the goods.
        presenter.getGoodsIsDiscuss();
    }
}
