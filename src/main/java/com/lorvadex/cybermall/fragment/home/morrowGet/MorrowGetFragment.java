/*
 * Shows a home tab made of a banner carousel, one of three hot-column tile layouts, four entry
 * buttons and a promotion list with pull-to-refresh and load-more, with the data work done by
 * MorrowGetPreserent. initData wires the click listeners, creates the presenter unless setShop
 * already did, requests banner data, hands on any store code stored earlier and enables
 * refreshing. The presenter is given this fragment when it is built, and the interface methods
 * setBanner, showHotColumn, setPromotionAdapter, setRefreshFinish and the empty-layout pair update
 * the screen. Clicks ask the presenter for a Bundle and start the matching activity. A successful
 * add to cart plays a two-phase animation of a copy of the goods picture toward the
 * rb_main_account_cheacking button, then calls addShopNum on MainActivity.
 */
package com.lorvadex.cybermall.fragment.home.morrowGet;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.ScaleAnimation;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.InjectView;

import com.bumptech.glide.Glide;
import com.lorvadex.cybermall.R;
import com.lorvadex.cybermall.activity.Hot.HotActivity;
import com.lorvadex.cybermall.activity.MainActivity;
import com.lorvadex.cybermall.activity.card_eat.CardEatActivity;
import com.lorvadex.cybermall.activity.card_oil.CardOilActivity;
import com.lorvadex.cybermall.activity.crowdFunding.CrowdFundingActivity;
import com.lorvadex.cybermall.activity.exchange.exchange.ExchangeActivity;
import com.lorvadex.cybermall.activity.goodDetail.GoodsDetailActivity;
import com.lorvadex.cybermall.activity.hotColumn.HotColumnActivity;
import com.lorvadex.cybermall.activity.login.login.LoginActivity;
import com.lorvadex.cybermall.adapter.SaleAdapter;
import com.lorvadex.cybermall.base.BaseFragment;
import com.lorvadex.cybermall.baseMothod.BaseMothod;
import com.lorvadex.cybermall.bean.BannerBean;
import com.lorvadex.cybermall.bean.HotColumBean;
import com.lorvadex.cybermall.fragment.home.OnItemClickListener;
import com.lorvadex.cybermall.utils.HomeGlideImageLoader;
import com.lorvadex.cybermall.utils.MyUtils;
import com.lorvadex.cybermall.view.MyListView;
import com.menhoo.menhoolibrary.util.LogUtils;
import com.menhoo.menhoolibrary.util.SharePreferHelper;
import com.menhoo.menhoolibrary.util.ToastUtils;
import com.menhoo.menhoolibrary.util.UIUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadmoreListener;
import com.youth.banner.Banner;
import com.youth.banner.BannerConfig;
import com.youth.banner.Transformer;

import java.util.ArrayList;
import java.util.List;

/**
 * 次日达的fragment
 */

public class MorrowGetFragment extends BaseFragment implements IMorrowGet, OnItemClickListener, View.OnClickListener, OnRefreshLoadmoreListener {

    /**
     * The views below are filled by MorrowGetFragment$$ViewInjector.inject and nulled by its
     * reset, using the same ids as these annotations.
     */
    @InjectView(R.id.ll_empty)
    LinearLayout llEmpty;
    @InjectView(R.id.message_info)
    TextView messageInfo;
    @InjectView(R.id.banner)
    Banner banner;
    @InjectView(R.id.iv_hotcolumn_01_left)
    ImageView ivHotcolumn01Left;
    @InjectView(R.id.iv_hotcolumn_01_right)
    ImageView ivHotcolumn01Right;
    @InjectView(R.id.ll_hotcolumn_01)
    LinearLayout llHotcolumn01;
    @InjectView(R.id.iv_hotcolumn_02_left)
    ImageView ivHotcolumn02Left;
    @InjectView(R.id.iv_hotcolumn_02_righttop)
    ImageView ivHotcolumn02Righttop;
    @InjectView(R.id.iv_hotcolumn_02_rightbottom)
    ImageView ivHotcolumn02Rightbottom;
    @InjectView(R.id.ll_hotcolumn_02)
    LinearLayout llHotcolumn02;
    @InjectView(R.id.iv_hotcolumn_03_lefttop)
    ImageView ivHotcolumn03Lefttop;
    @InjectView(R.id.iv_hotcolumn_03_leftbottom)
    ImageView ivHotcolumn03Leftbottom;
    @InjectView(R.id.iv_hotcolumn_03_righttop)
    ImageView ivHotcolumn03Righttop;
    @InjectView(R.id.iv_hotcolumn_03_rightbottom)
    ImageView ivHotcolumn03Rightbottom;
    @InjectView(R.id.ll_hotcolumn_03)
    LinearLayout llHotcolumn03;
    @InjectView(R.id.classics_footer)
    ClassicsFooter classicsFooter;
    @InjectView(R.id.lv)
    MyListView lv;
    @InjectView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @InjectView(R.id.ll_nbyh)
    LinearLayout llNbyh;
    @InjectView(R.id.ll_cf)
    LinearLayout llCf;
    @InjectView(R.id.ll_jyk)
    LinearLayout llJyk;
    @InjectView(R.id.ll_fk)
    LinearLayout llFk;
    @InjectView(R.id.scrollView)
    ScrollView scrollView;
    @InjectView(R.id.tv_hotcolumn_01_left_title)
    TextView tvHotcolumn01LeftTitle;
    @InjectView(R.id.tv_hotcolumn_01_left_desc)
    TextView tvHotcolumn01LeftDesc;
    @InjectView(R.id.tv_hotcolumn_01_right_title)
    TextView tvHotcolumn01RightTitle;
    @InjectView(R.id.tv_hotcolumn_01_right_desc)
    TextView tvHotcolumn01RightDesc;
    @InjectView(R.id.tv_hotcolumn_02_left_title)
    TextView tvHotcolumn02LeftTitle;
    @InjectView(R.id.tv_hotcolumn_02_left_desc)
    TextView tvHotcolumn02LeftDesc;
    @InjectView(R.id.tv_hotcolumn_02_righttop_title)
    TextView tvHotcolumn02RighttopTitle;
    @InjectView(R.id.tv_hotcolumn_02_righttop_desc)
    TextView tvHotcolumn02RighttopDesc;
    @InjectView(R.id.tv_hotcolumn_02_rightbottom_title)
    TextView tvHotcolumn02RightbottomTitle;
    @InjectView(R.id.tv_hotcolumn_02_rightbottom_desc)
    TextView tvHotcolumn02RightbottomDesc;
    @InjectView(R.id.tv_hotcolumn_03_lefttop_title)
    TextView tvHotcolumn03LefttopTitle;
    @InjectView(R.id.tv_hotcolumn_03_lefttop_desc)
    TextView tvHotcolumn03LefttopDesc;
    @InjectView(R.id.tv_hotcolumn_03_leftbottom_title)
    TextView tvHotcolumn03LeftbottomTitle;
    @InjectView(R.id.tv_hotcolumn_03_leftbottom_desc)
    TextView tvHotcolumn03LeftbottomDesc;
    @InjectView(R.id.tv_hotcolumn_03_righttop_title)
    TextView tvHotcolumn03RighttopTitle;
    @InjectView(R.id.tv_hotcolumn_03_righttop_desc)
    TextView tvHotcolumn03RighttopDesc;
    @InjectView(R.id.tv_hotcolumn_03_rightbottom_title)
    TextView tvHotcolumn03RightbottomTitle;
    @InjectView(R.id.tv_hotcolumn_03_rightbottom_desc)
    TextView tvHotcolumn03RightbottomDesc;
    //轮播图的集合
    private List imgList = new ArrayList<>();
    /**
     * Created by whichever of initData or setShop runs first and reused after that. Every click
     * handler and refresh callback calls it without a null check, so they depend on one of those
     * two having run.
     */
    private MorrowGetPreserent presenter;
    //门店编码，页面建好前收到时先存着
    private String storeCode;

    @Override
    public View initView() {
        // Inflated with the application context and no parent, so the root element's layout params
        // in fragment_morrow are not resolved against a container.
        view = View.inflate(UIUtils.getContext(), R.layout.fragment_morrow, null);
        return view;
    }

    @Override
    protected View getLoadingTargetView() {
        return lv;
    }

    @Override
    public void initData() {
        // REFRESH_FOOTER_FINISH is static, so this text applies to every ClassicsFooter in the
        // process, not only to this fragment's footer.
        ClassicsFooter.REFRESH_FOOTER_FINISH = "正在加载...";
        LogUtils.e("次日达--initData");
        setClick();
        // setShop may already have created the presenter, so the existing one is kept rather than
        // replaced with a fresh one that lacks its earlier state.
        if (presenter == null) {
            presenter = new MorrowGetPreserent(this);
        }
        //获取轮播图片
        presenter.getBanner("1");
        // Hands on a store code that reached setShop before the views were bound; setShop skipped
        // the presenter call then because lv was null.
        if (storeCode != null) {
            presenter.setStoreCode(storeCode);
        }

        // ListView 不抢占焦点
        lv.setFocusable(false);
        // 轮播图抢占焦点
        banner.requestFocus();
        //上下拉刷新
        setRefresh();

    }

    /**
     * Both directions are enabled and routed to onRefresh and onLoadmore below. setRefreshFinish
     * is the method in this class that ends either one.
     */
    private void setRefresh() {
        refreshLayout.setEnableLoadmore(true);
        refreshLayout.setEnableRefresh(true);
        refreshLayout.setOnRefreshLoadmoreListener(this);
    }

    /**
     * The nine hot column images share this fragment's onClick, which tells them apart by view id;
     * each of the four entry layouts gets its own listener instead.
     */
    private void setClick() {
        ivHotcolumn01Left.setOnClickListener(this);
        ivHotcolumn01Right.setOnClickListener(this);
        ivHotcolumn02Left.setOnClickListener(this);
        ivHotcolumn02Righttop.setOnClickListener(this);
        ivHotcolumn02Rightbottom.setOnClickListener(this);
        ivHotcolumn03Lefttop.setOnClickListener(this);
        ivHotcolumn03Leftbottom.setOnClickListener(this);
        ivHotcolumn03Righttop.setOnClickListener(this);
        ivHotcolumn03Rightbottom.setOnClickListener(this);

        llNbyh.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The login flag is read on every click and defaults to false, so when no value is
                // stored the user is sent to LoginActivity instead.
                boolean isLogin = SharePreferHelper.getBooleanValues("isLogin", false);
                if (isLogin) {
                    startActivity(new Intent(getActivity(), ExchangeActivity.class));
                } else {
                    startActivity(new Intent(getActivity(), LoginActivity.class));
                }
            }
        });

        llCf.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                boolean isLogin = SharePreferHelper.getBooleanValues("isLogin", false);
                if (isLogin) {
                    startActivity(new Intent(getActivity(), CrowdFundingActivity.class));
                } else {
                    startActivity(new Intent(getActivity(), LoginActivity.class));
                }
            }
        });

        // Unlike llNbyh and llCf, this entry and llFk open their activity without checking the
        // login flag.
        llJyk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(getActivity(), CardOilActivity.class));
            }
        });

        llFk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getActivity(), CardEatActivity.class);
                startActivity(intent);
            }
        });
    }

    @Override
    public View getRootView() {
        return null;
    }

    @Override
    public void setBanner(List<BannerBean.DataBean> bannerList) {
        // Cleared first, so a repeated call replaces the previous images instead of adding to
        // them.
        imgList.clear();
        for (BannerBean.DataBean bean : bannerList) {
            imgList.add(MyUtils.getImageUrl(bean.getBannerUrl()));
        }
        // With an empty bannerList one entry is added, so the list passed to setImages never has
        // zero items.
        if (bannerList.size() == 0) {
            imgList.add("");
        }
        //设置样式，里面有很多种样式可以自己都看看效果
        banner.setBannerStyle(BannerConfig.CIRCLE_INDICATOR);
        //设置图片加载器
        banner.setImageLoader(new HomeGlideImageLoader());
        //设置图片网址或地址的集合
        banner.setImages(imgList);
        //设置轮播的动画效果,内含多种特效，可点入Transformer类查看
        banner.setBannerAnimation(Transformer.Default);
        //设置轮播间隔时间
        banner.isAutoPlay(true);
        // Pause between pages; with three images the carousel comes back to the first after about
        // 3 × 1500 = 4500 ms plus transition time.
        banner.setDelayTime(1500);
        //设置指示器的位置，小点点，左中右。
        banner.setIndicatorGravity(BannerConfig.CENTER);
        //以上内容都可写到构造方法中
        //必须最后调用的方法，启动轮播图。
        banner.start();

    }

    /**
     * 显示热销专栏
     *
     * @param hotTemplate 热销模板id
     * @param hotItems    热销专栏列表
     */
    @Override
    public void showHotColumn(String hotTemplate, List<HotColumBean.DataBean.HotItemsBean> hotItems) {
        // All three layouts are hidden first, so at most one is visible afterwards. An unknown
        // template, or too few items for the template, leaves all three hidden; for example
        // template "3" with only two items shows nothing.
        llHotcolumn01.setVisibility(View.GONE);
        llHotcolumn02.setVisibility(View.GONE);
        llHotcolumn03.setVisibility(View.GONE);

        switch (hotTemplate) {
            case "2":
                // Template "2" needs at least two items and uses only items 0 and 1, even when
                // more arrive.
                if (hotItems != null && hotItems.size() >= 2) {
                    llHotcolumn01.setVisibility(View.VISIBLE);
                    // Each Glide load here shows R.mipmap.loading when the image cannot be loaded,
                    // so a failed tile still displays something.
                    Glide.with(UIUtils.getContext())
                            .load(MyUtils.getImageUrl(hotItems.get(0).getHotItemHomeUrl()))
                            .error(R.mipmap.loading)
                            .into(ivHotcolumn01Left);
                    Glide.with(UIUtils.getContext())
                            .load(MyUtils.getImageUrl(hotItems.get(1).getHotItemHomeUrl()))
                            .error(R.mipmap.loading)
                            .into(ivHotcolumn01Right);
                    tvHotcolumn01LeftTitle.setText(hotItems.get(0).getHotItemName());
                    tvHotcolumn01LeftDesc.setText(hotItems.get(0).getHotItemDesc());
                    tvHotcolumn01RightTitle.setText(hotItems.get(1).getHotItemName());
                    tvHotcolumn01RightDesc.setText(hotItems.get(1).getHotItemDesc());
                }
                break;
            case "3":
                // Template "3": item 0 fills the left tile and items 1 and 2 fill the right top
                // and right bottom tiles. onClick maps these same tiles back to indices 0, 1 and
                // 2.
                if (hotItems != null && hotItems.size() >= 3) {
                    llHotcolumn02.setVisibility(View.VISIBLE);
                    Glide.with(UIUtils.getContext())
                            .load(MyUtils.getImageUrl(hotItems.get(0).getHotItemHomeUrl()))
                            .error(R.mipmap.loading)
                            .into(ivHotcolumn02Left);
                    Glide.with(UIUtils.getContext())
                            .load(MyUtils.getImageUrl(hotItems.get(1).getHotItemHomeUrl()))
                            .error(R.mipmap.loading)
                            .into(ivHotcolumn02Righttop);
                    Glide.with(UIUtils.getContext())
                            .load(MyUtils.getImageUrl(hotItems.get(2).getHotItemHomeUrl()))
                            .error(R.mipmap.loading)
                            .into(ivHotcolumn02Rightbottom);
                    tvHotcolumn02LeftTitle.setText(hotItems.get(0).getHotItemName());
                    tvHotcolumn02LeftDesc.setText(hotItems.get(0).getHotItemDesc());
                    tvHotcolumn02RighttopTitle.setText(hotItems.get(1).getHotItemName());
                    tvHotcolumn02RighttopDesc.setText(hotItems.get(1).getHotItemDesc());
                    tvHotcolumn02RightbottomTitle.setText(hotItems.get(2).getHotItemName());
                    tvHotcolumn02RightbottomDesc.setText(hotItems.get(2).getHotItemDesc());
                }
                break;
            case "4":
                // Template "4" uses items 0 to 3 in this order: left top, left bottom, right top,
                // right bottom.
                if (hotItems != null && hotItems.size() >= 4) {
                    llHotcolumn03.setVisibility(View.VISIBLE);
                    Glide.with(UIUtils.getContext())
                            .load(MyUtils.getImageUrl(hotItems.get(0).getHotItemHomeUrl()))
                            .error(R.mipmap.loading)
                            .into(ivHotcolumn03Lefttop);
                    Glide.with(UIUtils.getContext())
                            .load(MyUtils.getImageUrl(hotItems.get(1).getHotItemHomeUrl()))
                            .error(R.mipmap.loading)
                            .into(ivHotcolumn03Leftbottom);
                    Glide.with(UIUtils.getContext())
                            .load(MyUtils.getImageUrl(hotItems.get(2).getHotItemHomeUrl()))
                            .error(R.mipmap.loading)
                            .into(ivHotcolumn03Righttop);
                    Glide.with(UIUtils.getContext())
                            .load(MyUtils.getImageUrl(hotItems.get(3).getHotItemHomeUrl()))
                            .error(R.mipmap.loading)
                            .into(ivHotcolumn03Rightbottom);
                    tvHotcolumn03LefttopTitle.setText(hotItems.get(0).getHotItemName());
                    tvHotcolumn03LefttopDesc.setText(hotItems.get(0).getHotItemDesc());
                    tvHotcolumn03LeftbottomTitle.setText(hotItems.get(1).getHotItemName());
                    tvHotcolumn03LeftbottomDesc.setText(hotItems.get(1).getHotItemDesc());
                    tvHotcolumn03RighttopTitle.setText(hotItems.get(2).getHotItemName());
                    tvHotcolumn03RighttopDesc.setText(hotItems.get(2).getHotItemDesc());
                    tvHotcolumn03RightbottomTitle.setText(hotItems.get(3).getHotItemName());
                    tvHotcolumn03RightbottomDesc.setText(hotItems.get(3).getHotItemDesc());
                }
                break;
        }
    }

    @Override
    public Activity getContext() {
        // Returns the hosting activity, which is null while the fragment is not attached.
        return getActivity();
    }

    @Override
    public void setPromotionAdapter(SaleAdapter adapter) {
        // The listener is set before the adapter is attached, so clicks inside its rows reach this
        // fragment's OnItemClickListener methods.
        adapter.setOnItemClickLitener(this);
        lv.setAdapter(adapter);
    }

    @Override
    public void setRefreshFinish() {
        // Null before inject and after reset, so the call is ignored then. Both finish calls are
        // made so that whichever of refresh or load-more is running ends.
        if (refreshLayout != null) {
            refreshLayout.finishLoadmore();
            refreshLayout.finishRefresh();
        }
    }

    @Override
    public void showEmptyLayout() {
        llEmpty.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideAllLayout() {
        // Only llEmpty changes visibility here; no other view is touched.
        llEmpty.setVisibility(View.GONE);
    }

    public void setShop(String storeCode) {
        // The store code can arrive before initData has created the presenter, so one is created
        // here to receive it. Before the views exist the code is kept, and initData hands it on.
        if (presenter == null) {
            presenter = new MorrowGetPreserent(this);
        }
        LogUtils.e("门店返回：" + storeCode);
        // The code is stored even when it is forwarded at once, so any later initData forwards it
        // again.
        this.storeCode = storeCode;
        if (lv != null) {
            presenter.setStoreCode(storeCode);
        }

    }

    /**
     * 点击促销，跳转至热销专栏页面
     */
    @Override
    public void onPromotionClick(View view, int position) {
        LogUtils.e("onPromotionClick");
        Intent intent = new Intent(getActivity(), HotColumnActivity.class);
        // The presenter builds the extras for this list position from its own data; the fragment
        // passes the position on unchanged.
        Bundle bundle = presenter.getPromotionBundle(position);
        intent.putExtras(bundle);
        getActivity().startActivity(intent);
    }

    /**
     * 点击商品图片，跳转至商品详情页面
     */
    @Override
    public void onItemClick(View view, int promotionPosition, int position) {
        LogUtils.e("onItemClick");
        Intent intent = new Intent(getActivity(), GoodsDetailActivity.class);
        // Both indices go to the presenter unchanged to select the goods whose detail page opens.
        Bundle bundle = presenter.getGoodsDetailBundle(promotionPosition, position);
        intent.putExtras(bundle);
        startActivity(intent);
    }

    /**
     * 点击添加购物车按钮，开始动画
     *
     * @param picView
     */
    @Override
    public void addShopCar(final ImageView picView, final int promotionPosition, final int position) {
        // The animation runs only after the presenter reports success through this callback. On
        // false, a toast reports low stock and nothing is animated.
        presenter.addGoodsToShop(promotionPosition, position, new BaseMothod.AddGoodsListener() {
            @Override
            public void addGoods(boolean isSuccess) {
                if (isSuccess == false) {
                    ToastUtils.showToast("商品库存不足");
                    return;
                }
                addShopAnimation(picView, promotionPosition, position);
            }
        });

    }

    /**
     * 添加购物车动画
     */
    private void addShopAnimation(ImageView picView, int promotionPosition, int position) {
        String goodsImgPath = presenter.getGoodsImagePath(promotionPosition, position);
        // rl_container, and rb_main_account_cheacking further down, are looked up in the hosting
        // activity's layout, not in this fragment's view. The activity must provide both ids for
        // the casts and addView to work.
        final RelativeLayout rl_container = (RelativeLayout) getActivity().findViewById(R.id.rl_container);
        Rect rect = new Rect();
        //取商品图片在屏幕上的位置
        picView.getGlobalVisibleRect(rect);

        //动画开始,创建动画
        final ImageView iv = new ImageView(UIUtils.getContext());
        // The copy takes the on-screen size of picView's visible part; for example, a rect from
        // (100,500) to (300,700) gives 200 by 200.
        final int mOriginWidth = rect.right - rect.left;
        final int mOriginHeight = rect.bottom - rect.top;
        //布局参数让动画移到正确的位置
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(mOriginWidth, mOriginHeight);
        // Shifts the top up by the status bar height: top 500 with a 60 px status bar gives a
        // margin of 440. When the dimen is missing, getStatusBarHeight returns -1 and the margin
        // becomes 501.
        params.setMargins(rect.left, rect.top - getStatusBarHeight(), 0, 0);
        iv.setLayoutParams(params);
        // FIT_XY stretches the loaded picture to exactly the copied rect, whatever its aspect
        // ratio.
        iv.setScaleType(ImageView.ScaleType.FIT_XY);
        Glide.with(getActivity())
                .load(MyUtils.getImageUrl(goodsImgPath))
                .error(R.mipmap.loading)
                .into(iv);
        //布局移到动画移到正确的位置
        rl_container.addView(iv);

        // Phase one, 200 ms: moves up by the copy's own height while the scale below shrinks it to
        // 80% around its centre. fillAfter keeps that end state until phase two starts.
        TranslateAnimation translateAnimation1 = new TranslateAnimation(
                Animation.RELATIVE_TO_SELF, 0f,
                Animation.RELATIVE_TO_SELF, 0f,
                Animation.RELATIVE_TO_SELF, 0f,
                Animation.RELATIVE_TO_SELF, -1f);
        translateAnimation1.setDuration(200);
        translateAnimation1.setFillAfter(true);

        ScaleAnimation scaleAnimation1 = new ScaleAnimation(
                1f, 0.8f,
                1f, 0.8f,
                Animation.RELATIVE_TO_SELF, 0.5f,
                Animation.RELATIVE_TO_SELF, 0.5f
        );
        scaleAnimation1.setDuration(200);
        scaleAnimation1.setFillAfter(true);

        final AnimationSet set1 = new AnimationSet(true);
        set1.addAnimation(scaleAnimation1);
        set1.addAnimation(translateAnimation1);
        set1.setStartTime(300);
        iv.startAnimation(set1);
        // 第一个动画结束时再开始第二个动画

        //第二个动画
        final RadioButton rbShop = (RadioButton) getActivity().findViewById(R.id.rb_main_account_cheacking);
        Rect rect_shop = new Rect();
        rbShop.getGlobalVisibleRect(rect_shop);

        Rect rect_iv = new Rect();
        iv.getGlobalVisibleRect(rect_iv);

        // Centres of the picture and of the button. With the rect above, StartX = 300 - 200/2 =
        // 200 and StartY = 700 - 200/2 = 600. A button rect from (0,1800) to (100,1900) gives EndX
        // 50 and EndY 1850.
        int StartY = rect.bottom - (rect.bottom - rect.top) / 2;
        int StartX = rect.right - (rect.right - rect.left) / 2;
        int EndY = rect_shop.bottom - (rect_shop.bottom - rect_shop.top) / 2;
        int EndX = rect_shop.right - (rect_shop.right - rect_shop.left) / 2;

        // Phase two starts at Y offset -1 own height, where phase one left the copy, and moves by
        // the absolute difference of the centres. In the example above that is -150 in X and 1250
        // in Y, while the scale goes from 0.8 to 0 over 2000 ms.
        TranslateAnimation translateAnimation = new TranslateAnimation(
                Animation.RELATIVE_TO_SELF, 0f,
                Animation.ABSOLUTE, EndX - StartX,
                Animation.RELATIVE_TO_SELF, -1f,
                Animation.ABSOLUTE, EndY - StartY);
        translateAnimation.setDuration(2000);
        translateAnimation.setFillAfter(true);

        ScaleAnimation scaleAnimation = new ScaleAnimation(
                0.8f, 0f,
                0.8f, 0f,
                Animation.RELATIVE_TO_SELF, 0.5f,
                Animation.RELATIVE_TO_SELF, 0.5f
        );
        scaleAnimation.setDuration(2000);
        scaleAnimation.setFillAfter(true);

        // true makes both animations in each set share the set's interpolator.
        final AnimationSet setAfter = new AnimationSet(true);
        setAfter.addAnimation(scaleAnimation);
        setAfter.addAnimation(translateAnimation);

        // The listeners are attached after set1 has started, and they still see its end. Animation
        // frames are processed only after this method returns on the UI thread.
        set1.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                // Chains phase two onto the end of phase one.
                iv.startAnimation(setAfter);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
        setAfter.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                // The cast means this fragment must be hosted by MainActivity. addShopNum runs
                // once per successful add, about 200 + 2000 = 2200 ms after the animation starts.
                iv.setVisibility(View.GONE);
                ((MainActivity)getActivity()).addShopNum();
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
    }

    /**
     * 获取状态栏的高度
     *
     * @return 返回整数的分辨率单位
     */
    private int getStatusBarHeight() {
        // -1 is returned when the platform has no status_bar_height dimen; getIdentifier then
        // yields 0, which the > 0 test rejects.
        int result = -1;
        int resourceId = getResources().getIdentifier("status_bar_height", "dimen", "android");
        if (resourceId > 0) {
            result = getResources().getDimensionPixelSize(resourceId);
        }
        return result;
    }

    /**
     * 热销专栏点击
     *
     * @param view
     */
    @Override
    public void onClick(View view) {
        // Each case uses the index of the hot item that showHotColumn drew into that tile; for
        // example, iv_hotcolumn_03_leftbottom shows hotItems.get(1), so it requests bundle 1. Only
        // the nine images registered in setClick use this listener, so one case always matches.
        Intent intent = new Intent(getActivity(), HotActivity.class);
        switch (view.getId()) {
            case R.id.iv_hotcolumn_01_left:
                intent.putExtras(presenter.getHotBundle(0));
                break;
            case R.id.iv_hotcolumn_01_right:
                intent.putExtras(presenter.getHotBundle(1));
                break;
            case R.id.iv_hotcolumn_02_left:
                intent.putExtras(presenter.getHotBundle(0));
                break;
            case R.id.iv_hotcolumn_02_righttop:
                intent.putExtras(presenter.getHotBundle(1));
                break;
            case R.id.iv_hotcolumn_02_rightbottom:
                intent.putExtras(presenter.getHotBundle(2));
                break;
            case R.id.iv_hotcolumn_03_lefttop:
                intent.putExtras(presenter.getHotBundle(0));
                break;
            case R.id.iv_hotcolumn_03_leftbottom:
                intent.putExtras(presenter.getHotBundle(1));
                break;
            case R.id.iv_hotcolumn_03_righttop:
                intent.putExtras(presenter.getHotBundle(2));
                break;
            case R.id.iv_hotcolumn_03_rightbottom:
                intent.putExtras(presenter.getHotBundle(3));
                break;
        }
        getActivity().startActivity(intent);
    }

    /**
     * 刷新和加载更多
     */

    @Override
    public void onLoadmore(RefreshLayout refreshlayout) {
        // Load-more and pull-to-refresh only delegate to the presenter; setRefreshFinish is what
        // ends them in this class.
        presenter.getLoadmore();
    }

    @Override
    public void onRefresh(RefreshLayout refreshlayout) {
        presenter.setRefresh();
    }
}
