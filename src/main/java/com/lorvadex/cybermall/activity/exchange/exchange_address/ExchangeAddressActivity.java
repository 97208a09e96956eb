/*
 * Shows a delivery-address form for redeeming a pickup card and acts as the view for
 * ExchangeAddressPresenter. The presenter reads the card number from the intent extras and fetches
 * any stored address to prefill the form. Submit checks the three fields and asks the presenter to
 * save them. A zero result then opens the password popup, whose entry starts the card exchange
 * behind a loading dialog and, on success, opens the success screen.
 */
package com.lorvadex.cybermall.activity.exchange.exchange_address;

import android.os.Bundle;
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
import com.menhoo.menhoolibrary.base.BaseAppManager;
import com.menhoo.menhoolibrary.netstatus.NetUtils;
import com.menhoo.menhoolibrary.util.ToastUtils;

public class ExchangeAddressActivity extends BaseActivity implements IExchangeAddress, View.OnClickListener{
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
    @InjectView(R.id.et_name)
    EditText etName;
    @InjectView(R.id.textView)
    TextView textView;
    @InjectView(R.id.et_phone)
    EditText etPhone;
    @InjectView(R.id.et_address)
    EditText etAddress;
    @InjectView(R.id.tv_submit)
    TextView tvSubmit;
    /**
     * Created in initPresenter. onClick and the popup callback both use it, so it must exist
     * before submit is pressed.
     */
    private ExchangeAddressPresenter presenter;

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_exchange_address;
    }

    @Override
    public void initPresenter() {
        presenter = new ExchangeAddressPresenter(this);
        // getBundle reads cardNo straight from these extras, so the launching intent is expected
        // to carry a bundle.
        presenter.getBundle(getIntent().getExtras());
    }

    @Override
    public void initView() {
        BaseAppManager.getInstance().addSpecialActivity(this);
        tvTitle.setText("收货地址");
        llLeft.setOnClickListener(this);
        tvSubmit.setOnClickListener(this);
    }

    @Override
    public void initData() {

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
        switch (view.getId()) {
            case R.id.ll_left:
                finish();
                break;
            case R.id.tv_submit:
                // Trimming turns blank input such as three spaces into an empty string, which the
                // checks below reject like an empty field.
                String name = etName.getText().toString().trim();
                String phone = etPhone.getText().toString().trim();
                String address = etAddress.getText().toString().trim();
                // Fields are checked in screen order, and only the first empty one gets a toast
                // and focus. The phone is checked only for being non-empty.
                if (TextUtils.isEmpty(name)) {
                    ToastUtils.showToast("请填写收货人");
                    etName.requestFocus();
                    return;
                }
                if (TextUtils.isEmpty(phone)) {
                    ToastUtils.showToast("请填写手机号码");
                    etPhone.requestFocus();
                    return;
                }
                if (TextUtils.isEmpty(address)) {
                    ToastUtils.showToast("请填写收货地址");
                    etAddress.requestFocus();
                    return;
                }
                // The save is asynchronous. The password popup appears only if the presenter later
                // reports a zero result code.
                presenter.saveAddress(name, phone, address);
                break;
        }
    }

    /**
     * setText replaces whatever the user may have typed before the address query answered.
     */
    @Override
    public void showAddress(String custName, String phone, String address) {
        //显示地址
        etName.setText(custName);
        etPhone.setText(phone);
        etAddress.setText(address);
    }

    @Override
    public void showPwdPop() {
        //用户确认过地址过后，输入提货券密码,兑换实物卡
        new ExchangeGoodsPwdPop(this, new ExchangeGoodsPwdPop.OnPayEditFinishListener() {
            @Override
            public void onPayEditFinish(String pwd) {
                // The dialog shown here is hidden by hideAllLayout, which exchangeCard calls from
                // its success, failure and error callbacks alike.
                showLoadingDialog();
                presenter.exchangeCard(pwd);
            }
        }).showPopupWindow(Gravity.CENTER);
    }

    @Override
    public void setExchangeSuccess(Bundle bundle) {
        // The bundle carries goodsName, goodsSpec and goodsImg as built by exchangeCard.
        readyGo(ExchangeSuccessActivity.class,bundle);
    }

    @Override
    public void hideAllLayout() {
        // Only the loading dialog is hidden; the form stays as it is.
        hideLoadingDialog();
    }


}
