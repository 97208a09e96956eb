/*
 * Shows a crowdfunding order's number and amount, lets the user pick WeChat or Alipay, and hands
 * the chosen payment to that SDK. The activity implements ICrowdFundingPay: it forwards clicks to
 * CrowdFundingPayPresenter, and the presenter's network callbacks call back into payWX, payZFB,
 * showOrder, showPayType and the result methods. Alipay runs on a worker thread and reports
 * through mHandler. mHandler either asks the presenter to verify the result or opens
 * PayResultActivity with a result string. The result paths finish this activity, and back presses
 * go through a confirmation dialog.
 */
package com.lorvadex.cybermall.activity.CrowdFundingPay;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.InjectView;

import com.alipay.sdk.app.PayTask;
import com.blankj.utilcode.util.AppUtils;
import com.lorvadex.cybermall.R;
import com.lorvadex.cybermall.activity.pay_result.PayResultActivity;
import com.lorvadex.cybermall.base.BaseActivity;
import com.lorvadex.cybermall.bean.ALiPayResultBean;
import com.lorvadex.cybermall.bean.WxPreIdBean;
import com.menhoo.menhoolibrary.netstatus.NetUtils;
import com.menhoo.menhoolibrary.util.LogUtils;
import com.menhoo.menhoolibrary.util.SharePreferHelper;
import com.menhoo.menhoolibrary.util.ToastUtils;
import com.menhoo.menhoolibrary.util.UIUtils;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Map;

public class CrowdFundingPayActivity extends BaseActivity implements ICrowdFundingPay , View.OnClickListener{

    /**
     * Created in initPresenter; the click handlers and mHandler all call into it.
     */
    private CrowdFundingPayPresenter presenter;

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
    @InjectView(R.id.tv_pay_order_money)
    TextView tvPayOrderMoney;
    @InjectView(R.id.tv_pay_order_num)
    TextView tvPayOrderNum;
    @InjectView(R.id.ll_pay_order_wx)
    LinearLayout llPayOrderWx;
    @InjectView(R.id.tv_pay_wx_line)
    TextView tvPayWxLine;
    @InjectView(R.id.ll_pay_order_zfb)
    LinearLayout llPayOrderZfb;
    @InjectView(R.id.tv_pay_zfb_line)
    TextView tvPayZfbLine;
    @InjectView(R.id.ll_pay_order_ye)
    LinearLayout llPayOrderYe;
    @InjectView(R.id.tv_pay_ye_line)
    TextView tvPayYeLine;
    @InjectView(R.id.ll_pay_order_fk)
    LinearLayout llPayOrderFk;
    @InjectView(R.id.tv_pay_fk_line)
    TextView tvPayFkLine;
    @InjectView(R.id.ll_pay_order_jyk)
    LinearLayout llPayOrderJyk;
    @InjectView(R.id.tv_pay_jyk_line)
    TextView tvPayJykLine;

    //当前activity 逻辑与 UI 分离
    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_cf_pay;
    }

    @Override
    public void initPresenter() {
        // Order matters here. The presenter must exist before getBundle can read the order id from
        // the intent extras. getBundle must run before any pay request, because every request
        // posts that id. getBaseParam then fetches which pay rows to show.
        presenter = new CrowdFundingPayPresenter(this);
        presenter.getBundle(getIntent().getExtras());
        presenter.getBaseParam();
    }

    @Override
    public void initView() {
        tvTitle.setText("支付");

    }

    @Override
    public void initData() {
        // Only the back row and the WeChat and Alipay rows get click handlers. The Ye, Fk and Jyk
        // rows may be made visible by showPayType, but clicking them does nothing.
        llLeft.setOnClickListener(this);

        llPayOrderWx.setOnClickListener(this);
        llPayOrderZfb.setOnClickListener(this);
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
        switch (view.getId()){
            case R.id.ll_left:
                onBackPressed();
                break;
            case R.id.ll_pay_order_wx:
                //判断是否安装微信
                boolean isHaveWX = AppUtils.isInstallApp("com.tencent.mm");
                // The WeChat package check comes first so the pre-pay request is sent only when
                // the app that must complete it is present; otherwise a toast appears and no
                // request goes out.
                if (isHaveWX) {
                    presenter.getPrePayId("wxPay");
                }else{
                    ToastUtils.showToast("抱歉，您的手机还未安装微信~");
                }
                break;
            case R.id.ll_pay_order_zfb:
                // No install check is made for Alipay; the presenter fetches an order string and
                // then calls back payZFB.
                presenter.getALiPay();
                break;

        }
    }

    @Override
    public void payWX(WxPreIdBean.DataBean data) {
        // Called by the presenter once the server returns a pre-pay order. The app id from that
        // response is both registered with the API and placed in the request.
        IWXAPI api = WXAPIFactory.createWXAPI(UIUtils.getContext(), null);
        api.registerApp(data.getAppid());
        PayReq request = new PayReq();
        request.appId = data.getAppid();//appid;
        request.partnerId = data.getMch_id();   //  商家号
        request.prepayId = data.getPrepay_id(); //预支付订单
        request.packageValue = "Sign=WXPay";
        request.nonceStr = data.getNonce_str(); //随机字符串
        request.timeStamp = data.getTimestamp(); //时间戳
        // The keys appear in ascending order (appid, noncestr, package, partnerid, prepayid,
        // timestamp). The string is hashed exactly as built, so reordering a key or changing a
        // value changes the signature. Its values must match the request fields set above.
        String stringA = "appid=" + data.getAppid()    //应用ID
                + "&noncestr=" + data.getNonce_str()   //随机字符串
                + "&package=Sign=WXPay" + "&partnerid=" + data.getMch_id() //商家号
                + "&prepayid=" + data.getPrepay_id()  //预支付ID
                + "&timestamp=" + data.getTimestamp();  //时间戳
        String signTemp = stringA + "&key=YOUR_WX_PAY_API_KEY";
        // getMd5Value returns 32 lowercase hex digits, upper-cased here. If MD5 is unavailable it
        // returns an empty string, and the request then carries an empty sign.
        String sign = getMd5Value(signTemp).toUpperCase();
        // The signed string, the locally computed sign and the server's sign are stored in
        // preferences under sign_us_str, sign_us and sign_ht, so they outlive this activity.
        SharePreferHelper.setStringValues("sign_us_str", stringA);
        SharePreferHelper.setStringValues("sign_us", sign);
        SharePreferHelper.setStringValues("sign_ht", data.getSign());
        request.sign = sign;
        api.sendReq(request);
        // The activity closes right after handing the request to WeChat, so nothing here receives
        // the WeChat result. The presenter has already stored paySerialNo, projBetId, payType and
        // payWay in preferences.
        finish();
    }

    @SuppressLint("HandlerLeak")
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case SDK_PAY_FLAG:
                    @SuppressWarnings("unchecked")
                    ALiPayResultBean payResult = new ALiPayResultBean((Map<String, String>) msg.obj);
                    LogUtils.e("支付結果：" + payResult.toString());
                    /**
                     * 对于支付结果，请商户依赖服务端的异步通知结果。同步通知结果，仅作为支付结束的通知。
                     */
                    String resultInfo = payResult.getResult();// 同步返回需要验证的信息
                    // There are three outcomes. Status 9000 defers to the presenter, whose server
                    // check later calls showZFBPaySuccess or showZFBPayFail. Status 6001 opens
                    // PayResultActivity with result "cancle". Any other status, null included
                    // since TextUtils.equals tolerates null, opens it with "fail"; for example,
                    // 4000 goes to the fail page without contacting the server.
                    String resultStatus = payResult.getResultStatus();
                    // 判断resultStatus 为9000则代表支付成功
                    if (TextUtils.equals(resultStatus, "9000")) {
                        // 该笔订单是否真实支付成功，需要依赖服务端的异步通知。
                        presenter.checkForZFB(resultStatus,resultInfo);
                    } else if(TextUtils.equals(resultStatus, "6001")){
                        Bundle bundleCancle = new Bundle();
                        bundleCancle.putString("result","cancle");
                        readyGo(PayResultActivity.class,bundleCancle);
                        finish();
                    }else {
                        // 该笔订单真实的支付结果，需要依赖服务端的异步通知。
                        Bundle bundleFail = new Bundle();
                        bundleFail.putString("result","fail");
                        readyGo(PayResultActivity.class,bundleFail);
                        finish();
                    }
                    break;
                default:
                    break;
            }
        }
    };
    /**
     * Final with a literal initializer, so it is a constant and can serve as the case label in
     * mHandler's switch.
     */
    private final int SDK_PAY_FLAG = 1;

    @Override
    public void payZFB(final String orderInfo) {
        // orderInfo is the order string from the server and is passed to the SDK unchanged.
        LogUtils.i("支付宝支付：" + orderInfo);
        //调用支付宝
        Runnable payRunnable = new Runnable() {

            @Override
            public void run() {
                // payV2 blocks until the Alipay flow ends, which is why it runs on this worker
                // thread. Its result map is sent to mHandler rather than used here, because this
                // thread must not touch the UI.
                PayTask alipay = new PayTask(CrowdFundingPayActivity.this);
                Map<String, String> result = alipay.payV2(orderInfo, true);
                Log.i("msp", result.toString());

                Message msg = new Message();
                msg.what = SDK_PAY_FLAG;
                msg.obj = result;
                mHandler.sendMessage(msg);
            }
        };

        // 必须异步调用
        Thread payThread = new Thread(payRunnable);
        payThread.start();
    }


    @Override
    public void showZFBPaySuccess(String showMsg) {
        // Reached only from the presenter's server check after a 9000 status. showMsg is not
        // displayed; the result page gets only the fixed "success" string.
        Bundle bundleSuccess = new Bundle();
        bundleSuccess.putString("result","success");
        readyGo(PayResultActivity.class,bundleSuccess);
        finish();
    }

    @Override
    public void showZFBPayFail(String showMsg) {
        // Used for every failed server check, network failures included. showMsg is dropped and
        // the result page gets "fail".
        Bundle bundleFail = new Bundle();
        bundleFail.putString("result","fail");
        readyGo(PayResultActivity.class,bundleFail);
        finish();
    }

    @Override
    public void showOrder(String projBetId, String projBetPrice) {
        // Both values come from the intent extras via the presenter and are shown as received,
        // with no formatting of the amount.
        tvPayOrderNum.setText("付款编号："+projBetId);
        tvPayOrderMoney.setText("订单金额："+projBetPrice);
    }
    //MD5 加密
    public static String getMd5Value(String sSecret) {
        try {
            // Hashes the string's bytes in the platform default charset, then writes each digest
            // byte as two hex digits. Java bytes are signed, so a byte of -1 becomes 255 and then
            // "ff". Values below 16 get a leading zero, so 10 becomes "0a", which keeps the output
            // at 32 characters.
            MessageDigest bmd5 = MessageDigest.getInstance("MD5");
            bmd5.update(sSecret.getBytes());
            int i;
            StringBuffer buf = new StringBuffer();
            byte[] b = bmd5.digest();// 加密
            for (int offset = 0; offset < b.length; offset++) {
                i = b[offset];
                if (i < 0)
                    i += 256;
                if (i < 16)
                    buf.append("0");
                buf.append(Integer.toHexString(i));
            }
            return buf.toString();// 32位的加密
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        }
        // Reached only when MD5 is unavailable; callers get an empty string instead of an
        // exception.
        return "";
    }

    @Override
    public void showPayType(String acctFlag, String wxFlag, String alipayFlag, String mealcardFlag, String oilcardFlag, String offlineFlag) {
        //判断是否显示余额支付
        llPayOrderYe.setVisibility(acctFlag.equals("1") ? View.VISIBLE: View.GONE);
        // A method is shown only when its flag is exactly "1"; any other value hides both its row
        // and its divider line. equals is called on each flag, so every flag must be non-null.
        // Each row and its line are set from the same flag, so a divider never shows without its
        // row.
        llPayOrderWx.setVisibility(wxFlag.equals("1") ? View.VISIBLE: View.GONE);
        llPayOrderZfb.setVisibility(alipayFlag.equals("1") ? View.VISIBLE: View.GONE);
        llPayOrderFk.setVisibility(mealcardFlag.equals("1") ? View.VISIBLE: View.GONE);
        llPayOrderJyk.setVisibility(oilcardFlag.equals("1") ? View.VISIBLE: View.GONE);
        tvPayYeLine.setVisibility(acctFlag.equals("1") ? View.VISIBLE: View.GONE);
        tvPayWxLine.setVisibility(wxFlag.equals("1") ? View.VISIBLE: View.GONE);
        tvPayZfbLine.setVisibility(alipayFlag.equals("1") ? View.VISIBLE: View.GONE);
        tvPayFkLine.setVisibility(mealcardFlag.equals("1") ? View.VISIBLE: View.GONE);
        tvPayJykLine.setVisibility(oilcardFlag.equals("1") ? View.VISIBLE: View.GONE);
    }
    @Override
    public void onBackPressed() {
        // Replaces the default back behaviour with a confirmation dialog, so the activity finishes
        // only when OK is pressed. The top-left back row also comes here.
        final AlertDialog dialots = new AlertDialog.Builder(this).create();
        View deview  = View.inflate(UIUtils.getContext(), R.layout.dialog_base,null);
        TextView tv_dialog_cancel = (TextView) deview.findViewById(R.id.tv_dialog_cancel);
        TextView tv_dialog_ok = (TextView) deview.findViewById(R.id.tv_dialog_ok);
        TextView tv_showdialog_text = (TextView) deview.findViewById(R.id.tv_showdialog_text);
        dialots.show();
        tv_showdialog_text.setText("请确认是否取消该次众筹？");
        //自定义布局应该在这里添加，要在dialog.show()的后面
        Window windows = dialots.getWindow();
        // A transparent window background leaves only the inflated layout's own background
        // visible.
        windows.setBackgroundDrawableResource(android.R.color.transparent);
        windows.setContentView(deview);
        tv_dialog_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialots.dismiss();
            }
        });
        tv_dialog_ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialots.dismiss();
                // finish() is used directly because calling onBackPressed here would just open the
                // dialog again.
                CrowdFundingPayActivity.this.finish();
            }
        });
    }
}
