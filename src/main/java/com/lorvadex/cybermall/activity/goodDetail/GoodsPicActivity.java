/*
 * Full-screen viewer for a list of image URLs that opens at a given index. initView reads the
 * picList URLs and the start position from the launching intent's extras. initData then sets a
 * pager adapter that builds one zoomable PhotoView per URL, moves to the start page and links the
 * dot indicator to the pager. initView must run before initData, because the adapter reads
 * imgList. Tapping the pager or an image closes the screen with a fade.
 */
package com.lorvadex.cybermall.activity.goodDetail;

import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;

import butterknife.InjectView;

import com.bumptech.glide.Glide;
import com.lorvadex.cybermall.R;
import com.lorvadex.cybermall.base.BaseActivity;
import com.lorvadex.cybermall.view.CirclePageIndicator;
import com.lorvadex.cybermall.view.HackyViewPager;
import com.menhoo.menhoolibrary.netstatus.NetUtils;
import com.menhoo.menhoolibrary.util.LogUtils;

import java.util.ArrayList;

import uk.co.senab.photoview.PhotoView;
import uk.co.senab.photoview.PhotoViewAttacher;

/**
 * 商品详情图界面
 */
public class GoodsPicActivity extends BaseActivity {


    @InjectView(R.id.viewpager)
    HackyViewPager viewpager;

    private ArrayList<String> imgList;
    private int position = 0;
    @InjectView(R.id.circleIndicator)
    CirclePageIndicator circleIndicator;

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_good_pic;
    }

    @Override
    public void initPresenter() {

    }

    @Override
    public void initView() {
        // The intent must carry extras; the position falls back to 0 when it is not given.
        position = getIntent().getExtras().getInt("position", 0);
        // This list must be non-null, because getCount calls size on it directly.
        imgList = getIntent().getExtras().getStringArrayList("picList");
        LogUtils.e("position:" + position);
    }

    @Override
    public void initData() {
        viewpager.setAdapter(new SamplePagerAdapter());
        // This comes after setAdapter because the pager has no pages before it has an adapter. For
        // example, position 2 with five URLs opens on the third image.
        viewpager.setCurrentItem(position);
        // The indicator is linked only after the adapter is set, so it can read the page count
        // from the pager.
        circleIndicator.setViewPager(viewpager);
        viewpager.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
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

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // The fade transition is applied right after super.onBackPressed finishes the activity.
        overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
    }

    class SamplePagerAdapter extends PagerAdapter {
        @Override
        public int getCount() {
            return imgList.size();
        }

        @Override
        public View instantiateItem(ViewGroup container, int position) {
            PhotoView photoView = new PhotoView(container.getContext());
            // If Glide fails to load the URL, the loading mipmap is shown instead.
            Glide.with(GoodsPicActivity.this).load(imgList.get(position)).error(R.mipmap.loading).into(photoView);
            // The page's PhotoView takes the touches, so a tap on it closes the screen itself.
            photoView.setOnViewTapListener(new PhotoViewAttacher.OnViewTapListener() {
                @Override
                public void onViewTap(View view, float x, float y) {
                    onBackPressed();
                }
            });
            // Now just add PhotoView to ViewPager and return it
            container.addView(photoView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);

            return photoView;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            // This removes the same view that instantiateItem added, which is also the object it
            // returned for this page.
            container.removeView((View) object);
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            // instantiateItem returns the PhotoView itself as the page key, so a plain identity
            // check matches a page to its view.
            return view == object;
        }

    }
}
