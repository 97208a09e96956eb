/*
 * Shows a message screen with three tabbed pages. A PagerSlidingTabStrip is linked to a ViewPager
 * whose adapter serves three news fragments and their titles from two index-aligned lists.
 * initView sets the title and makes the left area close the screen. initData builds the lists,
 * styles the strip, links strip and pager, and selects the remembered page.
 */
package com.lorvadex.cybermall.activity;

import android.graphics.Color;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.InjectView;

import com.lorvadex.cybermall.R;
import com.lorvadex.cybermall.base.BaseActivity;
import com.lorvadex.cybermall.base.BaseFragment;
import com.lorvadex.cybermall.fragment.news.NewsOneFragment;
import com.lorvadex.cybermall.fragment.news.NewsThreeFragment;
import com.lorvadex.cybermall.fragment.news.NewsTwoFragment;
import com.lorvadex.cybermall.view.PagerSlidingTabStrip;
import com.menhoo.menhoolibrary.netstatus.NetUtils;
import com.menhoo.menhoolibrary.util.UIUtils;

import java.util.ArrayList;
import java.util.List;

/***
 * 消息界面
 *
 */

public class NewsActivity extends BaseActivity implements View.OnClickListener {

    @InjectView(R.id.ll_left)
    LinearLayout llLeft;
    @InjectView(R.id.tv_title)
    TextView tvTitle;
    @InjectView(R.id.pagerSlidingTabStrip)
    PagerSlidingTabStrip pagerSlidingTabStrip;
    @InjectView(R.id.viewpager)
    ViewPager mViewPager;
    /**
     * Shared by reference with MyFragmentPagerAdapter, so its order is the page order. It is
     * cleared before each rebuild so that repeated setup does not append duplicates.
     */
    private List<BaseFragment> fragmentList = new ArrayList<>();
    /**
     * Index of the last page selected through the tab strip. It starts at 0, so the first build
     * opens the first tab.
     */
    private int viewPagerPage = 0;


    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_news;
    }

    @Override
    public void initPresenter() {

    }

    @Override
    public void initView() {
        tvTitle.setText("消息中心");
        llLeft.setOnClickListener(this);
    }

    @Override
    public void initData() {
        setPagerSlidingTab();
    }

    private void setPagerSlidingTab() {

        fragmentList.clear();
        NewsOneFragment newsOneFragment = new NewsOneFragment();
        fragmentList.add(newsOneFragment);

        NewsTwoFragment newsTwoFragment = new NewsTwoFragment();
        fragmentList.add(newsTwoFragment);

        NewsThreeFragment newsThreeFragment = new NewsThreeFragment();
        fragmentList.add(newsThreeFragment);
        // Titles must be added in the same order as fragmentList: position i shows titleList[i]
        // over fragmentList[i].
        List<String> titleList = new ArrayList<>();
        titleList.clear();
        titleList.add("优惠活动");
        titleList.add("账单订单");
        titleList.add("其他公告");

        pagerSlidingTabStrip.setTextColor(Color.parseColor("#000000"));
        pagerSlidingTabStrip.setSelectedTextColor(Color.parseColor("#f26c18"));
        pagerSlidingTabStrip.setIndicatorColor(Color.parseColor("#f26c18"));
        // Sizes are converted from dp to pixels before they are handed to the strip.
        pagerSlidingTabStrip.setTextSize(UIUtils.dip2px(16));
        pagerSlidingTabStrip.setSelectedTextSize(UIUtils.dip2px(16));
        pagerSlidingTabStrip.setIndicatorHeight(UIUtils.dip2px(2));
        mViewPager.setAdapter(new MyFragmentPagerAdapter(getSupportFragmentManager(),fragmentList,titleList));
        // Keeps one page on each side of the current one alive, so while the middle tab is shown
        // all three pages are retained.
        mViewPager.setOffscreenPageLimit(1);
        pagerSlidingTabStrip.setViewPager(mViewPager);
        pagerSlidingTabStrip.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                viewPagerPage = position;
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        mViewPager.setCurrentItem(viewPagerPage);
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
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.ll_left:
                finish();
                break;
        }
    }

    public class MyFragmentPagerAdapter extends FragmentPagerAdapter {
        private List<Fragment> fragmentList;
        private List<String> titleList;

        /**
         * Takes a raw List so that the activity's List<BaseFragment> can be passed where a
         * List<Fragment> is stored. The reference is kept, not copied.
         */
        public MyFragmentPagerAdapter(FragmentManager fm, List fragmentList, List<String> titleList) {
            super(fm);
            this.fragmentList = fragmentList;
            this.titleList = titleList;
        }

        @Override
        public Fragment getItem(int i) {
            return fragmentList.get(i);
        }

        @Override
        public int getCount() {
            return fragmentList.size();
        }

        @Override
        public CharSequence getPageTitle(int position) {
            // A missing title becomes empty text: with three titles, position 3 yields "" instead
            // of throwing.
            return titleList.size() > position ? titleList.get(position) : "";
        }

        public List<String> getTitleList() {
            return titleList;
        }
    }
}
