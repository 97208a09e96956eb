/*
 * Shows a popup containing a PayPwdEditText, where the user enters an exchange password. The
 * constructor binds and styles the field, then focuses it after a short delay. When the field
 * reports completion, the popup dismisses itself and then passes the text to the caller's
 * listener.
 */
package com.lorvadex.cybermall.pop;

import android.app.Activity;
import android.os.Handler;
import android.view.View;
import android.view.animation.Animation;

import com.lorvadex.cybermall.R;
import com.lorvadex.cybermall.view.PayPwdEditText;

import razerdp.basepopup.BasePopupWindow;

/**
 * 兑换页兑换密码输入
 */

public class ExchangeGoodsPwdPop extends BasePopupWindow {

    private final Activity context;
    private View popView;

    private OnPayEditFinishListener mOnPayEditFinishListener;

    private PayPwdEditText et_pay_pwd;

    public ExchangeGoodsPwdPop(Activity context, OnPayEditFinishListener onPayEditFinishListener) {
        super(context);
        this.context = context;
        this.mOnPayEditFinishListener = onPayEditFinishListener;
        initView();
        initData();
    }

    @Override
    protected Animation initShowAnimation() {
        return null;
    }

    @Override
    public View getClickToDismissView() {
        return null;
    }

    @Override
    public View onCreatePopupView() {
        popView = createPopupById(R.layout.pop_exchange_pwd);
        return popView;
    }

    private void initView() {
        // popView is only assigned in onCreatePopupView, so this lookup relies on the base
        // constructor having created the popup view before initView runs.
        et_pay_pwd = popView.findViewById(R.id.et_pay_pwd);
        et_pay_pwd.initStyle(R.drawable.edit_num_bg_orange, 6, 0.33f,R.color.color_999, R.color.color_999,20);
        et_pay_pwd.setOnTextFinishListener(new PayPwdEditText.OnTextFinishListener() {
            @Override
            public void onFinish(String str) {
                dismiss();
                // The listener may be null; in that case the entry is simply dropped after the
                // popup closes.
                if (mOnPayEditFinishListener != null) {
                    mOnPayEditFinishListener.onPayEditFinish(str);
                }
            }
        });
        // Focus is set 100 ms after construction, posted on the Looper of the thread that built
        // the popup.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                et_pay_pwd.setFocus();
            }
        }, 100);
    }

    private void initData() {
        // Makes the popup adjust for the soft keyboard that the focused field brings up.
        setAdjustInputMethod(true);
    }

    public interface OnPayEditFinishListener {
        void onPayEditFinish(String orderPwd);
    }

    @Override
    public View initAnimaView() {
        return null;
    }
}
