/*
 * Lets the user receive a chosen gift pack. It shows the pack title and goods, lets the goods list
 * be expanded or collapsed, and collects the recipient's name, phone and address. initPresenter
 * hands the intent extras to ExchangeGoodsGetPresenter, and the IExchangeGoodsGet methods let it
 * set the title, fill the list, prefill the inputs and toggle the show-all row. Submitting checks
 * the inputs, asks for a password in a popup and passes everything to the presenter. The
 * presenter's success or failure callback then hides the loading dialog.
 */
package com.lorvadex.cybermall.activity.exchange.exchange_get;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.InjectView;

import com.lorvadex.cybermall.R;
import com.lorvadex.cybermall.activity.exchange.ExchangeSuccessActivity;
import com.lorvadex.cybermall.base.BaseActivity;
import com.lorvadex.cybermall.pop.ExchangeGoodsPwdPop;
import com.lorvadex.cybermall.utils.MyUtils;
import com.menhoo.menhoolibrary.base.BaseAppManager;
import com.menhoo.menhoolibrary.netstatus.NetUtils;
import com.menhoo.menhoolibrary.util.ToastUtils;

public class ExchangeGoodsGetActivity extends BaseActivity implements IExchangeGoodsGet, View.OnClickListener {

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
    @InjectView(R.id.tv_show_all)
    TextView tvShowAll;
    @InjectView(R.id.iv_show_all)
    ImageView ivShowAll;
    @InjectView(R.id.ll_show_all_goods)
    LinearLayout llShowAllGoods;
    @InjectView(R.id.et_user_name)
    EditText etUserName;
    @InjectView(R.id.et_user_phone)
    EditText etUserPhone;
    @InjectView(R.id.et_user_address)
    EditText etUserAddress;
    @InjectView(R.id.tv_exchange)
    TextView tvExchange;
    private ExchangeGoodsGetPresenter presenter;

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_exchange_goods_get;
    }

    @Override
    public void initPresenter() {
        presenter = new ExchangeGoodsGetPresenter(this);
        // When this screen is opened from ExchangeChooseActivity, the extras carry goodsPackId,
        // goodsPackName and pickCardNo.
        presenter.getDataFromBundle(getIntent().getExtras());
    }

    @Override
    public void initView() {

    }

    @Override
    public void initData() {
        llLeft.setOnClickListener(this);
        llShowAllGoods.setOnClickListener(this);
        tvExchange.setOnClickListener(this);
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
    public void showTiTle(String goodsPackName) {
        tvTitle.setText(goodsPackName);
    }

    @Override
    public void showPackGoods(PackGoodsAdapter adapter) {
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(adapter);

    }

    @Override
    public void onClick(View view) {

        switch (view.getId()) {
            case R.id.ll_left:
                finish();

                break;
            case R.id.ll_show_all_goods:
                presenter.setShowAllGoodsClick();
                break;
            case R.id.tv_exchange:
                // The trimmed values are final so the password listener below can capture them.
                final String userName = etUserName.getText().toString().trim();
                final String userPhone = etUserPhone.getText().toString().trim();
                final String userAddress = etUserAddress.getText().toString().trim();
                // The checks run in order and stop at the first failure, which shows a toast and
                // focuses that field. For example, a name with an empty phone and an empty address
                // reports only the phone. The phone format is checked last, after all three fields
                // are non-empty.
                if (TextUtils.isEmpty(userName)){
                    //输入姓名
                    ToastUtils.showToast("请输入收件人姓名");
                    etUserName.requestFocus();
                    return;
                }
                if (TextUtils.isEmpty(userPhone)){
                    ToastUtils.showToast("请输入收件人手机号码");
                    etUserPhone.requestFocus();
                    return;
                }
                if (TextUtils.isEmpty(userAddress)){
                    ToastUtils.showToast("请输入收件地址");
                    etUserAddress.requestFocus();
                    return;
                }
                if (!MyUtils.isMobileNO(userPhone)){
                    ToastUtils.showToast("手机号码格式输入有误");
                    etUserPhone.requestFocus();
                    return;
                }
                // The request is sent only from onPayEditFinish, so nothing goes to the presenter
                // until a password has been entered.
                ExchangeGoodsPwdPop pwdPop = new ExchangeGoodsPwdPop(this, new ExchangeGoodsPwdPop.OnPayEditFinishListener() {
                    @Override
                    public void onPayEditFinish(String pwd) {
                        // The loading dialog opened here is hidden again by getPackSuccess or
                        // getPackFailer.
                        showLoadingDialog();
                        presenter.exchangeGoods(userName,userPhone,userAddress, pwd);
                    }
                });
                pwdPop.showPopupWindow(Gravity.CENTER);
                break;
        }

    }

    @Override
    public void setShowAllIsVisble(int visible) {
        llShowAllGoods.setVisibility(visible);
    }

    @Override
    public void setIsShowAll(boolean isShowAllGoods) {
        // The expanded state shows the collapse label and turns the arrow 180 degrees; the
        // collapsed state restores the expand label and zero rotation.
        if (isShowAllGoods) {
            tvShowAll.setText("收起部分商品");
            ivShowAll.setRotation(180);
        } else {
            tvShowAll.setText("展开全部商品");
            ivShowAll.setRotation(0);
        }

    }

    @Override
    public void getPackSuccess() {
        hideLoadingDialog();
        // Clears BaseAppManager's special-activity set, which ExchangeChooseActivity joined,
        // before moving on to ExchangeSuccessActivity through readyGoThenKill.
        BaseAppManager.getInstance().clearSpecialActivity();
        readyGoThenKill(ExchangeSuccessActivity.class);
    }

    @Override
    public void getPackFailer(String showMsg) {
        // On failure the inputs stay filled, so the user can try again.
        hideLoadingDialog();
        ToastUtils.showToast(showMsg);
    }

    @Override
    public void showNews(String custName, String phone, String address) {
        etUserName.setText(custName);
        etUserPhone.setText(phone);
        etUserAddress.setText(address);
    }
}
