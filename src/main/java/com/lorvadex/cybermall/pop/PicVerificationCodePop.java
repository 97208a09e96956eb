/*
 * Shows a popup that loads a picture verification code from the server for a phone number and an
 * operation type, and collects the user's typed answer. The image is fetched on construction and
 * again whenever the user taps it. Confirming with non-blank text passes the trimmed text to
 * OnPopClickSureListener and dismisses; cancel only dismisses.
 */
package com.lorvadex.cybermall.pop;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;
import android.view.animation.Animation;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.signature.StringSignature;
import com.lorvadex.cybermall.R;
import com.lorvadex.cybermall.http.MyHttp;
import com.menhoo.menhoolibrary.util.LogUtils;
import com.menhoo.menhoolibrary.util.ToastUtils;

import razerdp.basepopup.BasePopupWindow;

public class PicVerificationCodePop extends BasePopupWindow {

    private final Activity context;
    private View popView;

    private EditText et_yzm;
    private ImageView iv_yzm;
    private TextView tv_cancle;
    private TextView tv_sure;

    /**
     * Sent as the imageUid query parameter of each image request, while opType is sent as opType.
     */
    private final String phoneNum;
    private final String opType;
    private final OnPopClickSureListener onPopClickSureListener;


    public PicVerificationCodePop(Activity context, String phoneNum, String opType, OnPopClickSureListener onPopClickSureListener) {
        super(context);
        this.context = context;
        this.phoneNum = phoneNum;
        this.opType = opType;
        this.onPopClickSureListener = onPopClickSureListener;
        // initView runs before initData, so the fields are already bound and the first image
        // request already started when the click listeners are attached.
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
        popView = createPopupById(R.layout.pop_pic_verify_code);
        return popView;
    }

    private void initView() {
        et_yzm = popView.findViewById(R.id.et_yzm);
        iv_yzm = popView.findViewById(R.id.iv_yzm);
        tv_cancle = popView.findViewById(R.id.tv_cancle);
        tv_sure = popView.findViewById(R.id.tv_sure);
        et_yzm.requestFocus();
        getVerifyImg();
    }

    private void getVerifyImg() {
        // Values are appended as they are; for phone P and type T the request goes to
        // getPicVerify?imageUid=P&opType=T.
        String httpUrl = MyHttp.getPicVerify + "?imageUid=" + phoneNum + "&opType=" + opType;
        LogUtils.e("图片：" + httpUrl);
        // 不缓存，每次用时间戳作签名强制重新加载验证码
        Glide.with(context)
                .load(httpUrl)
                .diskCacheStrategy(DiskCacheStrategy.NONE)
                .skipMemoryCache(true)
                .signature(new StringSignature("" + System.currentTimeMillis()))
                .into(iv_yzm);
    }

    private void initData() {
        iv_yzm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                LogUtils.e("图片点击");
                // Each tap issues a new request through the same uncached load.
                getVerifyImg();
            }
        });
        tv_cancle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });
        tv_sure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Input made only of whitespace counts as empty, and the listener receives the
                // trimmed text.
                if (TextUtils.isEmpty(et_yzm.getText().toString().trim())) {
                    ToastUtils.showToast("请输入图片验证码");
                } else {
                    // The listener is called without a null check, so the constructor needs a
                    // non-null one. Dismissal happens only after the callback returns.
                    onPopClickSureListener.onPopClickSure(et_yzm.getText().toString().trim());
                    dismiss();
                }
            }
        });

    }


    public interface OnPopClickSureListener {
        void onPopClickSure(String num);
    }

    @Override
    public View initAnimaView() {
        return null;
    }
}
