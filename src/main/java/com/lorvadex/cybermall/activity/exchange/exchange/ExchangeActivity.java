/*
 * Entry screen for exchanging goods. It sets the title and a scan icon, registers itself as a
 * special activity in BaseAppManager, and creates an ExchangePresenter, which requests the
 * gift-pack list at once. The exchange button and the right-hand scan icon both request camera
 * permission through PermissionUtils. When permission is granted, whether at once or later in
 * onRequestPermissionsResult, the shared permissionGrant callback opens ScanActivity. The
 * presenter reports back through IExchange; an empty list or a non-zero server code brings up the
 * empty layout.
 */
package com.lorvadex.cybermall.activity.exchange.exchange;

import android.support.annotation.NonNull;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.InjectView;

import com.lorvadex.cybermall.R;
import com.lorvadex.cybermall.activity.exchange.ScanActivity;
import com.lorvadex.cybermall.base.BaseActivity;
import com.lorvadex.cybermall.utils.PermissionUtils;
import com.menhoo.menhoolibrary.base.BaseAppManager;
import com.menhoo.menhoolibrary.netstatus.NetUtils;

public class ExchangeActivity extends BaseActivity implements View.OnClickListener, IExchange {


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
    @InjectView(R.id.tv_exchange)
    TextView tvExchange;

    /**
     * Created in initPresenter with this activity as its IExchange view. Its constructor starts
     * the network request.
     */
    private ExchangePresenter presenter;

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_exchange;
    }



    @Override
    public void initPresenter() {
        presenter = new ExchangePresenter(this);

    }

    @Override
    public void initView() {
        tvTitle.setText("南北易货");
        ivRight.setImageResource(R.mipmap.scan);

        tvExchange.setOnClickListener(this);

    }

    @Override
    public void initData() {
        // Adds this screen to BaseAppManager's special list. ExchangeSuccessActivity clears that
        // list on each of its exits.
        BaseAppManager.getInstance().addSpecialActivity(this);

        llLeft.setOnClickListener(this);
        llRight.setOnClickListener(this);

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
        // The exchange button and the scan icon share one path: both need the camera, and both
        // lead to ScanActivity.
        switch (view.getId()){
            case R.id.ll_left:
                finish();
                break;
            case R.id.tv_exchange:
                PermissionUtils.requestPermission(ExchangeActivity.this,PermissionUtils.CODE_CAMERA,permissionGrant);
                break;
            case R.id.ll_right:
                PermissionUtils.requestPermission(ExchangeActivity.this,PermissionUtils.CODE_CAMERA,permissionGrant);

                break;
        }
    }

    /**
     * One callback serves both the direct request and the result handler below, so a grant
     * arriving either way opens the scan screen.
     */
    PermissionUtils.PermissionGrant permissionGrant = new PermissionUtils.PermissionGrant() {
        @Override
        public void onPermissionGranted(int requestCode) {
            readyGo(ScanActivity.class);
        }
    };

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        // The system's result is handed to PermissionUtils together with permissionGrant, so a
        // grant that arrives here also reaches ScanActivity.
        PermissionUtils.requestPermissionsResult(ExchangeActivity.this,requestCode,permissions,grantResults,permissionGrant);
    }

    @Override
    public void showExchangeGoodsList(ExchangeAdapter adapter) {
    }

    @Override
    public void showEmptyLayout() {
        // Called by the presenter when the list is empty or the code is not 0. It shows a "no gift
        // packs to exchange" message with the empty-search image.
        showEmpty("没有可兑换的礼包~", R.mipmap.empty_search, "",null);
    }


}
