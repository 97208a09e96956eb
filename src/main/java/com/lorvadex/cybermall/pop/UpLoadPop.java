/*
 * Shows a popup with a circular progress bar while it downloads a file from the given address,
 * then installs that file as an app. The public constructor starts the download through OkGo right
 * away. Progress callbacks drive the bar, and on success the popup closes and the file is handed
 * to AppUtils.installApp.
 */
package com.lorvadex.cybermall.pop;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.animation.Animation;

import com.blankj.utilcode.util.AppUtils;
import com.dinuscxj.progressbar.CircleProgressBar;
import com.lorvadex.cybermall.R;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.FileCallback;
import com.lzy.okgo.model.Progress;
import com.lzy.okgo.model.Response;
import com.menhoo.menhoolibrary.util.LogUtils;

import java.io.File;

import razerdp.basepopup.BasePopupWindow;

/**
 * APP更新弹窗
 */

public class UpLoadPop extends BasePopupWindow{

    Activity context;
    View popView;
    private RecyclerView ry_channle;
    private CircleProgressBar cp;
    private String upLoadUrl;

    /**
     * The two private constructors leave context and upLoadUrl unset and start no download.
     */
    private UpLoadPop(Activity context) {
        super(context);
    }

    private UpLoadPop(Activity context, int w, int h) {
        super(context, w, h);
    }

    public UpLoadPop(Activity context, String upLoadUrl) {
        super(context);
        this.context= context;
        this.upLoadUrl = upLoadUrl;
        initView();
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
        popView =  createPopupById(R.layout.pop_upload);
        return popView;
    }

    private void initView() {
        cp = (CircleProgressBar) popView.findViewById(R.id.cp);
        LogUtils.e("下载Url："+ upLoadUrl);
        // Tagging the request with the Activity lets OkGo cancel it by that tag.
        OkGo.<File>get(upLoadUrl).tag(context)//
                .execute(new FileCallback() {
                    @Override
                    public void onSuccess(Response<File> response) {
                        dismiss();
                        if(response.body()==null){
                            LogUtils.e("下载成功:null");
                        }else{
                            LogUtils.e("下载成功:不是null");
                        }
                        LogUtils.e("下载成功:"+ response.body().getName());
                        LogUtils.e("下载成功:"+ response.body().getPath());
                        LogUtils.e("下载成功:"+ (response.body().canRead() ?"可读": "不可读"));
                        // This authority string must match the FileProvider declared in the app
                        // manifest, otherwise the file cannot be shared for installation.
                        AppUtils.installApp(response.body(),"com.lorvadex.cybermall.fileprovider" );
                    }

                    @Override
                    public void downloadProgress(Progress progress) {
                        LogUtils.e("下载中:"+ (int)(progress.fraction*100));
                        // fraction runs from 0 to 1 and is cut down to a whole percent, so 0.375
                        // becomes 37.
                        cp.setProgress((int)(progress.fraction*100));
                    }

                    @Override
                    public void onError(Response<File> response) {
                        // On failure only the default handling runs, and the popup stays open with
                        // the bar at its last value.
                        super.onError(response);
                    }
                });
    }

    @Override
    public View initAnimaView() {
        return null;
    }


}
