/*
 * Runs the splash screen. initData starts a base-settings request, reads the stored isFirst flag
 * and, once the storage permission is checked or asked for, starts a three-second countdown on the
 * skip label. When the countdown ends or the label is tapped, goToNext opens the intro guide on
 * the first launch and MainActivity afterwards. The countdown ticks on a Timer thread and posts
 * label changes to the UI thread.
 */
package com.lorvadex.cybermall.activity.splash;

import android.Manifest;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.InjectView;
import butterknife.OnClick;

import com.lorvadex.cybermall.R;
import com.lorvadex.cybermall.activity.MainActivity;
import com.lorvadex.cybermall.base.BaseActivity;
import com.lorvadex.cybermall.bean.BaseQueryBean;
import com.lorvadex.cybermall.http.MyHttp;
import com.menhoo.menhoolibrary.http.BaseCallback;
import com.menhoo.menhoolibrary.http.OkHttpHelper;
import com.menhoo.menhoolibrary.netstatus.NetUtils;
import com.menhoo.menhoolibrary.util.LogUtils;
import com.menhoo.menhoolibrary.util.SharePreferHelper;

import java.io.IOException;
import java.util.Timer;
import java.util.TimerTask;

import okhttp3.Request;
import okhttp3.Response;

/**
 * 闪屏页面
 */
public class SplashActivity extends BaseActivity {


    @InjectView(R.id.iv_adv)
    ImageView ivAdv;
    @InjectView(R.id.tv_skip)
    TextView tvSkip;


    /**
     * Read from preferences in initData; it stays false until goToNext has stored true, that is,
     * until the guide has been opened once.
     */
    private boolean isFirst = false;
    /**
     * One timer per activity. A cancelled java.util.Timer rejects new tasks, so setTime must run
     * before any cancel.
     */
    private Timer timer = new Timer();

    private String imgUrl;

    private int WRITE_EXTERNAL_STORAGE_REQUEST_CODE = 1;

    OkHttpHelper okHttpHelper = OkHttpHelper.getInstance();


    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_welcome;
    }

    @Override
    public void initPresenter() {

    }

    @Override
    public void initView() {

    }


    @Override
    public void initData() {
        getBaseParam();


        requestNetForAdv();

        isFirst = SharePreferHelper.getBooleanValues("isFirst", false);


        //权限申请
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
            // Without the permission, the countdown waits for onRequestPermissionsResult; with it,
            // the countdown starts here. Only one of the two paths calls setTime.
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, WRITE_EXTERNAL_STORAGE_REQUEST_CODE);
        } else {
             setTime(3);//如果有权限，直接执行下一句
        }


    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    public void getBaseParam(){
        String url = MyHttp.baseParam+"?parentDicCode=COMMON";
        LogUtils.e("基础数据URL："+url);
        okHttpHelper.get(url, new BaseCallback<BaseQueryBean>() {
            @Override
            public void onRequestBefore(Request request) {

            }

            @Override
            public void onFailure(Request request, IOException e) {

            }

            @Override
            public void onSuccess(Response response, BaseQueryBean baseQueryBean) {
                // The image base URL is stored only when code is 0, data is present and
                // BASE_IMAGE_URL exists. Any other reply, or a failure, keeps the ImageUrl stored
                // earlier.
                if (baseQueryBean.getCode() == 0){
                    if (baseQueryBean.getData() != null){
                        BaseQueryBean.DataBean.BASEIMAGEURLBean baseUrl = baseQueryBean.getData().getBASE_IMAGE_URL();
                        if (baseUrl != null){
                            String imgUrl = baseUrl.getDicValue();//获取基础图片链接
                            SharePreferHelper.setStringValues("ImageUrl",imgUrl);
                        }
                    }
                }
            }

            @Override
            public void onError(Response response, int code, Exception e) {

            }
        });
    }
    //申请权限的回调方法
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        Log.e("权限申请", "权限：onRequestPermissionsResult" + grantResults);
        // Starts the countdown whatever the grant result or request code, so a refusal still moves
        // on after three seconds.
        setTime(3);
    }

    private void requestNetForAdv() {
    }


    private void setTime(int advertisingSeconds) {

        // A one-element array lets the TimerTask change the count it captured. With 3, the label
        // reads 3, then 2 and 1 at one-second steps; at the third tick the count reaches 0 and
        // goToNext runs.
        final int[] count = {advertisingSeconds};
        tvSkip.setText(count[0]+" 跳过");

        timer.schedule(new TimerTask() {
            @Override
            public void run() {
                LogUtils.e("倒计时：" + System.currentTimeMillis());
                // Decremented on the timer thread; the label change and navigation go into the
                // posted runnable because views must be touched on the UI thread.
                count[0]--;
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // A tick queued after the screen has left opens nothing more.
                        if (isFinishing()) {
                            return;
                        }
                        if (count[0]<= 0){
                            timer.cancel();
                            goToNext();
                        }else {
                            tvSkip.setText(count[0]+" 跳过");
                        }
                    }
                });
            }
        }, 1000, 1000);
    }

    @Override
    protected void onDestroy() {
        // Stops the countdown when the screen goes before it ends, e.g. on back.
        timer.cancel();
        super.onDestroy();
    }

    @Override
    protected void getBundleExtras(Bundle extras) {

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

    @OnClick(R.id.tv_skip)
    public void onViewClicked() {
        // Cancelling first stops the timer from scheduling further ticks, so the countdown no
        // longer drives the label or navigation after a skip.
        timer.cancel();
        tvSkip.setText("0"+" 跳过");
        goToNext();
    }

    //下一步跳转。
    private void goToNext() {
        // A true isFirst means the flag was stored on an earlier launch. The first run gets the
        // default false, stores true and opens the guide; later runs go straight to MainActivity.
        if (isFirst) {
            readyGoThenKill(MainActivity.class);
        } else {
            SharePreferHelper.setBooleanValues("isFirst", true);
            readyGoThenKill(NavigationActivity.class);
        }
    }
}
