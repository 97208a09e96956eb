/*
 * Runs the home screen: a two-page pager with tabs, plus search, message and shop-picker buttons.
 * initData restores the last shown page from the "isTodayPage" preference, starts getShop, wires
 * the clicks and then builds the pager. The current shop code is shared state. getShop, the
 * picker's result and onHiddenChanged each update shopCode, the shop label and the
 * "ShopCode"/"ShopName" preferences, and pass the code to the second page through setShop.
 * onHiddenChanged saves the page when hidden and reapplies the stored page and shop when shown.
 */
package com.lorvadex.cybermall.fragment.home;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.InjectView;

import com.lorvadex.cybermall.R;
import com.lorvadex.cybermall.activity.NewsActivity;
import com.lorvadex.cybermall.activity.login.login.LoginActivity;
import com.lorvadex.cybermall.activity.search.SearchActivity;
import com.lorvadex.cybermall.activity.shop.ShopActivity;
import com.lorvadex.cybermall.base.BaseFragment;
import com.lorvadex.cybermall.bean.GetShopBean;
import com.lorvadex.cybermall.fragment.home.morrowGet.MorrowGetFragment;
import com.lorvadex.cybermall.fragment.home.todayGet.TodayGetFragment;
import com.lorvadex.cybermall.http.MyHttp;
import com.lorvadex.cybermall.view.PagerSlidingTabStrip;
import com.menhoo.menhoolibrary.http.BaseCallback;
import com.menhoo.menhoolibrary.http.OkHttpHelper;
import com.menhoo.menhoolibrary.util.LogUtils;
import com.menhoo.menhoolibrary.util.SharePreferHelper;
import com.menhoo.menhoolibrary.util.UIUtils;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Request;
import okhttp3.Response;

public class HomeFragment extends BaseFragment implements View.OnClickListener{

    @InjectView(R.id.pagerSlidingTabStrip)
    PagerSlidingTabStrip pagerSlidingTabStrip;
    @InjectView(R.id.ll_serch)
    LinearLayout llSerch;
    @InjectView(R.id.ll_message)
    LinearLayout llMessage;
    @InjectView(R.id.viewpager)
    ViewPager mViewPager;
    @InjectView(R.id.ll_shop)
    LinearLayout ll_shop;
    @InjectView(R.id.tv_shop)
    TextView tvShop;

    /**
     * Holds the two page fragments in page order; the adapter shares this very list.
     */
    private List<BaseFragment> fragmentList = new ArrayList<BaseFragment>();
    /**
     * Index of the selected page, either 0 or 1. onPageSelected keeps it current, and
     * onHiddenChanged saves it when the fragment is hidden.
     */
    private int viewPagerPage = 0;
    private TodayGetFragment todayGetFragment;
    /**
     * The second page, and the only one that receives the shop code. It stays null until
     * setViewPagerAndPagerSlidingTabStrip runs.
     */
    private MorrowGetFragment morrowGetFragment;
    private OkHttpHelper okHttpHelper = OkHttpHelper.getInstance();
    private List<GetShopBean.DataBean> shopList = new ArrayList();
    /**
     * Request code for the shop picker, matched again in onActivityResult.
     */
    private int SHOPCODE = 1;
    /**
     * Org code of the current shop. It stays empty until getShop, the picker or a stored value
     * sets it.
     */
    private String shopCode = "";

    @Override
    public View initView() {
        view = View.inflate(UIUtils.getContext(), R.layout.fragment_home, null);
        return view;
    }

    @Override
    protected View getLoadingTargetView() {
        return null;
    }

    @Override
    public void initData() {
        // A missing preference counts as true, so a first run opens page 0.
        boolean isTodayPage = SharePreferHelper.getBooleanValues("isTodayPage",true);
        if (isTodayPage){
            viewPagerPage = 0;
        }else {
            viewPagerPage = 1;
        }
        // getShop starts before morrowGetFragment is assigned below, so its success handler checks
        // that field for null before passing the shop on.
        getShop();
        llSerch.setOnClickListener(this);
        llMessage.setOnClickListener(this);
        ll_shop.setOnClickListener(this);
        setViewPagerAndPagerSlidingTabStrip();
    }

    private void setViewPagerAndPagerSlidingTabStrip(){
        // Emptying the list first keeps a second call from adding both pages again.
        fragmentList.clear();
        // Tabs that this fragment's manager put back (under the pager adapter's tags) are taken up
        // again, since the adapter attaches those and never the new ones.
        todayGetFragment = (TodayGetFragment) getChildFragmentManager().findFragmentByTag("android:switcher:" + R.id.viewpager + ":0");
        if (todayGetFragment == null) {
            todayGetFragment = new TodayGetFragment();
        }
        fragmentList.add(todayGetFragment);
        morrowGetFragment = (MorrowGetFragment) getChildFragmentManager().findFragmentByTag("android:switcher:" + R.id.viewpager + ":1");
        if (morrowGetFragment == null) {
            morrowGetFragment = new MorrowGetFragment();
        }
        fragmentList.add(morrowGetFragment);

        // Titles match fragmentList by index: the first title goes to the first page and the
        // second to the second.
        List<String> titleList = new ArrayList<String>();
        titleList.clear();
        titleList.add("配送");
        titleList.add("自提");

        pagerSlidingTabStrip.setTextColor(Color.parseColor("#000000"));
        pagerSlidingTabStrip.setSelectedTextColor(Color.parseColor("#f26c18"));
        pagerSlidingTabStrip.setIndicatorColor(Color.parseColor("#f26c18"));
        pagerSlidingTabStrip.setTextSize(UIUtils.dip2px(14));
        pagerSlidingTabStrip.setSelectedTextSize(UIUtils.dip2px(14));
        pagerSlidingTabStrip.setIndicatorHeight(UIUtils.dip2px(2));

        // The adapter keeps fragmentList itself, not a copy, so clearing it above also empties the
        // adapter's list. The tabs live in this fragment's own manager, so a new home fragment
        // never takes an earlier one's tabs.
        mViewPager.setAdapter(new MyFragmentPagerAdapter(getChildFragmentManager(), fragmentList, titleList));
        // With only two pages, a limit of 1 keeps the unselected page alive too, so switching tabs
        // rebuilds neither one.
        mViewPager.setOffscreenPageLimit(1);
        pagerSlidingTabStrip.setViewPager(mViewPager);
        pagerSlidingTabStrip.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Only the second page uses a shop, so the shop picker shows on page 1 and is
                // hidden on page 0.
                if (position == 1){
                    ll_shop.setVisibility(View.VISIBLE);
                }else {
                    ll_shop.setVisibility(View.GONE);
                }
                LogUtils.e("页数："+position);
                // Kept so that onHiddenChanged can save which page was chosen.
                viewPagerPage = position;
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        // Applied last, after the adapter and tab strip are set up, to reopen the page that
        // initData read.
        mViewPager.setCurrentItem(viewPagerPage);
    }

    @Override
    public View getRootView() {
        return null;
    }

    /**
     * Serves the shared fragment list and titles. Its page count is the list's size, so the count
     * follows fragmentList.
     */
    public class MyFragmentPagerAdapter extends FragmentPagerAdapter {

        private List<Fragment> fragmentList = null;
        private List<String> titleList = null;

        public List<String> getTitleList() {
            return titleList;
        }
        /**
         * fragmentList is a raw List, taken as a list of Fragment and stored without copying.
         */
        public MyFragmentPagerAdapter(FragmentManager fm, List fragmentList, List<String> titleList) {
            super(fm);
            this.fragmentList = fragmentList;
            this.titleList = titleList;
        }

        @Override
        public Fragment getItem(int position) {
            return fragmentList.get(position);
        }

        @Override
        public int getCount() {
            return fragmentList.size();
        }

        @Override
        public CharSequence getPageTitle(int position) {
            // A page without a title gets an empty string instead of an index error.
            return titleList.size() > position ? titleList.get(position) : "";
        }
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.ll_serch:
                startActivity(new Intent(getActivity(), SearchActivity.class));
                break;
            case R.id.ll_message:
                //判断有无登录
                boolean isLogin = SharePreferHelper.getBooleanValues("isLogin",false);
                // A missing login flag counts as logged out, so the user is sent to the login
                // screen first.
                if (!isLogin){
                    startActivity(new Intent(getActivity(), LoginActivity.class));
                }else {
                    startActivity(new Intent(getActivity(), NewsActivity.class));
                }
                break;
            case R.id.ll_shop:
                // The picker gets the current shop code under "orgCode", which is empty if no shop
                // is known yet. Its answer comes back to onActivityResult under request code
                // SHOPCODE.
                Bundle bundle = new Bundle();
                bundle.putString("orgCode",shopCode);
                Intent intent = new Intent(getActivity(), ShopActivity.class);
                intent.putExtras(bundle);
                startActivityForResult(intent,SHOPCODE);
                break;
        }
    }

    /**
     * 获取店铺数据
     */
    public void getShop(){
        // Missing coordinates become empty strings, and both values are appended to the query as
        // they are.
        String longitude = SharePreferHelper.getStrValues("longitude","");
        String latitude = SharePreferHelper.getStrValues("latitude","");
        String url = MyHttp.getShopUrl+"?longitude="+longitude+"&latitude="+latitude;
        okHttpHelper.get(url, new BaseCallback<GetShopBean>() {
            @Override
            public void onRequestBefore(Request request) {

            }

            // When the request fails, the second page is told on the main thread that there is no
            // shop.
            @Override
            public void onFailure(Request request, IOException e) {
                UIUtils.runInMainThread(new Runnable() {
                    @Override
                    public void run() {
                        morrowGetFragment.setShop("");
                    }
                });
            }

            @Override
            public void onSuccess(Response response, GetShopBean getShopBean) {
                // A shop is kept only when the code is 0 and the list is not empty; any other
                // answer passes an empty code to the second page.
                if (getShopBean.getCode() == 0){
                    if (getShopBean.getData() != null && getShopBean.getData().size() > 0){
                        shopList = getShopBean.getData();
                        shopCode = SharePreferHelper.getStrValues("ShopCode","");
                        String shopName = SharePreferHelper.getStrValues("ShopName","");
                        // A saved shop is kept only when both its code and name are stored;
                        // otherwise the first shop in the list is taken and saved. Example: with
                        // nothing stored and data [{orgCode "A01", orgName "North"}], the label
                        // becomes "North", shopCode becomes "A01" and both preferences are
                        // written.
                        if (TextUtils.isEmpty(shopCode) || TextUtils.isEmpty(shopName)){
                            tvShop.setText(getShopBean.getData().get(0).getOrgName());
                            shopCode = getShopBean.getData().get(0).getOrgCode();
                            SharePreferHelper.setStringValues("ShopName",getShopBean.getData().get(0).getOrgName());
                            SharePreferHelper.setStringValues("ShopCode",getShopBean.getData().get(0).getOrgCode());
                        }else {
                            tvShop.setText(shopName);
                        }
                        if (morrowGetFragment != null){
                            morrowGetFragment.setShop(shopCode);
                        }
                    }else {
                        if (morrowGetFragment != null){
                            morrowGetFragment.setShop("");
                        }
                    }
                }else {
                    if (morrowGetFragment != null){
                        morrowGetFragment.setShop("");
                    }
                }
            }

            @Override
            public void onError(Response response, int errorCode, Exception e) {
                UIUtils.runInMainThread(new Runnable() {
                    @Override
                    public void run() {
                        morrowGetFragment.setShop("");
                    }
                });
            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        LogUtils.e("onActivityResult:resultCode+"+resultCode);
        // Only a confirmed answer to the shop picker is used; a cancel leaves the shop and label
        // as they were.
        if (resultCode == Activity.RESULT_OK && requestCode == SHOPCODE){
           if (data != null && data.getExtras() != null){
               // Missing extras fall back to empty strings, which are then stored as they are.
               shopCode = data.getExtras().getString("ShopCode","");
               String ShopName = data.getExtras().getString("ShopName","");
               tvShop.setText(ShopName);
               morrowGetFragment.setShop(shopCode);
               SharePreferHelper.setStringValues("ShopCode",shopCode);
               SharePreferHelper.setStringValues("ShopName",ShopName);
           }
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Saves the selected page as a flag, true for page 0 and false for page 1. initData and
        // the shown branch below read it back.
        if (hidden){
            //隐藏
            if (viewPagerPage == 0){
                //今日达
                SharePreferHelper.setBooleanValues("isTodayPage",true);
            }else {
                //次日达
                SharePreferHelper.setBooleanValues("isTodayPage",false);
            }

        }else {
            //显示
            LogUtils.e("HomeFragment----isShow");
            // Rereads the stored page and shop so that any values changed while this fragment was
            // hidden take effect.
            boolean isTodayPage = SharePreferHelper.getBooleanValues("isTodayPage",true);
            String shopCodes = SharePreferHelper.getStrValues("ShopCode","");
            String shopNames = SharePreferHelper.getStrValues("ShopName","");
            int pagerIndex = 0;
            if (isTodayPage){
                pagerIndex = 0;
            }else {
                pagerIndex = 1;
            }
            LogUtils.e("isTodayPage:"+isTodayPage);
            // The pager moves only when the stored page differs from the current one.
            if (pagerIndex != viewPagerPage){
                viewPagerPage = pagerIndex;
                mViewPager.setCurrentItem(viewPagerPage);
            }

            // The shop is refreshed only when the stored code differs from the current one.
            // Example: a stored "B02" against a current "A01" sets the label to the stored name,
            // sets shopCode to "B02" and passes "B02" to the second page.
            if(!shopCodes.equals(shopCode)){
                tvShop.setText(shopNames);
                shopCode = shopCodes;
                morrowGetFragment.setShop(shopCode);
            }
        }
    }
}
