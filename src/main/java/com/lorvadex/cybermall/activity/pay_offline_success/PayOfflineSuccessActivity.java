/*
 * Shows a payment-success page for an offline order: the payment number, the order amount, and a
 * CODE_128 barcode of the payment number. initData reads orderNo, orderAmt and orderId from the
 * launching intent, calls showOrder, and makes the back area finish the activity. showOrder fills
 * the labels and calls CreateOneDCode to turn the number into a bitmap. CreateOneDCode encodes the
 * content with ZXing and paints the bit matrix as black and white pixels.
 */
package com.lorvadex.cybermall.activity.pay_offline_success;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.InjectView;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.MultiFormatWriter;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.lorvadex.cybermall.R;
import com.lorvadex.cybermall.base.BaseActivity;
import com.menhoo.menhoolibrary.netstatus.NetUtils;

/**
 * 线下支付成功
 */
public class PayOfflineSuccessActivity extends BaseActivity{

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
    @InjectView(R.id.tv_pay_order_num)
    TextView tvPayOrderNum;
    @InjectView(R.id.iv_code)
    ImageView ivCode;
    @InjectView(R.id.tv_code)
    TextView tvCode;
    @InjectView(R.id.tv_pay_order_money)
    TextView tvPayOrderMoney;

    /**
     * These come from the intent extras in initData, and each defaults to "" when its key is
     * absent.
     */
    private String orderId,orderNo,orderAmt;
    private Bundle bundle;

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_pay_offline_success;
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
        tvTitle.setText("支付成功");
    }

    @Override
    protected void onNetworkConnected(NetUtils.NetType type) {

    }

    @Override
    protected void onNetworkDisConnected() {

    }

    @Override
    public void initData() {
        // The intent must carry extras, because getString is called on the returned bundle
        // straight away.
        bundle=getIntent().getExtras();
        orderNo=bundle.getString("orderNo","");
        orderAmt=bundle.getString("orderAmt","");
        orderId=bundle.getString("orderId","");
        showOrder();
        llLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    public void showOrder(){


        // An empty orderNo or orderAmt still shows the label, followed by nothing.
        tvPayOrderNum.setText("付款编号："+orderNo);
        tvPayOrderMoney.setText("订单金额："+orderAmt);
        //条形码
        Bitmap bmp = null;
        try {
            // The barcode is built only for a non-empty orderNo. If encoding throws, the trace is
            // printed and bmp stays null, so ivCode keeps its layout image.
            if (orderNo!=null&&!"".equals(orderNo)){
                bmp=CreateOneDCode(orderNo);
            }
        } catch (WriterException e) {
            e.printStackTrace();
        }
        if (bmp!=null){
            ivCode.setImageBitmap(bmp);
        }
    }


    /**
     * Requests a 1000x500 CODE_128 matrix. The width and height are then read back from the matrix
     * instead of assuming those numbers.
     */
    public Bitmap CreateOneDCode(String content) throws WriterException {
        // 生成一维条码,编码时指定大小
        BitMatrix matrix = new MultiFormatWriter().encode(content,
                BarcodeFormat.CODE_128, 1000, 500);
        int width = matrix.getWidth();
        int height = matrix.getHeight();
        // One ARGB int per module: at 1000x500 that is 500,000 entries.
        int[] pixels = new int[width * height];
        // 二维矩阵转为一维像素数组,也就是一直横着排了
        for (int y = 0; y < height; y++) {
            for (int x = 0; x < width; x++) {
                // Rows are stored one after another, so with width 1000 the module at x=3, y=2
                // lands at index 2003. Set modules are opaque black and unset ones opaque white.
                if (matrix.get(x, y)) {
                    pixels[y * width + x] = 0xff000000;
                } else {
                    pixels[y * width + x] = 0xffffffff;
                }

            }
        }

        Bitmap bitmap = Bitmap.createBitmap(width, height,
                Bitmap.Config.ARGB_8888);
        // The stride equals width because the rows were packed with no padding.
        bitmap.setPixels(pixels, 0, width, 0, 0, width, height);
        return bitmap;
    }
}
