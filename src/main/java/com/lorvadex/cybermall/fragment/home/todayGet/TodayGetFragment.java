/*
 * Shows a banner, one of three hot-column layouts, four entry tiles and a promotion list that
 * supports pull-to-refresh and load-more, together with an app-update prompt and an add-to-cart
 * animation. initData creates a ToDayGetPresenter with this fragment as its view, asks it for
 * promotions, base parameters, the banner and the hot column, and then wires the refresh and click
 * handling. The fragment implements the ITodayGet callbacks the presenter can use: setBanner,
 * showHotColumn, setPromotionAdapter, showDialogToUpload, setRefreshFinish and the empty-layout
 * toggles. Clicks become Intents whose extras come from the presenter's bundle getters, keyed by
 * the indexes the views report. The dialots field is shared between the update dialogs and the
 * permission callback that dismisses them.
 */
package com.lorvadex.cybermall.fragment.home.todayGet;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.ScaleAnimation;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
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
import com.lorvadex.cybermall.pop.UpLoadPop;
import com.lorvadex.cybermall.utils.HomeGlideImageLoader;
import com.lorvadex.cybermall.utils.MyUtils;
import com.lorvadex.cybermall.utils.PermissionUtils;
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
 * Serves as the presenter's view, the adapter's item listener, the refresh and load-more listener,
 * and the click listener for the nine hot-column images. The four entry tiles get separate
 * anonymous listeners instead.
 */
public class TodayGetFragment extends BaseFragment implements ITodayGet, OnItemClickListener, OnRefreshLoadmoreListener, View.OnClickListener {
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
    @InjectView(R.id.lv)
    MyListView lv;
    @InjectView(R.id.rl_container)
    RelativeLayout rlContainer;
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
    @InjectView(R.id.message_info)
    TextView messageInfo;
    @InjectView(R.id.ll_empty)
    LinearLayout llEmpty;
    @InjectView(R.id.classics_footer)
    ClassicsFooter classicsFooter;
    /**
     * Image addresses passed to the banner. It is a raw List so it can take the Strings built in
     * setBanner. Each setBanner call clears and refills it, so it holds only the latest set.
     */
    private List imgList = new ArrayList();
    /**
     * Assigned in initData. Every click, refresh and permission handler dereferences it, which is
     * why initData assigns it before registering any listener.
     */
    private ToDayGetPresenter presenter;
    private SaleAdapter adapter;
    /**
     * The update dialog most recently created. Each show*UploadDialog call replaces it, and
     * mPermissionGrant dismisses it if it is still showing once the storage permission is granted.
     */
    private AlertDialog dialots;

    @Override
    public View initView() {
        // Inflated with UIUtils' context and no parent, so layout_ attributes on the root are not
        // applied against a container. The result is kept in the inherited view field and
        // returned.
        view = View.inflate(UIUtils.getContext(), R.layout.fragment_today, null);
        return view;
    }

    @Override
    protected View getLoadingTargetView() {
        return null;
    }

    @Override
    public void initData() {

        // A static field, so this text applies to every ClassicsFooter in the process that reads
        // it afterwards, not only this screen's footer.
        ClassicsFooter.REFRESH_FOOTER_FINISH = "正在加载...";

        /**************************初始化Presenter*****************************/
        presenter = new ToDayGetPresenter(this);
        // The presenter is stored before its first call, so anything it calls back on this
        // fragment already finds presenter set. The requests are issued in this order; when each
        // one completes is up to the presenter.
        presenter.getPromotionList();

        presenter.getBaseParam();
        presenter.getBanner("1");
        presenter.getHotColumn();

        // The list gives up focus and the banner takes it, so initial focus sits on the banner
        // rather than inside the list.
        lv.setFocusable(false);
        banner.requestFocus();

        // Listeners are registered only after presenter exists, because every handler they lead to
        // calls presenter.
        setRefresh();
        setClick();

    }

    private void setRefresh() {
        // Both pull-down refresh and load-more are enabled. Their callbacks arrive at onRefresh
        // and onLoadmore below.
        refreshLayout.setEnableLoadmore(true);
        refreshLayout.setEnableRefresh(true);
        refreshLayout.setOnRefreshLoadmoreListener(this);
    }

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
            public void onClick(View view) {
                // Reads the stored isLogin flag, which defaults to false when missing. Without the
                // flag the tap opens LoginActivity instead of ExchangeActivity.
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
            public void onClick(View view) {
                // The same login check as above, leading to CrowdFundingActivity.
                boolean isLogin = SharePreferHelper.getBooleanValues("isLogin", false);
                if (isLogin) {
                    startActivity(new Intent(getActivity(), CrowdFundingActivity.class));
                } else {
                    startActivity(new Intent(getActivity(), LoginActivity.class));
                }
            }
        });
        // The two card entries open their activities without checking the login flag.
        llJyk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(getActivity(), CardOilActivity.class));
            }
        });
        llFk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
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
        // Rebuilds the image list from scratch on each call, passing each bean's address through
        // MyUtils.getImageUrl. A null bannerList throws at the loop.
        imgList.clear();
        for (BannerBean.DataBean bean : bannerList) {
            imgList.add(MyUtils.getImageUrl(bean.getBannerUrl()));
            LogUtils.e("banner图：" + MyUtils.getImageUrl(bean.getBannerUrl()));
        }
        // With no beans the list gets a single empty entry, so the banner starts with one page
        // rather than none. With three beans it has exactly three entries.
        if (bannerList.size() == 0) {
            imgList.add("");
        }
        // Style, loader, images, transition and timing are all set before start(). The banner then
        // auto-plays with a new page every 1500 ms and a centred circle indicator.
        banner.setBannerStyle(BannerConfig.CIRCLE_INDICATOR);
        banner.setImageLoader(new HomeGlideImageLoader());
        banner.setImages(imgList);
        banner.setBannerAnimation(Transformer.Default);
        banner.isAutoPlay(true);
        banner.setDelayTime(1500);
        banner.setIndicatorGravity(BannerConfig.CENTER);
        banner.start();
    }

    @Override
    public void showHotColumn(String hotTemplate, List<HotColumBean.DataBean.HotItemsBean> hotItems) {
        // All three layouts are hidden first, so at most one is visible after the call, even when
        // the template changes between calls.
        llHotcolumn01.setVisibility(View.GONE);
        llHotcolumn02.setVisibility(View.GONE);
        llHotcolumn03.setVisibility(View.GONE);
        // The template string picks both the layout and the minimum item count: "2", "3" or "4".
        // Any other value, too few items or a null list leaves all three layouts hidden, and a
        // null hotTemplate throws in the switch. For example, template "3" with two items shows
        // nothing.
        switch (hotTemplate) {
            case "2":
                // Item 0 fills the left slot and item 1 the right, and extra items are ignored.
                // These two loads fall back to the loading picture on error but set no
                // placeholder.
                if (hotItems != null && hotItems.size() >= 2) {
                    llHotcolumn01.setVisibility(View.VISIBLE);
                    Glide.with(UIUtils.getContext()).load(MyUtils.getImageUrl(hotItems.get(0).getHotItemHomeUrl()))
                            .error(R.mipmap.loading)
                            .into(ivHotcolumn01Left);
                    Glide.with(UIUtils.getContext()).load(MyUtils.getImageUrl(hotItems.get(1).getHotItemHomeUrl()))
                            .error(R.mipmap.loading)
                            .into(ivHotcolumn01Right);
                    tvHotcolumn01LeftTitle.setText(hotItems.get(0).getHotItemName());
                    tvHotcolumn01LeftDesc.setText(hotItems.get(0).getHotItemDesc());
                    tvHotcolumn01RightTitle.setText(hotItems.get(1).getHotItemName());
                    tvHotcolumn01RightDesc.setText(hotItems.get(1).getHotItemDesc());
                }
                break;
            case "3":
                // Items 0, 1 and 2 fill left, right-top and right-bottom. Here the loading picture
                // shows both while each image loads and on error.
                if (hotItems != null && hotItems.size() >= 3) {
                    llHotcolumn02.setVisibility(View.VISIBLE);

                    LogUtils.e("热销图1：" + MyUtils.getImageUrl(hotItems.get(0).getHotItemHomeUrl()));
                    LogUtils.e("热销图2：" + MyUtils.getImageUrl(hotItems.get(1).getHotItemHomeUrl()));
                    LogUtils.e("热销图3：" + MyUtils.getImageUrl(hotItems.get(2).getHotItemHomeUrl()));

                    Glide.with(UIUtils.getContext()).load(MyUtils.getImageUrl(hotItems.get(0).getHotItemHomeUrl()))
                            .placeholder(R.mipmap.loading).error(R.mipmap.loading)
                            .into(ivHotcolumn02Left);
                    Glide.with(UIUtils.getContext()).load(MyUtils.getImageUrl(hotItems.get(1).getHotItemHomeUrl()))
                            .placeholder(R.mipmap.loading).error(R.mipmap.loading)
                            .into(ivHotcolumn02Righttop);
                    Glide.with(UIUtils.getContext()).load(MyUtils.getImageUrl(hotItems.get(2).getHotItemHomeUrl()))
                            .placeholder(R.mipmap.loading).error(R.mipmap.loading)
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
                // Items 0 to 3 fill left-top, left-bottom, right-top and right-bottom in that
                // order. onClick uses the same index order when it calls getHotBundle.
                if (hotItems != null && hotItems.size() >= 4) {
                    llHotcolumn03.setVisibility(View.VISIBLE);
                    Glide.with(UIUtils.getContext()).load(MyUtils.getImageUrl(hotItems.get(0).getHotItemHomeUrl()))
                            .placeholder(R.mipmap.loading).error(R.mipmap.loading)
                            .into(ivHotcolumn03Lefttop);
                    Glide.with(UIUtils.getContext()).load(MyUtils.getImageUrl(hotItems.get(1).getHotItemHomeUrl()))
                            .placeholder(R.mipmap.loading).error(R.mipmap.loading)
                            .into(ivHotcolumn03Leftbottom);
                    Glide.with(UIUtils.getContext()).load(MyUtils.getImageUrl(hotItems.get(2).getHotItemHomeUrl()))
                            .placeholder(R.mipmap.loading).error(R.mipmap.loading)
                            .into(ivHotcolumn03Righttop);
                    Glide.with(UIUtils.getContext()).load(MyUtils.getImageUrl(hotItems.get(3).getHotItemHomeUrl()))
                            .placeholder(R.mipmap.loading).error(R.mipmap.loading)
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
    public void setPromotionAdapter(SaleAdapter adapter) {
        // Registers this fragment as the adapter's click listener before the list shows the
        // adapter.
        adapter.setOnItemClickLitener(this);
        lv.setAdapter(adapter);
    }

    @Override
    public Activity getContext() {
        // Returns the host activity, or null when the fragment is not attached. The Activity
        // return type narrows Fragment's Context.
        return getActivity();
    }

    @Override
    public void onPromotionClick(View view, int position) {
        LogUtils.e("onPromotionClick");
        Intent intent = new Intent(getActivity(), HotColumnActivity.class);
        // position is passed unchanged to the presenter, which builds the HotColumnActivity extras
        // from it.
        Bundle bundle = presenter.getPromotionBundle(position);
        intent.putExtras(bundle);
        getActivity().startActivity(intent);
    }

    @Override
    public void onItemClick(View view, int promotionPosition, int position) {
        LogUtils.e("onItemClick");
        Intent intent = new Intent(getActivity(), GoodsDetailActivity.class);
        // Both indexes are passed as received, and the presenter turns the pair into the
        // goods-detail extras.
        Bundle bundle = presenter.getGoodsDetailBundle(promotionPosition, position);
        intent.putExtras(bundle);
        startActivity(intent);
    }

    @Override
    public void addShopCar(final ImageView picView, final int promotionPosition, final int position) {
        //加商品到购物车/更改数量
        presenter.addGoodsToShop(promotionPosition, position, new BaseMothod.AddGoodsListener() {
            @Override
            public void addGoods(boolean isSuccess) {
                // When isSuccess is false, the stock toast shows and no animation runs. Only a
                // success starts addShopCarAnimation with the same two indexes.
                if (!isSuccess) {
                    ToastUtils.showToast("商品库存不足");
                } else {
                    addShopCarAnimation(picView, promotionPosition, position);
                }
            }
        });
    }

    /**
     * 添加购物车动画
     *
     * @param mBuyOut
     */
    private void addShopCarAnimation(ImageView mBuyOut, final int promotionPosition, int position) {
        // The flying picture is the goods image fetched from the presenter, not the bitmap shown
        // in mBuyOut. mBuyOut supplies only the start position and size.
        String goodsImgPath = presenter.getGoodsImagePath(promotionPosition, position);
        try {
            // The copy of the picture is added to the rl_container found in the host activity's
            // view tree. As the last child, it is drawn over the others.
            final RelativeLayout rl_container = (RelativeLayout) getActivity().findViewById(R.id.rl_container);
            Rect rect = new Rect();
            // getGlobalVisibleRect fills rect with the visible part of mBuyOut in root
            // coordinates. Its width and height become the copy's size.
            mBuyOut.getGlobalVisibleRect(rect);
            final ImageView iv = new ImageView(UIUtils.getContext());
            int mOriginWidth, mOriginHeight;
            mOriginWidth = rect.right - rect.left;
            mOriginHeight = rect.bottom - rect.top;
            RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(mOriginWidth, mOriginHeight);
            // Margins place the copy at the same spot, with the status bar height taken off the
            // top. For example, a rect top of 500 with a 72 px bar gives a top margin of 428; if
            // the bar dimension is not found, -1 is subtracted and the margin becomes 501.
            params.setMargins(rect.left, rect.top - getStatusBarHeight(), 0, 0);
            iv.setLayoutParams(params);
            iv.setScaleType(ImageView.ScaleType.FIT_XY);
            Glide.with(getActivity()).load(MyUtils.getImageUrl(goodsImgPath)).error(R.mipmap.loading).into(iv);
            rl_container.addView(iv);
            //设置偏移
            TranslateAnimation translateAnimation1 = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0,
                    Animation.RELATIVE_TO_SELF, 0, Animation.RELATIVE_TO_SELF, 0, Animation.RELATIVE_TO_SELF, -1);
            // Stage one lasts 200 ms. The copy moves up by its own height while shrinking to 0.8
            // about its centre, and fillAfter holds that end state.
            translateAnimation1.setDuration(200);
            translateAnimation1.setFillAfter(true);

            //设置缩小
            ScaleAnimation scaleAnimation1 = new ScaleAnimation(1, 0.8f, 1, 0.8f,
                    Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
            scaleAnimation1.setDuration(200);
            scaleAnimation1.setFillAfter(true);

            // Passing true makes the scale and the move share one interpolator, so they run
            // together as one set.
            final AnimationSet set1 = new AnimationSet(true);
            set1.addAnimation(scaleAnimation1);
            set1.addAnimation(translateAnimation1);
            set1.setStartTime(300);
            iv.startAnimation(set1);//开启动画
            //购物车的RadioButton

            RadioButton rbShop = (RadioButton) getActivity().findViewById(R.id.rb_main_account_cheacking);
            //目的地坐标，
            Rect rect_shop = new Rect();
            // The target is the RadioButton with id rb_main_account_cheacking in the host
            // activity. The cast requires that view to be a RadioButton.
            rbShop.getGlobalVisibleRect(rect_shop);
            Rect rect_iv = new Rect();
            iv.getGlobalVisibleRect(rect_iv);
            // Each centre is right or bottom minus half the size, using integer division. For
            // example, rect 100..300 by 500..700 gives a start of (200, 600), and a button rect of
            // 500..580 by 1760..1840 gives an end of (540, 1800).
            int StartY = rect.bottom - (rect.bottom - rect.top) / 2;
            int StartX = rect.right - (rect.right - rect.left) / 2;
            int EndY = rect_shop.bottom - (rect_shop.bottom - rect_shop.top) / 2;
            int EndX = rect_shop.right - (rect_shop.right - rect_shop.left) / 2;
            //设置位移
            final TranslateAnimation translateAnimation2 = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0,
                    Animation.ABSOLUTE, EndX - StartX, Animation.RELATIVE_TO_SELF, -1, Animation.ABSOLUTE, EndY - StartY);
            // Stage two lasts 2000 ms. It starts at -1 of the copy's height, where stage one left
            // it, and moves by (EndX-StartX, EndY-StartY), which is (340, 1200) in the example
            // above, while shrinking from 0.8 to 0.
            translateAnimation2.setDuration(2000);
            translateAnimation2.setFillAfter(true);
            //设置缩小
            ScaleAnimation scaleAnimation = new ScaleAnimation(0.8f, 0, 0.8f, 0,
                    Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
            scaleAnimation.setDuration(2000);
            scaleAnimation.setFillAfter(true);
            final AnimationSet setAfter = new AnimationSet(true);
            setAfter.addAnimation(scaleAnimation);
            setAfter.addAnimation(translateAnimation2);
            //第一个动画先执行并注册监听，完成后再执行第二个
            set1.setAnimationListener(new Animation.AnimationListener() {

                @Override
                public void onAnimationStart(Animation animation) {
                }

                @Override
                public void onAnimationEnd(Animation animation) {
                    // Chains the stages, so stage two begins only when stage one ends and the two
                    // never overlap.
                    iv.startAnimation(setAfter);
                }

                @Override
                public void onAnimationRepeat(Animation animation) {
                }
            });
            //第二个动画执行完了并注册监听，完成后将添加的iv隐藏
            setAfter.setAnimationListener(new Animation.AnimationListener() {

                @Override
                public void onAnimationStart(Animation animation) {
                }

                @Override
                public void onAnimationEnd(Animation animation) {
                    // At the end the copy is hidden and MainActivity.addShopNum is called. The
                    // cast means the host activity must be a MainActivity.
                    iv.setVisibility(View.GONE);
                    ((MainActivity) getActivity()).addShopNum();
                }

                @Override
                public void onAnimationRepeat(Animation animation) {
                }
            });
        } catch (Exception e) {
        }
    }

    /**
     * 获得状态栏的高度
     *
     * @return
     */
    private int getStatusBarHeight() {
        // Looks up the platform status bar dimension by name. A resource id of 0 means it does not
        // exist.
        int resourceId = getResources().getIdentifier("status_bar_height", "dimen", "android");
        // Returns the pixel size when the dimension is found and -1 otherwise. In
        // addShopCarAnimation, -1 moves the copy one pixel down.
        return resourceId > 0 ? getResources().getDimensionPixelSize(resourceId) : -1;
    }

    @Override
    public void onLoadmore(RefreshLayout refreshlayout) {
        // Both paging gestures go straight to the presenter. The indicators keep running until
        // setRefreshFinish is called.
        presenter.getLoadmore();
    }

    @Override
    public void onRefresh(RefreshLayout refreshlayout) {
        presenter.setRefresh();
    }

    @Override
    public void setRefreshFinish() {
        // Ends both indicators, whichever one was running, so a single call covers either gesture.
        refreshLayout.finishLoadmore();
        refreshLayout.finishRefresh();
    }

    @Override
    public void showEmptyLayout() {
        // Only the empty layout is toggled. The list and the other sections keep their current
        // visibility.
        llEmpty.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideAllLayout() {
        llEmpty.setVisibility(View.GONE);
    }

    /**
     * When isForceUpload is true, the dialog has only a confirm button. Otherwise it also has a cancel
     * button, which calls presenter.ignoreUpload.
     */
    @Override
    public void showDialogToUpload(boolean isForceUpload, String apkUrl) {
        // Both branches replace dialots with a new dialog.
        if (isForceUpload) {
            showMustUploadDialog(apkUrl);
        } else {
            showNoMustUploadDialog(apkUrl);
        }
    }

    //非强制更新
    private void showNoMustUploadDialog(final String apkUrl) {
        // create() only builds the dialog; its window content is replaced after show().
        dialots = new AlertDialog.Builder(getActivity()).create();
        View deview = View.inflate(UIUtils.getContext(), R.layout.dialog_base, null);
        // 取消
        TextView tv_dialog_cancel = (TextView) deview.findViewById(R.id.tv_dialog_cancel);
        // 确定
        TextView tv_dialog_ok = (TextView) deview.findViewById(R.id.tv_dialog_ok);
        // 提示信息
        TextView tv_showdialog_text = (TextView) deview.findViewById(R.id.tv_showdialog_text);
        //提示title
        TextView tv_dialog_title = (TextView) deview.findViewById(R.id.tv_diolog_title);

        // show() runs before setContentView on the window, so the custom view replaces the default
        // AlertDialog content once the window has been set up.
        dialots.show();
        tv_showdialog_text.setText("有新版本发布，请及时进行更新");

        Window windows = dialots.getWindow();
        // The transparent background removes the default dialog frame, leaving only the inflated
        // layout visible.
        windows.setBackgroundDrawableResource(android.R.color.transparent);
        windows.setContentView(deview);
        tv_dialog_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Cancel tells the presenter the update was skipped, then closes the dialog. OK
                // does not close it here; mPermissionGrant closes it after the grant.
                presenter.ignoreUpload();
                dialots.dismiss();
            }
        });
        tv_dialog_ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                gotoUpload(apkUrl);
            }
        });
    }

    //强制更新
    private void showMustUploadDialog(final String apkUrl) {
        // Built the same way as the optional dialog, but with the one-button layout and no way to
        // skip.
        dialots = new AlertDialog.Builder(getActivity()).create();
        View deview = View.inflate(UIUtils.getContext(), R.layout.dialog_base_one, null);
        // 确定
        TextView tv_dialog_ok = (TextView) deview.findViewById(R.id.tv_dialog_ok);
        // 提示信息
        TextView tv_showdialog_text = (TextView) deview.findViewById(R.id.tv_showdialog_text);
        //提示title
        TextView tv_dialog_title = (TextView) deview.findViewById(R.id.tv_diolog_title);

        dialots.show();
        tv_showdialog_text.setText("有新版本发布，请及时进行更新");

        Window windows = dialots.getWindow();
        windows.setBackgroundDrawableResource(android.R.color.transparent);
        windows.setContentView(deview);
        // Neither an outside touch nor the back key closes it: the update is required.
        dialots.setCanceledOnTouchOutside(false);
        dialots.setCancelable(false);
        tv_dialog_ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                gotoUpload(apkUrl);
            }
        });
    }

    private void gotoUpload(String apkUrl) {
        // Request code 8 must match the code checked in mPermissionGrant, or the grant is ignored.
        // The dialog stays open until the grant arrives. Asked by this fragment, so the answer
        // comes to its onRequestPermissionsResult below.
        PermissionUtils.requestPermission(this, PermissionUtils.CODE_WRITE_EXTERNAL_STORAGE, mPermissionGrant);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // The result is handed to PermissionUtils together with the same mPermissionGrant used for
        // the request, so a grant can reach onPermissionGranted.
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        PermissionUtils.requestPermissionsResult(getActivity(), requestCode, permissions, grantResults, mPermissionGrant);
    }


    /**
     * Created as a field initialiser, so it exists before any dialog button can call gotoUpload.
     */
    private PermissionUtils.PermissionGrant mPermissionGrant = new PermissionUtils.PermissionGrant() {
        @Override
        public void onPermissionGranted(int requestCode) {
            // Only the storage request code is acted on; any other code is ignored here.
            if (requestCode == PermissionUtils.CODE_WRITE_EXTERNAL_STORAGE) {
                // Closes the dialog that dialots holds, if it is still showing, before the pop-up
                // appears.
                if (dialots != null && dialots.isShowing()) {
                    dialots.dismiss();
                }
                //显示更新pup
                UpLoadPop upLoadPop = new UpLoadPop(getActivity(), presenter.getUploadUrl());
                upLoadPop.setBackPressEnable(false);//不让用户取消更新
                // The pop-up takes its address from presenter.getUploadUrl() and is shown centred,
                // with the back key disabled.
                upLoadPop.showPopupWindow(Gravity.CENTER);
            }
        }
    };

    @Override
    public Activity getActivityContext() {
        return getActivity();
    }

    @Override
    public void onClick(View view) {
        // A single Intent to HotActivity serves all nine images; the switch only picks the bundle.
        Intent intent = new Intent(getActivity(), HotActivity.class);
        // Each index matches the item slot the image was filled from in showHotColumn; for
        // example, iv_hotcolumn_03_righttop maps to item 2. Only these nine images use this
        // listener.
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
        // Started through the host activity, the same way onPromotionClick starts its Intent.
        getActivity().startActivity(intent);
    }
}
