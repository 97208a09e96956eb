/*
 * Drives the settings screen: shows the app's version name, routes row taps to other screens,
 * dials the service number shown in tvKefu once the phone permission is granted, and signs the
 * user out after a confirmation dialog. BaseActivity supplies the lifecycle and takes the layout
 * from getContentViewLayoutID. initView and initData use the fields bound by the view injector, so
 * binding must already be done when they run. Permission results return through
 * onRequestPermissionsResult to permissionGrant, the only caller of call.
 */
package com.lorvadex.cybermall.activity.setting;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.InjectView;

import com.lorvadex.cybermall.R;
import com.lorvadex.cybermall.activity.h5.AbuoutUsActivity;
import com.lorvadex.cybermall.activity.login.change_pwd.ChangePwdActivity;
import com.lorvadex.cybermall.activity.pay_pwd.PayPWDActivity;
import com.lorvadex.cybermall.base.BaseActivity;
import com.lorvadex.cybermall.utils.PermissionUtils;
import com.menhoo.menhoolibrary.netstatus.NetUtils;
import com.menhoo.menhoolibrary.util.SharePreferHelper;
import com.menhoo.menhoolibrary.util.ToastUtils;
import com.menhoo.menhoolibrary.util.UIUtils;

public class SettingActivity extends BaseActivity implements View.OnClickListener {

    @InjectView(R.id.ll_left)
    LinearLayout llLeft;
    @InjectView(R.id.tv_title)
    TextView tvTitle;
    @InjectView(R.id.ll_about_user)
    LinearLayout llAboutUser;
    @InjectView(R.id.ll_change_pwd)
    LinearLayout llChangePwd;
    @InjectView(R.id.iv_left)
    ImageView ivLeft;
    @InjectView(R.id.iv_right)
    ImageView ivRight;
    @InjectView(R.id.ll_right)
    LinearLayout llRight;
    @InjectView(R.id.tv_right)
    TextView tvRight;
    @InjectView(R.id.tv_logout)
    TextView tvLogout;
    @InjectView(R.id.tv_version)
    TextView tvVersion;
    @InjectView(R.id.ll_kefu)
    LinearLayout llKefu;
    @InjectView(R.id.tv_kefu)
    TextView tvKefu;
    @InjectView(R.id.ll_pay_pwd)
    LinearLayout llPayPwd;
    /**
     * Static, so every instance shares it; getAppVersionName stores the versionCode here whenever
     * the package lookup succeeds.
     */
    private static int versioncode;

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_setting;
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
    public void initPresenter() {

    }


    @Override
    public void initView() {
        tvTitle.setText("设置");
        // getAppVersionName never returns null, so setText always receives a string.
        String versionName = getAppVersionName(this);
        tvVersion.setText(versionName);
    }

    @Override
    public void initData() {
        // Six views use this activity as their listener, and onClick tells them apart by id. A
        // view registered here without a matching case does nothing when tapped.
        llLeft.setOnClickListener(this);
        llAboutUser.setOnClickListener(this);
        llChangePwd.setOnClickListener(this);
        tvLogout.setOnClickListener(this);
        llKefu.setOnClickListener(this);
        llPayPwd.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ll_left:
                finish();
                break;
            case R.id.ll_change_pwd:
                readyGo(ChangePwdActivity.class);
                break;
            case R.id.ll_kefu:
                // CODE_CALL_PHONE goes to PermissionUtils. The call itself only starts from
                // permissionGrant after the permission is reported as granted.
                PermissionUtils.requestPermission(this, PermissionUtils.CODE_CALL_PHONE, permissionGrant);
                break;
            case R.id.ll_about_user:
                readyGo(AbuoutUsActivity.class);
                break;
            case R.id.ll_pay_pwd:
                readyGo(PayPWDActivity.class);
                break;
            case R.id.tv_logout:
                //弹出对话框
                final AlertDialog dialots = new AlertDialog.Builder(this).create();
                View deview = View.inflate(UIUtils.getContext(), R.layout.dialog_base, null);
                TextView tv_dialog_cancel = (TextView) deview.findViewById(R.id.tv_dialog_cancel);
                TextView tv_dialog_ok = (TextView) deview.findViewById(R.id.tv_dialog_ok);
                TextView tv_showdialog_text = (TextView) deview.findViewById(R.id.tv_showdialog_text);
                // show() runs before the window's content is set. An AlertDialog builds its own
                // layout when it is first shown, so setting deview afterwards is what replaces
                // that default layout with the custom one.
                dialots.show();
                tv_showdialog_text.setText("请确认是否退出登录？");
                Window windows = dialots.getWindow();
                // A transparent window background leaves only the inflated layout's own background
                // visible.
                windows.setBackgroundDrawableResource(android.R.color.transparent);
                windows.setContentView(deview);
                //取消退出
                tv_dialog_cancel.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialots.dismiss();
                    }
                });
                //确定退出
                tv_dialog_ok.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialots.dismiss();
                        // Signing out clears the stored login flag, overwrites the stored token,
                        // shows the toast and then closes this screen.
                        SharePreferHelper.setBooleanValues("isLogin", false);
                        SharePreferHelper.setStringValues("token", "");
                        ToastUtils.showToast("退出登录成功");
                        finish();
                    }
                });
                break;
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // The result is forwarded with the same permissionGrant that was used for the request, so
        // a grant given in the system dialog still reaches the dial step.
        PermissionUtils.requestPermissionsResult(this, requestCode, permissions, grantResults, permissionGrant);
    }

    PermissionUtils.PermissionGrant permissionGrant = new PermissionUtils.PermissionGrant() {
        @Override
        public void onPermissionGranted(int requestCode) {
            // The number is read from tvKefu when the grant arrives and is trimmed. A label of "
            // 12345 " is dialled as tel:12345.
            call(tvKefu.getText().toString().trim());
        }
    };

    /**
     * 打电话功能
     *
     * @param phone
     */
    private void call(String phone) {
        Intent intent = new Intent(Intent.ACTION_CALL, Uri.parse(
                "tel:" + phone));
        // The permission is checked again before the call starts; if it is not held, the intent is
        // dropped without any message.
        if (ActivityCompat.checkSelfPermission(this, android.Manifest.permission.CALL_PHONE) == PackageManager.PERMISSION_GRANTED) {
            startActivity(intent);
        }

    }

    /**
     * 获取应用程序版本名称信息
     *
     * @param context
     * @return 当前应用的版本名称
     */
    public static String getAppVersionName(Context context) {
        // This initial value is what the method returns when the package lookup throws, because
        // the empty catch leaves it unchanged.
        String versionName = "";
        try {
            PackageManager pm = context.getPackageManager();
            PackageInfo pi = pm.getPackageInfo(context.getPackageName(), 0);
            versionName = pi.versionName;
            versioncode = pi.versionCode;
            // A missing or empty version name also gives an empty string rather than null.
            if (versionName == null || versionName.length() <= 0) {
                return "";
            }
        } catch (Exception e) {

        }
        return versionName;
    }
}
