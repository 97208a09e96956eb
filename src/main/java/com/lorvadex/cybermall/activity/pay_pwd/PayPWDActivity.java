/*
 * Screen for setting a payment password through a phone verification code. The only behaviour
 * wired here is in initData: a TextWatcher on the code input recolours the verify button's
 * background after each edit. The title, the phone label and the button's click are not set in
 * this class.
 */
package com.lorvadex.cybermall.activity.pay_pwd;

import android.graphics.Color;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.InjectView;

import com.lorvadex.cybermall.R;
import com.lorvadex.cybermall.base.BaseActivity;
import com.menhoo.menhoolibrary.netstatus.NetUtils;

/**
 * 支付密码
 */
public class PayPWDActivity extends BaseActivity{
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
    @InjectView(R.id.tv_phone)
    TextView tvPhone;
    @InjectView(R.id.et_verify_code)
    EditText etVerifyCode;
    @InjectView(R.id.tv_verify_code)
    TextView tvVerifyCode;
    @InjectView(R.id.tv_verify)
    TextView tvVerify;
    /**
     * Supplies the layout that holds the ids the generated injector looks up.
     */
    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_pay_pwd;
    }

    @Override
    protected View getLoadingTargetView() {
        return null;
    }

    @Override
    public void initPresenter() {

    }

    @Override
    public void initView() {

    }

    @Override
    protected void onNetworkConnected(NetUtils.NetType type) {

    }

    @Override
    protected void onNetworkDisConnected() {

    }

    @Override
    public void initData() {
        // Until the first edit, tvVerify keeps the background set in the layout, because the
        // watcher only fires on changes.
        etVerifyCode.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Trimming makes whitespace-only input count as empty, so "  " gives the grey
                // background.
                String vertifyText=s.toString().trim();
                // Empty text gives #dddddd and any other text gives #f26c18. This runs after every
                // edit, so the colour always matches the current contents.
                if(TextUtils.isEmpty(vertifyText)) {
                    tvVerify.setBackgroundColor(Color.parseColor("#dddddd"));
                }else {
                    tvVerify.setBackgroundColor(Color.parseColor("#f26c18"));
                }
            }
        });
    }
}
