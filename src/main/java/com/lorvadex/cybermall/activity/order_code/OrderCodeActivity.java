/*
 * Shows an order's pick-up code both as text and as a barcode. initData reads the order number,
 * puts it in tv_code, and unless it is empty asks createOneDCode for a bitmap to show in iv_code.
 * createOneDCode encodes the number with ZXing and copies the resulting bit matrix into an opaque
 * black-and-white Bitmap.
 */
package com.lorvadex.cybermall.activity.order_code;

import android.graphics.Bitmap;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.MultiFormatWriter;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.lorvadex.cybermall.R;
import com.lorvadex.cybermall.base.BaseActivity;
import com.menhoo.menhoolibrary.netstatus.NetUtils;

/**
 * 提货码: shows the order's pick-up code, a CODE_128 barcode of the order number that the extra
 * "orderId" holds, for the store to scan.
 */
public class OrderCodeActivity extends BaseActivity {

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_order_code;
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
        ((TextView) findViewById(R.id.tv_title)).setText("提货码");
        findViewById(R.id.ll_left).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @Override
    public void initData() {
        // getExtras() must not be null here; a missing "orderId" key gives the empty string.
        String orderNo = getIntent().getExtras().getString("orderId", "");
        ((TextView) findViewById(R.id.tv_code)).setText(orderNo);
        try {
            // An empty string is not encoded, so only the text shows.
            if (!"".equals(orderNo)) {
                ((ImageView) findViewById(R.id.iv_code)).setImageBitmap(createOneDCode(orderNo));
            }
        } catch (WriterException e) {
            // On an encoding failure the image keeps whatever the layout gave it.
            e.printStackTrace();
        }
    }

    private Bitmap createOneDCode(String content) throws WriterException {
        // 1000 by 500 is only the requested size, so the real width and height are read back from
        // the matrix.
        BitMatrix matrix = new MultiFormatWriter().encode(content, BarcodeFormat.CODE_128, 1000, 500);
        int width = matrix.getWidth();
        int height = matrix.getHeight();
        int[] pixels = new int[width * height];
        for (int y = 0; y < height; y++) {
            for (int x = 0; x < width; x++) {
                // Uses row-major order: with width 1000, the module at x=3, y=2 goes to index
                // 2003. Set modules become opaque black and the rest opaque white.
                pixels[y * width + x] = matrix.get(x, y) ? 0xff000000 : 0xffffffff;
            }
        }
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        // The stride equals the width because the array holds whole rows with no padding.
        bitmap.setPixels(pixels, 0, width, 0, 0, width, height);
        return bitmap;
    }

    @Override
    protected void onNetworkConnected(NetUtils.NetType type) {

    }

    @Override
    protected void onNetworkDisConnected() {

    }
}
