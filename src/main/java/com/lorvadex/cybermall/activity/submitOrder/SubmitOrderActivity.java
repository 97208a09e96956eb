/*
 * Shows an order confirmation screen and collects pickup contact details before passing the order
 * to SubmitOrderPresenter. initPresenter builds the presenter from the launch intent's extras, and
 * the ISubmitOrder callbacks fill the views with shop, goods, price, time mode and customer data.
 * onClick dispatches the clicks: the submit button throttles and validates input before
 * presenter.placeOrder, the shop row opens ShopActivity for a result that onActivityResult reads
 * back, and the goods row opens OrderGoodsActivity. The submit, shop and goods branches all call
 * into presenter, so it must exist before any of those clicks arrive.
 */
package com.lorvadex.cybermall.activity.submitOrder;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.InjectView;

import com.bumptech.glide.Glide;
import com.lorvadex.cybermall.R;
import com.lorvadex.cybermall.activity.goodsPay.GoodsPayActivity;
import com.lorvadex.cybermall.activity.login.login.LoginActivity;
import com.lorvadex.cybermall.activity.shop.ShopActivity;
import com.lorvadex.cybermall.activity.orderGoods.OrderGoodsActivity;
import com.lorvadex.cybermall.base.BaseActivity;
import com.lorvadex.cybermall.bean.GetShopBean;
import com.lorvadex.cybermall.db.GoodsDB;
import com.lorvadex.cybermall.utils.MyUtils;
import com.menhoo.menhoolibrary.netstatus.NetUtils;
import com.menhoo.menhoolibrary.util.LogUtils;
import com.menhoo.menhoolibrary.util.ToastUtils;

import java.util.List;

public class SubmitOrderActivity extends BaseActivity implements ISubmitOrder,View.OnClickListener {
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
    @InjectView(R.id.ll_shop)
    LinearLayout llShop;
    @InjectView(R.id.tv_shop_address)
    TextView tvShopAddress;
    @InjectView(R.id.et_user_name)
    EditText etUserName;
    @InjectView(R.id.et_user_phone)
    EditText etUserPhone;
    @InjectView(R.id.tv_time)
    TextView tvTime;
    @InjectView(R.id.iv_goods_pic1)
    ImageView ivGoodsPic1;
    @InjectView(R.id.iv_goods_pic2)
    ImageView ivGoodsPic2;
    @InjectView(R.id.iv_goods_pic3)
    ImageView ivGoodsPic3;
    @InjectView(R.id.iv_goods_pic4)
    ImageView ivGoodsPic4;
    @InjectView(R.id.tv_goods_count)
    TextView tvGoodsCount;
    @InjectView(R.id.tv_yhj)
    TextView tvYhj;
    @InjectView(R.id.ll_yhj)
    LinearLayout llYhj;
    @InjectView(R.id.et_remark)
    EditText etRemark;
    @InjectView(R.id.tv_total_price)
    TextView tvTotalPrice;
    @InjectView(R.id.tv_submit)
    TextView tvSubmit;
    @InjectView(R.id.ll_goods)
    LinearLayout llGoods;
    @InjectView(R.id.tv_goods_num1)
    TextView tvGoodsNum1;
    @InjectView(R.id.tv_goods_num2)
    TextView tvGoodsNum2;
    @InjectView(R.id.tv_goods_num3)
    TextView tvGoodsNum3;
    @InjectView(R.id.tv_goods_num4)
    TextView tvGoodsNum4;
    @InjectView(R.id.rl_goods_1)
    RelativeLayout rlGoods1;
    @InjectView(R.id.rl_goods_2)
    RelativeLayout rlGoods2;
    @InjectView(R.id.rl_goods_3)
    RelativeLayout rlGoods3;
    @InjectView(R.id.rl_goods_4)
    RelativeLayout rlGoods4;
    @InjectView(R.id.et_user_address)
    EditText etUserAddress;
    @InjectView(R.id.ll_shop_address)
    LinearLayout llShopAddress;

    /**
     * Request code passed to startActivityForResult for ShopActivity and compared again in
     * onActivityResult. Changing the value in only one place would make shop choices go unhandled.
     */
    private int SHOPCODE = 1;
    private SubmitOrderPresenter presenter;
    /**
     * Time of the last accepted submit click, in milliseconds. Starting at 0 lets the first click
     * through, because the current time minus 0 is far above 3000.
     */
    private long startClickDate = 0;

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_submit_order;
    }

    @Override
    public void initPresenter() {
        presenter = new SubmitOrderPresenter(this);
        // The presenter gets the launching intent's extras, which Android returns as null when
        // none were attached.
        presenter.getBundle(getIntent().getExtras());
    }

    @Override
    public void initView() {
        tvTitle.setText("订单确认");
        // Only these four views get listeners, and onClick handles exactly their ids.
        llLeft.setOnClickListener(this);
        llGoods.setOnClickListener(this);
        llShop.setOnClickListener(this);
        tvSubmit.setOnClickListener(this);
    }

    @Override
    public void showAddress(String address){
        // showNews also writes etUserAddress, so whichever of the two runs last decides the
        // address shown.
        etUserAddress.setText(address);
    }

    @Override
    public void showNews(String custName,String custPhone,String adress){
        etUserName.setText(custName);
        etUserPhone.setText(custPhone);
        etUserAddress.setText(adress);
    }

    @Override
    public void initData() {

    }

    @Override
    protected View getLoadingTargetView() {
        return null;
    }

    /**
     * Both network callbacks are empty, so losing or regaining connectivity changes nothing on
     * this screen.
     */
    @Override
    protected void onNetworkDisConnected() {

    }

    @Override
    protected void onNetworkConnected(NetUtils.NetType type) {

    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ll_left:
                // The back row closes the screen directly, and the typed name, phone, address and
                // remark are dropped.
                finish();
                break;
            case R.id.tv_submit: //提交订单
                // Example: an accepted click at 10000 ms followed by one at 12500 ms gives 2500 <
                // 3000, so the second shows the toast. A click at 13100 ms gives 3100 and passes.
                if ((System.currentTimeMillis() - startClickDate) < 3000) {
                    ToastUtils.showToast("亲，您的操作太频繁了哦~");
                    return;
                }else {
                    // The timestamp is recorded before validation, so a click that then fails
                    // validation still blocks another submit for 3 seconds.
                    startClickDate = System.currentTimeMillis();
                }
                // All four inputs are trimmed, so a name or phone made only of spaces counts as
                // empty. Address and remark are never checked and may be empty.
                String userName = etUserName.getText().toString().trim();
                String userPhone = etUserPhone.getText().toString().trim();
                String userAddress = etUserAddress.getText().toString().trim();
                String remake = etRemark.getText().toString().trim();
                // The checks run in a fixed order and report only the first failure: name, then
                // phone presence, then store code, then phone format. Focus moves to the field at
                // fault in the name and phone cases.
                if (TextUtils.isEmpty(userName)) {
                    ToastUtils.showToast("请输入提货人姓名");
                    etUserName.requestFocus();
                } else if (TextUtils.isEmpty(userPhone)) {
                    ToastUtils.showToast("请输入提货人电话");
                    etUserPhone.requestFocus();
                } else if (presenter.getStoreCode() == null || TextUtils.isEmpty(presenter.getStoreCode())){
                    ToastUtils.showToast("请选择提货门店");
                } else if (!(MyUtils.isMobileNO(userPhone) && userPhone.length() == 11)) {
                    ToastUtils.showToast("请输入正确的手机号码");
                    etUserPhone.requestFocus();
                }else {
                    // Reached only when every check passes. The order itself is built and sent by
                    // the presenter.
                    presenter.placeOrder(userName,userPhone,userAddress,remake);
                }
                break;
            case R.id.ll_shop: //门店切换
                // Only goods from any store may change their pickup shop; the picker answers under
                // SHOPCODE.
                if (presenter.getCanChooseStore()) {
                    Intent shopIntent = new Intent(this, ShopActivity.class);
                    shopIntent.putExtras(presenter.getChooseShopBundle());
                    startActivityForResult(shopIntent, SHOPCODE);
                }
                break;
            case R.id.ll_goods: //商品列表
                // When the presenter returns a null bundle, no goods screen is opened.
                Bundle bundle = presenter.getOrderGoodsBundle();
                if (bundle != null){
                    Intent intent = new Intent(this, OrderGoodsActivity.class);
                    intent.putExtras(bundle);
                    startActivity(intent);
                }
                break;
        }
    }

    @Override
    public void showShop(GetShopBean.DataBean dataBean) {
        tvShopName.setText(dataBean.getOrgName());
        tvShopAddress.setText(dataBean.getOrgAddr());
    }

    @Override
    public void showGoods(List<GoodsDB> goodsDBList, int goodsTotolCount, int goodsNum) {
        // The total count is shown independently of goodsNum. For example, 7 with goodsNum 2 reads
        // as 7 items while only two pictures show.
        tvGoodsCount.setText("共" + goodsTotolCount + "件");
        switch (goodsNum) {
            // With 0, all four rows are hidden and goodsDBList is not read at all.
            case 0:
                rlGoods1.setVisibility(View.GONE);
                rlGoods2.setVisibility(View.GONE);
                rlGoods3.setVisibility(View.GONE);
                rlGoods4.setVisibility(View.GONE);
                break;
            case 1:
                rlGoods1.setVisibility(View.VISIBLE);
                rlGoods2.setVisibility(View.GONE);
                rlGoods3.setVisibility(View.GONE);
                rlGoods4.setVisibility(View.GONE);
                // If an image fails to load, Glide shows R.mipmap.loading in its place.
                Glide.with(this).load(MyUtils.getImageUrl(goodsDBList.get(0).getImagePath())).error(R.mipmap.loading).into(ivGoodsPic1);
                // getNum() is joined with "" so that setText gets a String. TextView.setText(int)
                // would treat the number as a resource id.
                tvGoodsNum1.setText(goodsDBList.get(0).getNum() + "");
                break;
            case 2:
                rlGoods1.setVisibility(View.VISIBLE);
                rlGoods2.setVisibility(View.VISIBLE);
                rlGoods3.setVisibility(View.GONE);
                rlGoods4.setVisibility(View.GONE);

                Glide.with(this).load(MyUtils.getImageUrl(goodsDBList.get(0).getImagePath())).error(R.mipmap.loading).into(ivGoodsPic1);
                tvGoodsNum1.setText(goodsDBList.get(0).getNum() + "");
                Glide.with(this).load(MyUtils.getImageUrl(goodsDBList.get(1).getImagePath())).error(R.mipmap.loading).into(ivGoodsPic2);
                tvGoodsNum2.setText(goodsDBList.get(1).getNum() + "");
                break;
            case 3:
                rlGoods1.setVisibility(View.VISIBLE);
                rlGoods2.setVisibility(View.VISIBLE);
                rlGoods3.setVisibility(View.VISIBLE);
                rlGoods4.setVisibility(View.GONE);

                Glide.with(this).load(MyUtils.getImageUrl(goodsDBList.get(0).getImagePath())).error(R.mipmap.loading).into(ivGoodsPic1);
                tvGoodsNum1.setText(goodsDBList.get(0).getNum() + "");
                Glide.with(this).load(MyUtils.getImageUrl(goodsDBList.get(1).getImagePath())).error(R.mipmap.loading).into(ivGoodsPic2);
                tvGoodsNum2.setText(goodsDBList.get(1).getNum() + "");
                Glide.with(this).load(MyUtils.getImageUrl(goodsDBList.get(2).getImagePath())).error(R.mipmap.loading).into(ivGoodsPic3);
                tvGoodsNum3.setText(goodsDBList.get(2).getNum() + "");
                break;
            // The default case reads indices 0 to 3, so it needs at least four entries in
            // goodsDBList. Goods after the fourth get no slot.
            default:
                rlGoods1.setVisibility(View.VISIBLE);
                rlGoods2.setVisibility(View.VISIBLE);
                rlGoods3.setVisibility(View.VISIBLE);
                rlGoods4.setVisibility(View.VISIBLE);

                Glide.with(this).load(MyUtils.getImageUrl(goodsDBList.get(0).getImagePath())).error(R.mipmap.loading).into(ivGoodsPic1);
                tvGoodsNum1.setText(goodsDBList.get(0).getNum() + "");
                Glide.with(this).load(MyUtils.getImageUrl(goodsDBList.get(1).getImagePath())).error(R.mipmap.loading).into(ivGoodsPic2);
                tvGoodsNum2.setText(goodsDBList.get(1).getNum() + "");
                Glide.with(this).load(MyUtils.getImageUrl(goodsDBList.get(2).getImagePath())).error(R.mipmap.loading).into(ivGoodsPic3);
                tvGoodsNum3.setText(goodsDBList.get(2).getNum() + "");
                Glide.with(this).load(MyUtils.getImageUrl(goodsDBList.get(3).getImagePath())).error(R.mipmap.loading).into(ivGoodsPic4);
                tvGoodsNum4.setText(goodsDBList.get(3).getNum() + "");
                break;
        }
    }

    @Override
    public void showOrderPrice(String goodsTotolAmount) {
        tvTotalPrice.setText(goodsTotolAmount);
    }

    /**
     * 跳转到登录界面
     */
    @Override
    public void goToLogin() {
        // This activity is not finished, so leaving login comes back to the confirmation screen
        // with its inputs.
        Intent intent =new Intent(this, LoginActivity.class);
        startActivity(intent);
    }

    @Override
    public void goToOrderPay(Bundle bundle) {
        Intent intent =new Intent(this,GoodsPayActivity.class);
        intent.putExtras(bundle);
        startActivity(intent);
        // Calling finish() after starting payment removes this screen from the back stack, so Back
        // from payment does not return to the confirmation form.
        finish();
    }

    @Override
    public void showGetTime(boolean isPeiSong) {
        // Both show the shop name and shop address rows: delivery goods are picked up at the shop
        // that the user may change there, self-pickup goods at their own shop.
        if (isPeiSong) {
            // In this method the flag only picks the label text in tvTime.
            tvTime.setText("配送");
        } else {
            tvTime.setText("自提");
        }

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // The superclass call runs before the shop check, so results for other request codes still
        // reach it.
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful result with SHOPCODE is handled; the picker returns the shop's code as
        // "ShopCode".
        if (resultCode == RESULT_OK) {
            if (requestCode == SHOPCODE) {    //门店切换
                LogUtils.e("onActivityResult");
                // A missing extra gives an empty string rather than null, and that empty code is
                // still passed to chooseShopResult.
                presenter.chooseShopResult(data.getExtras().getString("ShopCode", ""));
            }
        }
    }
}
