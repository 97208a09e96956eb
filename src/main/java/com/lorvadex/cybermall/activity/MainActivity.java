/*
 * Hosts five tabbed fragments inside flContainer and keeps a count badge and the device location
 * up to date. initData recovers existing tab fragments by tag and checks the home button. That
 * check drives onCheckedChanged, which hides every known fragment and then adds or shows the
 * chosen one in a single transaction. initView builds the location client before asking for the
 * location permission. The grant callback starts the client, and its listener saves latitude and
 * longitude to shared preferences. onResume refreshes the badge from the BaseMothod goods count,
 * and the back key sends the task to the background instead of closing the screen.
 */
package com.lorvadex.cybermall.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.FragmentTransaction;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.InjectView;

import com.baidu.location.BDAbstractLocationListener;
import com.baidu.location.BDLocation;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.lorvadex.cybermall.R;
import com.lorvadex.cybermall.base.BaseActivity;
import com.lorvadex.cybermall.baseMothod.BaseMothod;
import com.lorvadex.cybermall.fragment.classify.ClassifyFragment;
import com.lorvadex.cybermall.fragment.crowdFunding.CrowdFundingFragment;
import com.lorvadex.cybermall.fragment.home.HomeFragment;
import com.lorvadex.cybermall.fragment.mainShopCar.ShoppingCarFragment;
import com.lorvadex.cybermall.fragment.mine.MineFragment;
import com.lorvadex.cybermall.utils.PermissionUtils;
import com.menhoo.menhoolibrary.netstatus.NetUtils;
import com.menhoo.menhoolibrary.util.LogUtils;
import com.menhoo.menhoolibrary.util.SharePreferHelper;

/***
 * 主界面.含有底部5个按钮
 *
 */
public class MainActivity extends BaseActivity implements RadioGroup.OnCheckedChangeListener{

    @InjectView(R.id.fl_container)
    FrameLayout flContainer;
    @InjectView(R.id.rb_main_home)
    RadioButton rbMainHome;
    @InjectView(R.id.rb_main_deal)
    RadioButton rbMainDeal;
    @InjectView(R.id.rb_main_account_cheacking)
    RadioButton rbMainAccountCheacking;
    @InjectView(R.id.rb_main_monitoring)
    RadioButton rbMainMonitoring;
    @InjectView(R.id.rg_main_tab)
    RadioGroup rgMainTab;
    @InjectView(R.id.rb_main_crowd_funding)
    RadioButton rbMainCrowdFunding;
    @InjectView(R.id.tv_point_num)
    TextView tvPointNum;
    @InjectView(R.id.ll_point)
    RelativeLayout llPoint;
    @InjectView(R.id.rl_container)
    RelativeLayout rlContainer;
    /**
     * Each tab's fragment is created on its first selection and kept afterwards. Null means that
     * tab has not been added to flContainer yet, which both onCheckedChanged and hideAllFragment
     * rely on.
     */
    private HomeFragment homeFragment;
    private ClassifyFragment classifyFragment;
    private CrowdFundingFragment crowdFundingFragment;
    private ShoppingCarFragment shoppingCarFragment;
    private MineFragment mineFragment;
    /**
     * Holds only the transaction begun by the latest onCheckedChanged call; a new one replaces it
     * on every tab change.
     */
    private FragmentTransaction transaction;
    /**
     * Request code 1, which onActivityResult matches before forwarding a successful result to
     * homeFragment.
     */
    private int SHOPCODE=1;
    private LocationClient mLocationClient;//百度地图定位

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_main;
    }


    @Override
    public void initPresenter() {

    }

    @Override
    public void initView() {
        setBaiDuLocation();
        PermissionUtils.requestPermission(this, PermissionUtils.CODE_LOCATION, mPermissionGrant);
    }

    @Override
    public void initData() {
        // After a recreation the fragment manager has put back the tabs it had, so the fields take
        // them up again and onCheckedChanged hides and shows those instead of adding new ones.
        homeFragment = (HomeFragment) getSupportFragmentManager().findFragmentByTag("homeFragment");
        classifyFragment = (ClassifyFragment) getSupportFragmentManager().findFragmentByTag("classifyFragment");
        crowdFundingFragment = (CrowdFundingFragment) getSupportFragmentManager().findFragmentByTag("crowdFundingFragment");
        shoppingCarFragment = (ShoppingCarFragment) getSupportFragmentManager().findFragmentByTag("shoppingCarFragment");
        mineFragment = (MineFragment) getSupportFragmentManager().findFragmentByTag("mineFragment");
        // The listener must be attached before the home button is checked, because that check is
        // what fires onCheckedChanged and puts the first fragment on screen.
        rgMainTab.setOnCheckedChangeListener(this);
        rbMainHome.setChecked(true);
    }

    private void setBaiDuLocation() {
        // The client is built and configured here but not started; mPermissionGrant calls start
        // once the location permission is granted.
        mLocationClient = new LocationClient(getApplicationContext());
        mLocationClient.registerLocationListener(new BDAbstractLocationListener() {
            @Override
            public void onReceiveLocation(BDLocation bdLocation) {
                double latitude = bdLocation.getLatitude();
                double longitude = bdLocation.getLongitude();
                // Only a network-based fix is stored and stops the client. Any other location
                // type, such as a GPS fix or a failed result, is ignored and updates keep
                // arriving. The coordinates read above are used only inside this branch.
                if (bdLocation.getLocType() == BDLocation.TypeNetWorkLocation) {
                    //表示定位成功
                    SharePreferHelper.setStringValues("latitude", String.valueOf(latitude));
                    SharePreferHelper.setStringValues("longitude", String.valueOf(longitude));
                    //关闭定位
                    mLocationClient.stop();
                }
            }
        });
        LocationClientOption option = new LocationClientOption();
        option.setLocationMode(LocationClientOption.LocationMode.Hight_Accuracy);
        option.setCoorType("gcj02");//返回经纬度
        option.setOpenGps(true);
        option.setIgnoreKillProcess(false);  //是否停止扫描，stop时是否杀死服务
        option.setEnableSimulateGps(false);   //是否进行虚拟gps过滤
        mLocationClient.setLocOption(option);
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
        LogUtils.e("网络异常");
    }

    @Override
    protected void onNetworkConnected(NetUtils.NetType type) {

    }

    @Override
    public void onCheckedChanged(RadioGroup radioGroup, int checkedId) {
        // Hiding everything first and then adding or showing one fragment in the same transaction
        // leaves at most one tab visible after commit. The tags given to add are the ones initData
        // looks up, so the two must stay in step.
        transaction = getSupportFragmentManager().beginTransaction();
        hideAllFragment(transaction);
        switch (checkedId){
            case R.id.rb_main_home:
                // On the first visit to a tab the fragment is created and added with its tag.
                // Later visits only show the instance that hideAllFragment just hid.
                if (null == homeFragment) {
                    homeFragment = new HomeFragment();
                    transaction.add(R.id.fl_container, homeFragment,"homeFragment");
                }else{
                    transaction.show(homeFragment);
                }
                Log.e("tab切换", "首页");
                break;
            case R.id.rb_main_deal:
                if (null == classifyFragment) {
                    classifyFragment = new ClassifyFragment();
                    transaction.add(R.id.fl_container, classifyFragment,"classifyFragment");
                }else{
                    transaction.show(classifyFragment) ;
                }
                Log.e("tab切换", "交易");
                break;

            case R.id.rb_main_crowd_funding:
                if (null == crowdFundingFragment) {
                    crowdFundingFragment = new CrowdFundingFragment();
                    transaction.add(R.id.fl_container, crowdFundingFragment,"crowdFundingFragment");
                }else{
                    transaction.show(crowdFundingFragment) ;
                }
                Log.e("tab切换", "交易");
                break;
            case R.id.rb_main_account_cheacking:
                LogUtils.e("购物车点击");
                if (null == shoppingCarFragment) {
                    shoppingCarFragment = new ShoppingCarFragment();
                    transaction.add(R.id.fl_container, shoppingCarFragment,"shoppingCarFragment");
                }else{
                    transaction.show(shoppingCarFragment) ;
                }
                Log.e("tab切换", "对账");
                break;
            case R.id.rb_main_monitoring:
                if (null == mineFragment) {
                    mineFragment = new MineFragment();
                    transaction.add(R.id.fl_container, mineFragment,"mineFragment");
                }else{
                    transaction.show(mineFragment) ;
                }
                Log.e("tab切换", "监控");
                break;

        }
        transaction.commit();
    }

    /**
     * 隐藏所有fragment
     */
    public void hideAllFragment(FragmentTransaction transaction) {
        // Only fragments that already exist can be hidden. If none were recovered in initData, the
        // first call hides nothing.
        if (null != homeFragment) {
            transaction.hide(homeFragment);
        }
        if (null != classifyFragment) {
            transaction.hide(classifyFragment);
        }
        if (null != crowdFundingFragment) {
            transaction.hide(crowdFundingFragment);
        }
        if (null != shoppingCarFragment) {
            transaction.hide(shoppingCarFragment);
        }
        if (null != mineFragment) {
            transaction.hide(mineFragment);
        }

    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Returning true for the back key marks it handled, so the default back handling does not
        // run. The task moves to the background while this activity stays alive. Other keys fall
        // through to the superclass.
        boolean result = false;
        switch(keyCode) {
            case KeyEvent.KEYCODE_BACK:
                //moveTaskToBack返回桌面
                moveTaskToBack(false);
                result = true;
                break;
            default:
                result = super.onKeyDown(keyCode, event);
        }
        return result;
    }

    @Override
    public void onBackPressed() {
        moveTaskToBack(false);
        super.onBackPressed();
    }


    @Override
    protected void onResume() {
        super.onResume();
        addShopNum();
    }

    /**
     * 设置购物车数量
     */
    public void addShopNum() {

        int num = BaseMothod.getInstance().getGoodsNum();
        LogUtils.e("购物车数量："+num);
        // Zero or negative counts hide the badge. Positive counts are shown, with text capped at
        // 99: 7 shows "7", 99 shows "99", and 100 shows "99+".
        if (0>= num) {
            llPoint.setVisibility(View.GONE);
        } else {
            llPoint.setVisibility(View.VISIBLE);
            if (num > 99) {
                tvPointNum.setText("99+");
            } else {
                tvPointNum.setText(String.valueOf(num));
            }
        }
    }

    /**
     * 由Fragment调用
     */
    public void showMain() {
        // Checking the button goes through the group's listener, so onCheckedChanged performs the
        // fragment switch; callers need do nothing else.
        rbMainHome.setChecked(true);
    }

    /**
     * 由Fragment调用
     */
    public void showCF() {
        // Takes the same path as showMain, selecting the crowd-funding tab.
        rbMainCrowdFunding.setChecked(true);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only successful results for SHOPCODE reach homeFragment, which receives the activity's
        // request code unchanged.
        if (resultCode == RESULT_OK && requestCode == SHOPCODE) {
            homeFragment.onActivityResult(requestCode, resultCode, data);
        }
    }

    /**
     * 权限获取
     */
    private PermissionUtils.PermissionGrant mPermissionGrant = new PermissionUtils.PermissionGrant() {
        @Override
        public void onPermissionGranted(int requestCode) {
            // Grants for any other request code are ignored.
            switch (requestCode) {
                // CODE_LOCATION starts location updates and needs mLocationClient already built
                // by setBaiDuLocation.
                case PermissionUtils.CODE_LOCATION:
                    //获取定位信息
                    mLocationClient.start();
                    break;
            }
        }
    };

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        Log.e("权限申请", "权限：onRequestPermissionsResult"+grantResults);
        // Passes the result along with the same mPermissionGrant used in initView, so a granted
        // location request ends in mLocationClient.start.
        PermissionUtils.requestPermissionsResult(this, requestCode, permissions, grantResults, mPermissionGrant);
    }
}
