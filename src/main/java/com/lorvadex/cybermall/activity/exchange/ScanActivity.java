/*
 * Turns camera preview frames into a card number and sends the user to the matching exchange
 * screen. onResume opens the camera and registers this activity for frames, surfaceCreated binds
 * the preview to the SurfaceView, and onPreviewFrame tries each frame until one decodes. The
 * decoded text goes into pickCardNo, which then acts as a latch: later frames are ignored and
 * onResume no longer reopens the camera. The camera is then released, and openCard asks the server
 * which screen fits the card before this activity finishes.
 */
package com.lorvadex.cybermall.activity.exchange;

import android.hardware.Camera;
import android.os.Bundle;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.widget.TextView;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.PlanarYUVLuminanceSource;
import com.google.zxing.ReaderException;
import com.google.zxing.common.HybridBinarizer;
import com.lorvadex.cybermall.R;
import com.lorvadex.cybermall.activity.exchange.exchange_choose.ExchangeChooseActivity;
import com.lorvadex.cybermall.activity.exchange.exchange_goods.ExchangeGoodsActivity;
import com.lorvadex.cybermall.base.BaseActivity;
import com.lorvadex.cybermall.bean.ExchangeGoodsListBean;
import com.lorvadex.cybermall.http.MyHttp;
import com.menhoo.menhoolibrary.http.BaseCallback;
import com.menhoo.menhoolibrary.http.OkHttpHelper;
import com.menhoo.menhoolibrary.netstatus.NetUtils;

import java.io.IOException;

import okhttp3.Request;
import okhttp3.Response;

/**
 * 扫一扫: reads a card's code from the camera's preview frames. A card that takes gift packs
 * (getGoodsPackUrl answers 0) opens ExchangeChooseActivity, any other card ExchangeGoodsActivity,
 * both with the extra "pickCardNo".
 */
public class ScanActivity extends BaseActivity implements SurfaceHolder.Callback, Camera.PreviewCallback {

    /**
     * Open only between onResume and releaseCamera, and null otherwise, which is what
     * surfaceCreated and releaseCamera test.
     */
    private Camera camera;
    /**
     * One reader is reused for every frame and reset after each decode attempt.
     */
    private final MultiFormatReader reader = new MultiFormatReader();
    /**
     * Null until a frame decodes; once set it stays set, so scanning stops for the rest of this
     * activity's life.
     */
    private String pickCardNo;

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_scan;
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
        ((TextView) findViewById(R.id.tv_title)).setText("扫一扫");
        findViewById(R.id.ll_left).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        ((SurfaceView) findViewById(R.id.surface_view)).getHolder().addCallback(this);
    }

    @Override
    public void initData() {

    }

    @Override
    protected void onResume() {
        super.onResume();
        // After a successful scan the activity is waiting for the server reply, so coming back to
        // it must not restart the camera.
        if (pickCardNo == null) {
            camera = Camera.open();
            camera.setPreviewCallback(this);
            camera.startPreview();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        releaseCamera();
    }

    private void releaseCamera() {
        if (camera != null) {
            // The callback is cleared before stopping so no frame reaches onPreviewFrame during
            // release; nulling the field makes a second call, such as onPause after a scan, do
            // nothing.
            camera.setPreviewCallback(null);
            camera.stopPreview();
            camera.release();
            camera = null;
        }
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        try {
            // The surface can appear while no camera is open, for example after a scan has already
            // released it.
            if (camera != null) {
                camera.setPreviewDisplay(holder);
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {

    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {

    }

    @Override
    public void onPreviewFrame(byte[] data, Camera camera) {
        // Drops frames that were already queued when a decode succeeded.
        if (pickCardNo != null) {
            return;
        }
        Camera.Size size = camera.getParameters().getPreviewSize();
        // Scans the whole frame with no crop and no mirroring, reading only the luminance plane of
        // the preview bytes.
        PlanarYUVLuminanceSource source = new PlanarYUVLuminanceSource(data, size.width, size.height,
                0, 0, size.width, size.height, false);
        try {
            pickCardNo = reader.decode(new BinaryBitmap(new HybridBinarizer(source))).getText();
        } catch (ReaderException e) {
            // No code was found in this frame or it failed its checks, so wait for the next frame.
            return;
        } finally {
            // Runs on both paths so the reader carries no state into the next attempt.
            reader.reset();
        }
        // Freed before the request so no further frames arrive while the reply is pending.
        releaseCamera();
        openCard();
    }

    private void openCard() {
        // The card number is appended to the query string exactly as it was read.
        OkHttpHelper.getInstance().get(MyHttp.getGoodsPackUrl + "?pickCardNo=" + pickCardNo, new BaseCallback<ExchangeGoodsListBean>() {
            @Override
            public void onRequestBefore(Request request) {

            }

            @Override
            public void onFailure(Request request, IOException e) {

            }

            @Override
            public void onSuccess(Response response, ExchangeGoodsListBean bean) {
                Bundle bundle = new Bundle();
                bundle.putString("pickCardNo", pickCardNo);
                // Both screens get the same bundle, and finish() removes the scanner from the back
                // stack.
                readyGo(bean.getCode() == 0 ? ExchangeChooseActivity.class : ExchangeGoodsActivity.class, bundle);
                finish();
            }

            @Override
            public void onError(Response response, int errorCode, Exception e) {

            }
        });
    }

    @Override
    protected void onNetworkConnected(NetUtils.NetType type) {

    }

    @Override
    protected void onNetworkDisConnected() {

    }
}
