/*
 * Shows a three-page intro guide. initData fills viewList with three pages built from one layout,
 * each with its own image. It hands them to a ViewPager through an inner adapter and moves a
 * three-dot indicator as pages change. Only the last page shows a confirm button, which leads on
 * to MainActivity.
 */
package com.lorvadex.cybermall.activity.splash;

import android.os.Bundle;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.InjectView;

import com.lorvadex.cybermall.R;
import com.lorvadex.cybermall.activity.MainActivity;
import com.lorvadex.cybermall.base.BaseActivity;
import com.menhoo.menhoolibrary.netstatus.NetUtils;

import java.util.ArrayList;
import java.util.List;

public class NavigationActivity extends BaseActivity {

    private List<View> viewList = new ArrayList<>();
    @InjectView(R.id.tv1)
    TextView tv1;
    @InjectView(R.id.tv2)
    TextView tv2;
    @InjectView(R.id.tv3)
    TextView tv3;
    @InjectView(R.id.viewpager)
    ViewPager mViewpager;

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_navigation;
    }

    @Override
    public void initPresenter() {

    }

    @Override
    public void initView() {

    }

    @Override
    protected void getBundleExtras(Bundle extras) {

    }

    @Override
    public void initData() {
        initViewPager();

    }

    private void initViewPager() {
        LayoutInflater inflater = getLayoutInflater();
        inflater = LayoutInflater.from(this);
        View view1 = inflater.inflate(R.layout.viewpager_pager, null);
        View view2 = inflater.inflate(R.layout.viewpager_pager, null);
        View view3 = inflater.inflate(R.layout.viewpager_pager, null);
        ImageView iv1 = (ImageView) view1.findViewById(R.id.iv);
        ImageView iv2 = (ImageView) view2.findViewById(R.id.iv);
        ImageView iv3 = (ImageView) view3.findViewById(R.id.iv);
        // Only the third page's confirm button is made visible; on the first two pages it keeps
        // whatever visibility viewpager_pager gives it.
        TextView tv_confim = (TextView) view3.findViewById(R.id.tv_confim);
        tv_confim.setVisibility(View.VISIBLE);

        iv1.setImageResource(R.mipmap.ad01);
        iv2.setImageResource(R.mipmap.ad02);
        iv3.setImageResource(R.mipmap.ad03);

        viewList.add(view1);
        viewList.add(view2);
        viewList.add(view3);

        // Set after viewList is filled, so getCount returns 3 from the pager's first query.
        mViewpager.setAdapter(new MypagerAdapter());
        mViewpager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // The listener is registered after setAdapter, so the dot row is first updated on
                // a page change. Until then it shows whatever the layout sets.
                setPointSelect(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

        tv_confim.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                readyGoThenKill(MainActivity.class);
            }
        });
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


    /**
     * Clears all three dots to point_fff, then marks the dot for the given page with point_666.
     * For example, position 1 gives tv2 point_666 and leaves tv1 and tv3 on point_fff. A position
     * outside 0 to 2 leaves every dot cleared.
     */
    private void setPointSelect(int position) {
        tv1.setBackgroundResource(R.drawable.point_fff);
        tv2.setBackgroundResource(R.drawable.point_fff);
        tv3.setBackgroundResource(R.drawable.point_fff);
        switch (position) {
            case 0: {
                tv1.setBackgroundResource(R.drawable.point_666);
                break;
            }
            case 1: {
                tv2.setBackgroundResource(R.drawable.point_666);
                break;
            }
            case 2: {
                tv3.setBackgroundResource(R.drawable.point_666);
                break;
            }
        }
    }

    /**
     * Serves the prebuilt views as the pages themselves, so each view is also its own page key;
     * that is why isViewFromObject compares by identity.
     */
    private class MypagerAdapter extends PagerAdapter {

        @Override
        public int getCount() {
            return viewList.size();
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            // The same view object is added and returned as the key, so destroyItem can remove it
            // by position and a later instantiateItem can add it again.
            container.addView(viewList.get(position));
            return viewList.get(position);
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView(viewList.get(position));
        }

    }

}
