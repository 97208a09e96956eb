/*
 * Shows an order's number and amount with a CODE_128 barcode of the number, and lets the user pay
 * through WeChat, Alipay or offline. Each choice is handed to GoodsPayPresenter, whose results
 * come back through the IGoodsPay overrides. Alipay's blocking payV2 runs on a worker thread and
 * posts its result map to mHandler; on success the presenter is asked to verify, and otherwise
 * PayResultActivity opens with "cancle" or "fail". Most outcomes end in finish(), so this screen
 * closes after starting the result screen or the WeChat request.
 */
package com.lorvadex.cybermall.activity.goodsPay;

import android.annotation.SuppressLint;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.InjectView;

import com.alipay.sdk.app.PayTask;
import com.blankj.utilcode.util.AppUtils;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.MultiFormatWriter;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.lorvadex.cybermall.R;
import com.lorvadex.cybermall.activity.pay_offline_success.PayOfflineSuccessActivity;
import com.lorvadex.cybermall.activity.pay_result.PayResultActivity;
import com.lorvadex.cybermall.base.BaseActivity;
import com.lorvadex.cybermall.bean.ALiPayResultBean;
import com.lorvadex.cybermall.bean.WxPreIdBean;
import com.menhoo.menhoolibrary.base.BaseAppManager;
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

public class GoodsPayActivity extends BaseActivity implements View.OnClickListener, IGoodsPay {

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
    @InjectView(R.id.ll_pay_order_offline)
    LinearLayout llPayOrderOffline;
    @InjectView(R.id.tv_pay_offline)
    TextView tvPayOffline;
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
    @InjectView(R.id.iv_code)
    ImageView ivCode;
    @InjectView(R.id.tv_code)
    TextView tvCode;

    /**
     * Created in initPresenter; every click handler and callback below relies on it being
     * non-null.
     */
    private GoodsPayPresenter presenter;
    /**
     * The launching intent's extras, kept unchanged so offLinePaySuccess can forward them to
     * PayOfflineSuccessActivity.
     */
    private Bundle bundle;

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_pay_goods;
    }

    @Override
    public void initPresenter() {
        // Registers this screen with the app manager before anything else runs. The presenter must
        // exist before getBaseParam and getBundleExtras are called on it.
        BaseAppManager.getInstance().addSpecialActivity(this);
        presenter = new GoodsPayPresenter(this);
        presenter.getBaseParam();
        bundle = getIntent().getExtras();
        presenter.getBundleExtras(getIntent().getExtras());
    }

    @Override
    public void initView() {
        tvTitle.setText("支付");
    }

    @Override
    public void initData() {
        // Only the back, WeChat, Alipay and offline rows get click handling; the other payment
        // rows are shown or hidden but not wired here.
        llLeft.setOnClickListener(this);
        llPayOrderWx.setOnClickListener(this);
        llPayOrderZfb.setOnClickListener(this);
        llPayOrderOffline.setOnClickListener(this);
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
                finish();
                break;
            case R.id.ll_pay_order_wx:
                // The WeChat package must be installed before a prepay id is requested; otherwise
                // only a toast appears and no request is made.
                boolean isHaveWX = AppUtils.isInstallApp("com.tencent.mm");
                if (isHaveWX){
                    presenter.getPrePayId("wxPay");
                }else {
                    ToastUtils.showToast("抱歉，您的手机还未安装微信~");
                }
                break;
            case R.id.ll_pay_order_zfb:
                presenter.getALiPay();
                break;
            case R.id.ll_pay_order_offline:
                presenter.payOffline();
                break;
        }
    }

    @Override
    public void showOrder(String orderNo, String orderAmt) {
        tvPayOrderNum.setText("付款编号：" + orderNo);
        tvPayOrderMoney.setText("订单金额：" + orderAmt);
        Bitmap bmp=null;
        try {
            if (orderNo != null &&!"".equals(orderNo)){
                bmp = CreateOneDCode(orderNo);
            }
        } catch (WriterException e) {
            e.printStackTrace();
        }
        if(bmp != null){// 显示条形码
            ivCode.setImageBitmap(bmp);
        }
    }

    @Override
    public void payWX(WxPreIdBean.DataBean data) {
        // The request fields come straight from the server's prepay data. packageValue is the
        // fixed "Sign=WXPay", and the sign is also taken as given rather than computed here.
        IWXAPI api = WXAPIFactory.createWXAPI(UIUtils.getContext(), null);
        // 将该app注册到微信
        api.registerApp(data.getAppid());
        PayReq request = new PayReq();
        request.appId = data.getAppid();
        request.partnerId = data.getMch_id();
        request.prepayId = data.getPrepay_id();
        request.packageValue = "Sign=WXPay";
        request.nonceStr = data.getNonce_str();
        request.timeStamp = data.getTimestamp();
        // Joins the signed fields in key order, for example
        // appid=A&noncestr=N&package=Sign=WXPay&partnerid=M&prepayid=P&timestamp=T. It is stored
        // with the sign values only, not sent.
        String stringA = "appid=" + data.getAppid() + "&noncestr=" + data.getNonce_str() + "&package=Sign=WXPay&partnerid=" +
                data.getMch_id() + "&prepayid=" + data.getPrepay_id() + "&timestamp=" + data.getTimestamp();
        String sign = data.getSign();
        SharePreferHelper.setStringValues("sign_us_str", stringA);
        SharePreferHelper.setStringValues("sign_us", sign);
        SharePreferHelper.setStringValues("sign_ht", data.getSign());
        request.sign = sign;
        // The activity finishes right after handing the request to WeChat, so any payment result
        // has to be handled outside this screen.
        api.sendReq(request);
        finish();
    }

    @Override
    public void payZFB(String orderInfo) {
        LogUtils.i("支付宝支付：" + orderInfo);
        Runnable payRunnable = new Runnable() {

            @Override
            public void run() {
                PayTask alipay = new PayTask(GoodsPayActivity.this);
                // payV2 blocks until Alipay returns, which is why it runs on payThread. Its result
                // map travels to mHandler as msg.obj tagged with SDK_PAY_FLAG.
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

    /**
     * Returns the lowercase hex MD5 of the string's bytes in the platform default charset, or ""
     * if MD5 is unavailable.
     */
    public static String getMd5Value(String sSecret) {
        try {
            MessageDigest bmd5 = MessageDigest.getInstance("MD5");
            bmd5.update(sSecret.getBytes());
            int i;
            StringBuffer buf = new StringBuffer();
            byte[] b = bmd5.digest();
            for (int offset = 0; offset < b.length; offset++) {
                // Java bytes are signed, so negatives are shifted into 0..255 and values below 16
                // get a leading zero. For example, -1 becomes 255 and then "ff", while 10 becomes
                // "0a", so every byte yields exactly two digits.
                i = b[offset];
                if (i < 0)
                    i += 256;
                if (i < 16)
                    buf.append("0");
                buf.append(Integer.toHexString(i));
            }
            return buf.toString();// 32位十六进制字符串
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
            return "";
        }
    }

    //生成数字条形码:CreateOneDCode
    public Bitmap CreateOneDCode(String content) throws WriterException {

        // Encodes the content as CODE_128, asking for a 1000x500 matrix.
        BitMatrix matrix = new MultiFormatWriter().encode(content,
                BarcodeFormat.CODE_128, 1000, 500);
        // The size is read back from the matrix instead of reusing 1000 and 500, so the pixel
        // array always matches what the encoder produced.
        int width = matrix.getWidth();
        int height = matrix.getHeight();
        //二维矩阵转为一维像素数组,也就是一直横着排了
        int[] pixels = new int[width * height];
        for (int y = 0; y < height; y++) {
            for (int x = 0; x < width; x++) {
                if (matrix.get(x, y)) {
                    // Set modules become opaque black and all others opaque white, stored row by
                    // row. With width 1000, the point x=3, y=2 lands at index 2003.
                    pixels[y * width + x] = 0xff000000;
                } else {
                    pixels[y * width + x] = 0xffffffff;
                }
            }
        }
        Bitmap bitmap = Bitmap.createBitmap(width, height,
                Bitmap.Config.ARGB_8888);
        //通过像素数组生成bitmap,具体参考api
        bitmap.setPixels(pixels, 0, width, 0, 0, width, height);
        return bitmap;
    }

    /**
     * Tags the messages that payZFB's worker thread sends, so handleMessage knows to read msg.obj
     * as the Alipay result map.
     */
    private final int SDK_PAY_FLAG = 1;

    @SuppressLint("HandlerLeak")
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case SDK_PAY_FLAG: {
                    // Wraps the raw map from payV2; only its status and result strings drive the
                    // branch below.
                    ALiPayResultBean payResult = new ALiPayResultBean((Map<String, String>) msg.obj);
                    LogUtils.e("支付結果：" + payResult.toString());
                    String resultInfo = payResult.getResult();
                    String resultStatus = payResult.getResultStatus();
                    // 判断resultStatus 为9000则代表支付成功
                    if (TextUtils.equals(resultStatus, "9000")) {
                        // Success is not final here: the presenter checks the status and result,
                        // then answers through showZFBPaySuccess or showZFBPayFail.
                        presenter.checkForZFB(resultStatus,resultInfo);
                    } else if (TextUtils.equals(resultStatus, "6001")){ //用户取消了支付宝支付
                        Bundle bundleCancle = new Bundle();
                        bundleCancle.putString("result","cancle");
                        readyGo(PayResultActivity.class,bundleCancle);
                        finish();
                    }else {
                        Bundle bundleFail = new Bundle();
                        bundleFail.putString("result","fail");
                        readyGo(PayResultActivity.class,bundleFail);
                        finish();
                    }
                    break;
                }
                default:
                    break;
            }
        }
    };

    @Override
    public void showZFBPaySuccess(String showMsg) {
        Bundle bundleSuccess = new Bundle();
        bundleSuccess.putString("result","success");
        readyGo(PayResultActivity.class,bundleSuccess);
        finish();
    }

    @Override
    public void showZFBPayFail(String showMsg) {
        Bundle bundleFail = new Bundle();
        bundleFail.putString("result","fail");
        readyGo(PayResultActivity.class,bundleFail);
        finish();
    }

    @Override
    public void showPayType(String acctFlag, String wxFlag, String alipayFlag, String mealcardFlag, String oilcardFlag,String offlineFlag) {
        llPayOrderYe.setVisibility(acctFlag.equals("1") ? View.VISIBLE : View.GONE);
        llPayOrderWx.setVisibility(wxFlag.equals("1") ? View.VISIBLE : View.GONE);
        llPayOrderZfb.setVisibility(alipayFlag.equals("1") ? View.VISIBLE : View.GONE);
        llPayOrderFk.setVisibility(mealcardFlag.equals("1") ? View.VISIBLE : View.GONE);
        llPayOrderJyk.setVisibility(oilcardFlag.equals("1") ? View.VISIBLE : View.GONE);
        llPayOrderOffline.setVisibility(offlineFlag.equals("1") ? View.VISIBLE : View.GONE);

        tvPayYeLine.setVisibility(acctFlag.equals("1") ? View.VISIBLE : View.GONE);
        tvPayWxLine.setVisibility(wxFlag.equals("1") ? View.VISIBLE : View.GONE);
        tvPayZfbLine.setVisibility(alipayFlag.equals("1") ? View.VISIBLE : View.GONE);
        tvPayFkLine.setVisibility(mealcardFlag.equals("1") ? View.VISIBLE : View.GONE);
        tvPayJykLine.setVisibility(oilcardFlag.equals("1") ? View.VISIBLE : View.GONE);
        tvPayOffline.setVisibility(offlineFlag.equals("1") ? View.VISIBLE : View.GONE);
    }

    @Override
    public void offLinePaySuccess() {
        readyGo(PayOfflineSuccessActivity.class,bundle);
        finish();
    }

    @Override
    public void offLinePayFailer(String msg) {
        ToastUtils.showToast(msg);
    }
}
