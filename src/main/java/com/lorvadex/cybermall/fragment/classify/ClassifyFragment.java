/*
 * Runs the category screen of the mall: a DragLayout drawer with an expandable category list, and
 * a product list with a sort bar, brand tags, a banner and pull-to-refresh. The fragment is the
 * view half of ClassifyPresenter, which is constructed with this fragment as its IClassify view;
 * initData creates it and requests shop, category, banner and brand data, and the IClassify
 * methods here, such as setClassifyAdapter, setGoodsAdapter and showBrandTag, fill the widgets.
 * Taps on sorts, categories, brand tags, the shop picker, refresh and load more become presenter
 * calls. The fragment itself keeps only the selected category positions and the list they index.
 * The today/morrow mode is saved to the isTodayPage preference when the fragment is hidden and
 * reapplied when it is shown.
 */
package com.lorvadex.cybermall.fragment.classify;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Rect;
import android.os.Bundle;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.ScaleAnimation;
import android.view.animation.TranslateAnimation;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.InjectView;

import com.bumptech.glide.Glide;
import com.lorvadex.cybermall.R;
import com.lorvadex.cybermall.activity.MainActivity;
import com.lorvadex.cybermall.activity.NewsActivity;
import com.lorvadex.cybermall.activity.goodDetail.GoodsDetailActivity;
import com.lorvadex.cybermall.activity.login.login.LoginActivity;
import com.lorvadex.cybermall.activity.search.SearchActivity;
import com.lorvadex.cybermall.activity.shop.ShopActivity;
import com.lorvadex.cybermall.application.MyApplication;
import com.lorvadex.cybermall.base.BaseFragment;
import com.lorvadex.cybermall.baseMothod.BaseMothod;
import com.lorvadex.cybermall.bean.ClassifyBean;
import com.lorvadex.cybermall.utils.FullyLinearLayoutManager;
import com.lorvadex.cybermall.utils.MyUtils;
import com.lorvadex.cybermall.view.DragLayout;
import com.lorvadex.cybermall.view.FlowTagLayout;
import com.menhoo.menhoolibrary.util.LogUtils;
import com.menhoo.menhoolibrary.util.SharePreferHelper;
import com.menhoo.menhoolibrary.util.ToastUtils;
import com.menhoo.menhoolibrary.util.UIUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadmoreListener;

import java.util.List;

/**
 * 类别页面
 */
public class ClassifyFragment extends BaseFragment implements View.OnClickListener, IClassify,
        DragLayout.OnDragChangeListener, ExpandableListView.OnGroupExpandListener,
        ExpandableListView.OnGroupClickListener, ExpandableListView.OnChildClickListener,
        ClassifyGoodAdapter.OnItemClickLitener, BrandTagAdapter.OnBrandTagClickListener, OnRefreshLoadmoreListener {

    @InjectView(R.id.ll_back)
    LinearLayout llBack;
    @InjectView(R.id.ll_search)
    LinearLayout llSearch;
    @InjectView(R.id.ll_screen)
    LinearLayout llScreen;
    @InjectView(R.id.dragLayout)
    DragLayout dragLayout;
    @InjectView(R.id.iv_sort)
    ImageView ivSort;
    @InjectView(R.id.recyclerview)
    RecyclerView recyclerview;
    @InjectView(R.id.tv_classify_today)
    TextView tvClassifyToday;
    @InjectView(R.id.tv_classify_morrow)
    TextView tvClassifyMorrow;
    @InjectView(R.id.flowTagLayout)
    FlowTagLayout flowTagLayout;
    @InjectView(R.id.tv_sort_name)
    TextView tvSortName;
    @InjectView(R.id.tv_sort_brand)
    TextView tvSortBrand;
    @InjectView(R.id.ll_sort_salenum)
    LinearLayout llSortSalenum;
    @InjectView(R.id.ll_sort_price)
    LinearLayout llSortPrice;
    @InjectView(R.id.ll_brand)
    LinearLayout llBrand;
    @InjectView(R.id.ll_container)
    RelativeLayout llContainer;
    @InjectView(R.id.ll_top)
    LinearLayout llTop;
    @InjectView(R.id.tv_sort_salenum)
    TextView tvSortSalenum;
    @InjectView(R.id.tv_sort_price)
    TextView tvSortPrice;
    @InjectView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @InjectView(R.id.iv_sort_salenum)
    ImageView ivSortSalenum;
    @InjectView(R.id.iv_sort_price)
    ImageView ivSortPrice;
    @InjectView(R.id.ll_empty_container)
    LinearLayout llEmptyContainer;
    @InjectView(R.id.classics_footer)
    ClassicsFooter classicsFooter;
    @InjectView(R.id.tv_classify_today_line)
    TextView tvClassifyTodayLine;
    @InjectView(R.id.tv_classify_morrow_line)
    TextView tvClassifyMorrowLine;
    @InjectView(R.id.tv_shop)
    TextView tvShop;
    @InjectView(R.id.ll_shop)
    LinearLayout llShop;
    @InjectView(R.id.ll_search_top)
    LinearLayout llSearchTop;
    @InjectView(R.id.scrollView)
    NestedScrollView scrollView;
    @InjectView(R.id.ll_1eft)
    LinearLayout ll1eft;
    @InjectView(R.id.ll_right)
    LinearLayout llRight;

    @InjectView(R.id.ll_right_container)
    LinearLayout llRightContainer;

    @InjectView(R.id.ll_message)
    LinearLayout llMessage;

    @InjectView(R.id.ll_classify_title)
    LinearLayout llClassifyTitle;
    @InjectView(R.id.expandablelistview)
    ExpandableListView elv;

    /**
     * Created in initData. Every click handler and IClassify callback that forwards work uses it,
     * including setClassifyStyle, which initData already calls.
     */
    private ClassifyPresenter presenter;
    /**
     * Adapter for the left category list, rebuilt in setClassifyAdapter; changeClick tells it
     * which group and child to highlight.
     */
    private LeftAdapter adapter;
    /**
     * The selected category, as group and child index into classifyList. Both are reset to 0 with
     * each new list and are updated by onGroupClick and onChildClick before categoryClick reads
     * the name at that position.
     */
    private int groupClickPosition = 0;
    private int childClickPosition = 0;
    private ClassifyGoodAdapter goodsadapter;
    /**
     * Set together with the list adapter and its listeners in setClassifyAdapter, so the group and
     * child callbacks that index into it only fire once it is present.
     */
    private List<ClassifyBean.DataBean> classifyList;

    /**
     * Request code for the shop picker started from ll_shop; onActivityResult accepts a result
     * only when it carries this code.
     */
    private int SHOPCODE = 1;

    @Override
    public View initView() {
        view = View.inflate(getActivity(), R.layout.fragment_classify, null);
        return view;
    }

    @Override
    protected View getLoadingTargetView() {
        // Gives the base class llEmptyContainer as the area for its loading display.
        // showEmptyLayout and hiddenAllLayout work through the base methods showEmpty and
        // hideLoading.
        return llEmptyContainer;
    }

    @Override
    public void initData() {
        classicsFooter.REFRESH_FOOTER_FINISH = "正在加载...";
        // The presenter is created before any widget setup because setClassifyStyle, at the end of
        // this method, already calls presenter.setgoodsTypeChange.
        presenter = new ClassifyPresenter(this);
        presenter.getShopData();

        presenter.getClassify();
        presenter.getBanner();
        // Brand tags are requested with fixed codes at start-up, before the user has selected any
        // category.
        presenter.getBrandList("01", "0101");
        dragLayout.setOnDragChangeListener(this);

        setClick();
        setScrollView();
        setRefresh();
        // The saved mode defaults to true on a first run, so the screen opens in today mode;
        // setClassifyStyle also passes that mode to the presenter.
        boolean isTodayPage = SharePreferHelper.getBooleanValues("isTodayPage", true);
        setClassifyStyle(isTodayPage);

    }


    /**
     * 显示店铺名
     *
     * @param shopName
     */
    @Override
    public void setShopName(String shopName) {
        tvShop.setText(shopName);
    }

    private void setRefresh() {
        // Both pull-down refresh and load more are enabled, and both arrive in onRefresh and
        // onLoadmore, which only forward to the presenter; setRefreshFinish closes whichever
        // indicator is showing.
        refreshLayout.setEnableLoadmore(true);
        refreshLayout.setEnableRefresh(true);
        refreshLayout.setOnRefreshLoadmoreListener(this);
    }

    private void setScrollView() {
    }

    private void setClick() {
        // All twelve clickable views share this fragment as their listener. onClick tells them
        // apart by view id, so a view registered here without a matching case there does nothing.
        llBack.setOnClickListener(this);
        llScreen.setOnClickListener(this);
        llSearch.setOnClickListener(this);
        tvClassifyToday.setOnClickListener(this);
        tvClassifyMorrow.setOnClickListener(this);
        tvSortName.setOnClickListener(this);
        tvSortBrand.setOnClickListener(this);
        llSortSalenum.setOnClickListener(this);
        llSortPrice.setOnClickListener(this);
        llShop.setOnClickListener(this);
        llSearchTop.setOnClickListener(this);
        llMessage.setOnClickListener(this);
    }

    @Override
    public View getRootView() {
        return null;
    }

    @Override
    public void onClick(View view) {
        // ll_back and ll_screen each act only in the opposite drawer state. This matters because
        // onClose and onOpen only fade them to alpha 0, so the invisible one still receives taps.
        // Sort taps map to codes for sortChange: "1" name, "2" brand, "3" sales and "4" price.
        switch (view.getId()) {
            case R.id.ll_back:
                if (dragLayout.getStatus() == DragLayout.Status.Close) {
                    dragLayout.open();
                }
                break;
            case R.id.ll_shop:
                Bundle bundle = new Bundle();
                // The current shop code goes to the picker, and its choice comes back in
                // onActivityResult under SHOPCODE.
                bundle.putString("orgCode", presenter.getShopCode());
                Intent intent = new Intent(getActivity(), ShopActivity.class);
                intent.putExtras(bundle);
                startActivityForResult(intent, SHOPCODE);
                break;
            case R.id.tv_classify_today:
                setClassifyStyle(true);
                break;
            case R.id.tv_classify_morrow:
                setClassifyStyle(false);
                break;

            case R.id.ll_search_top:
                LogUtils.e("搜索点击");
                startActivity(new Intent(getActivity(), SearchActivity.class));
                break;
            case R.id.ll_message:
                // A missing isLogin preference counts as logged out and leads to the login screen
                // rather than the messages screen.
                boolean isLogin = SharePreferHelper.getBooleanValues("isLogin", false);
                if (!isLogin) {
                    startActivity(new Intent(getActivity(), LoginActivity.class));
                } else {
                    startActivity(new Intent(getActivity(), NewsActivity.class));
                }
                break;

            case R.id.ll_search:
                startActivity(new Intent(getActivity(), SearchActivity.class));
                break;
            case R.id.ll_screen:
                if (dragLayout.getStatus() == DragLayout.Status.Open) {
                    dragLayout.close();
                }
                break;
            case R.id.tv_sort_name:
                sortChange("1");
                break;
            case R.id.tv_sort_brand:
                sortChange("2");
                break;
            case R.id.ll_sort_salenum:
                sortChange("3");
                break;
            case R.id.ll_sort_price:
                sortChange("4");
                break;
            default:
                break;
        }
    }

    /**
     * 排序事件切换
     *
     * @param sortClickNum
     */
    private void sortChange(String sortClickNum) {
        // setSortBrand runs first, so any code but "2" drops the brand filter before the presenter
        // re-sorts. The method then greys all four labels, highlights only the chosen one in
        // #f26c18 and passes the code to the presenter.
        setSortBrand(sortClickNum);
        tvSortName.setTextColor(Color.parseColor("#666666"));
        tvSortBrand.setTextColor(Color.parseColor("#666666"));
        tvSortSalenum.setTextColor(Color.parseColor("#666666"));
        tvSortPrice.setTextColor(Color.parseColor("#666666"));
        // The tags are first hidden with GONE, and each known code then sets INVISIBLE or VISIBLE;
        // an unknown code leaves them GONE.
        flowTagLayout.setVisibility(View.GONE);
        switch (sortClickNum) {
            case "1":
                flowTagLayout.setVisibility(View.INVISIBLE);
                llRightContainer.setPadding(0, 0, 0, 0);
                tvSortName.setTextColor(Color.parseColor("#f26c18"));
                break;
            case "2":
                tvSortBrand.setTextColor(Color.parseColor("#f26c18"));
                // Because the other cases leave the tags INVISIBLE, they keep taking part in
                // layout, so getHeight here reports their last laid-out height. For example, 120
                // px of tags gives the container a 120 px top padding.
                flowTagLayout.setVisibility(View.VISIBLE);
                //标签显示，容器需要设置paddingTop
                llRightContainer.setPadding(0, flowTagLayout.getHeight(), 0, 0);
                break;
            case "3":
                flowTagLayout.setVisibility(View.INVISIBLE);
                llRightContainer.setPadding(0, 0, 0, 0);
                tvSortSalenum.setTextColor(Color.parseColor("#f26c18"));
                break;
            case "4":
                flowTagLayout.setVisibility(View.INVISIBLE);
                llRightContainer.setPadding(0, 0, 0, 0);
                tvSortPrice.setTextColor(Color.parseColor("#f26c18"));
                break;
            default:
                break;
        }
        // The arrows are reset after the switch and before presenter.setGoodsSort. Afterwards, an
        // arrow shows a direction only if showSaleNumBy or showPriceBy sets it again.
        ivSortSalenum.setImageResource(R.mipmap.arrow_down);
        ivSortPrice.setImageResource(R.mipmap.arrow_down);
        ivSortSalenum.setRotation(0);
        ivSortPrice.setRotation(0);
        presenter.setGoodsSort(sortClickNum);
    }


    private void setSortBrand(String sortClickNum) {
        // Category clicks call this with "-1", so changing category always restores the default
        // brand label and removes the brand filter, the same as choosing any sort other than
        // brand.
        if (!sortClickNum.equals("2")) {
            tvSortBrand.setText("品牌");
            presenter.removeSortBrand();
        }
    }

    @Override
    public void showBannerPic(String bannerUrl) {
        // The banner path goes through MyUtils.getImageUrl into ivSort, and banner_error is shown
        // if loading fails.
        Glide.with(getActivity())
                .load(MyUtils.getImageUrl(bannerUrl))
                .error(R.mipmap.banner_error)
                .into(ivSort);
    }

    @Override
    public void showSaleNumBy(boolean salenumSortType) {
        // Both branches show the highlighted arrow_down_pre image: true leaves it unrotated and
        // false turns it 180 degrees, so only the rotation tells the direction. showPriceBy does
        // the same for the price arrow.
        if (salenumSortType) {
            ivSortSalenum.setImageResource(R.mipmap.arrow_down_pre);
            ivSortSalenum.setRotation(0);
        } else {
            ivSortSalenum.setImageResource(R.mipmap.arrow_down_pre);
            ivSortSalenum.setRotation(180);
        }

    }

    @Override
    public void showPriceBy(boolean priceSortType) {
        if (priceSortType) {
            ivSortPrice.setImageResource(R.mipmap.arrow_down_pre);
            ivSortPrice.setRotation(0);
        } else {
            ivSortPrice.setImageResource(R.mipmap.arrow_down_pre);
            ivSortPrice.setRotation(180);
        }
    }

    /**
     * //设置顶部分类的显示样式
     *
     * @param isToday
     */
    private void setClassifyStyle(boolean isToday) {
        // In today mode the today label turns #f26c18, its underline shows and the shop selector
        // is hidden; the other mode swaps both labels, both underlines and the selector. Every
        // call also informs the presenter, which is why onHiddenChanged calls this only on a real
        // mode change.
        tvClassifyToday.setTextColor(isToday ? Color.parseColor("#f26c18") : Color.parseColor("#000000"));
        tvClassifyMorrow.setTextColor(!isToday ? Color.parseColor("#f26c18") : Color.parseColor("#000000"));

        tvClassifyTodayLine.setVisibility(isToday ? View.VISIBLE : View.GONE);
        tvClassifyMorrowLine.setVisibility(!isToday ? View.VISIBLE : View.GONE);
        presenter.setgoodsTypeChange(isToday);
        //设置网订模式，才切换店铺
        llShop.setVisibility(isToday ? View.GONE : View.VISIBLE);

    }

    @Override
    public void setGoodsAdapter(ClassifyGoodAdapter adapter) {
        this.goodsadapter = adapter;
        // Nested scrolling is switched off so the outer scrollView does the scrolling.
        // setAutoRefresh returns to the top by scrolling scrollView, not the list.
        recyclerview.setNestedScrollingEnabled(false);
        recyclerview.setLayoutManager(new FullyLinearLayoutManager(getActivity()));
        recyclerview.setAdapter(adapter);
        // Taps on an item and on its cart button arrive here as onItemClick and addShopCar.
        goodsadapter.setOnItemClickLitener(this);
    }

    @Override
    public void showBrandTag(BrandTagAdapter brandList) {
        // The listener goes on before the adapter is set, so tag taps route to onBrandTagClick,
        // which passes the position to the presenter.
        brandList.setOnBrandTagClickListener(this);
        flowTagLayout.setAdapter(brandList);
    }


    @Override
    public void showEmptyLayout() {
        showEmpty("亲，没有更多商品，精彩等着您哦~", R.mipmap.empty_shop_good, "", null);
    }

    @Override
    public void hiddenAllLayout() {
        hideLoading();
    }

    /**
     * 品类，品牌的显示情况不一致
     * 关闭情况
     */
    @Override
    public void onClose() {
        //当关闭时设置显示
        llBrand.setVisibility(View.VISIBLE);
        LogUtils.e("开关：onclose");
        // In the closed state llRight loses the 85 dp right padding that onOpen gave it, llBack is
        // fully shown and llScreen is faded to 0, the same values onDraging reaches at percent 0.
        // If the brand tags are visible, their top offset is restored because onOpen removed it.
        llRight.setPadding(0, 0, 0, 0);
        llBack.setAlpha(1);
        llScreen.setAlpha(0);
        if (flowTagLayout.getVisibility() == View.VISIBLE) {
            //标签显示，容器需要设置paddingTop
            llRightContainer.setPadding(0, flowTagLayout.getHeight(), 0, 0);
        }
        if (llTop.getVisibility() == View.VISIBLE) {
        }

    }

    /**
     * 品类，品牌的显示情况不一致
     * 开启情况
     */
    @Override
    public void onOpen() {
        //当打开时设置隐藏--品牌
        llBrand.setVisibility(View.GONE);
        LogUtils.e("开关：onOpen");
        // In the open state llRight gets 85 dp of right padding and the button alphas swap,
        // matching onDraging at percent 1. The brand bar is hidden and the tag offset removed
        // until onClose puts it back.
        llRight.setPadding(0, 0, UIUtils.dip2px(85), 0);
        llBack.setAlpha(0);
        llScreen.setAlpha(1);
        if (flowTagLayout.getVisibility() == View.VISIBLE) {
            llRightContainer.setPadding(0, 0, 0, 0);
        }

    }

    /**
     * 根据屏幕滑动的百分比变化
     * 根据%设置内容
     *
     * @param percent 百分比
     */
    @Override
    public void onDraging(float percent) {
        // Any drag shows the brand bar again because onOpen hid it; the alpha at the end of this
        // method then fades it with the drag.
        if (llBrand.getVisibility() != View.VISIBLE) {
            llBrand.setVisibility(View.VISIBLE);
        }
        LogUtils.e("percent:" + percent);
        // At percent 0 llBack is opaque and llScreen invisible; at 1 it is the reverse, and values
        // in between blend the two.
        llBack.setAlpha(1 - percent);
        llScreen.setAlpha(percent);

        //搜索框左边位置随百分比移动
        int left = (int) (UIUtils.dip2px(10) + (UIUtils.dip2px(44)) * (1 - percent));
        // At 2 px per dp, the left edge moves from 20 + 88 = 108 px at percent 0 to 64 px at 0.5
        // and 20 px at 1. The right edge stays at screenWidth minus 100 px and the top at 14 px,
        // and llSearch.layout places the box directly at these coordinates.
        int right = MyApplication.screenWidth - UIUtils.dip2px(50);
        int top_s = UIUtils.dip2px(7);
        llSearch.layout(left, top_s, right, top_s + llSearch.getMeasuredHeight());
        LogUtils.e("品牌高度：" + llBrand.getMeasuredHeight());
        // llTop moves through its top margin: at 2 px per dp it is -88 px at percent 0, -44 px at
        // 0.5 and 0 at 1. The params are set again so the new margin is applied.
        int top = -(int) ((1 - percent) * UIUtils.dip2px(44));
        RelativeLayout.LayoutParams llTopLp = (RelativeLayout.LayoutParams) llTop.getLayoutParams();
        llTopLp.topMargin = top;
        llTop.setLayoutParams(llTopLp);
        llBrand.setAlpha(1 - percent);
    }


    @Override
    public void onGroupExpand(int groupPosition) {//设置只打开1个组
        LogUtils.e("品类：onGroupExpand---" + groupPosition);
        // Collapses every other group so at most one stays open. The loop runs over classifyList,
        // so it assumes the adapter shows one group per list entry.
        for (int i = 0; i < classifyList.size(); i++) {
            if (groupPosition != i) {
                elv.collapseGroup(i);
            }
        }
    }

    /**
     * 子目录点击事件
     *
     * @param parent
     * @param v
     * @param groupPosition
     * @param childPosition
     * @param id
     * @return
     */
    @Override
    public boolean onChildClick(ExpandableListView parent, View v, int groupPosition, final int childPosition, long id) {
        setSortBrand("-1");

        // These logs print the previous selection, because the positions are updated only on the
        // lines below.
        LogUtils.e("品类：onChildClick---childClickPosition" + childClickPosition);
        LogUtils.e("品类：onChildClick---groupClickPosition" + groupClickPosition);
        childClickPosition = childPosition;
        groupClickPosition = groupPosition;
        // The adapter highlight and the presenter query both use the new positions. Returning
        // false reports the click as not consumed.
        adapter.changeClick(groupClickPosition, childClickPosition);
        categoryClick(groupClickPosition, childClickPosition);
        return false;
    }

    /**
     * 父布局点击事件
     *
     * @param parent
     * @param v
     * @param groupPosition
     * @param id
     * @return
     */
    @Override
    public boolean onGroupClick(ExpandableListView parent, View v, int groupPosition, long id) {
        // A group without sub-categories has nothing to select: the selection and filters stay.
        if (classifyList.get(groupPosition).getSubList().size() == 0) {
            // Returning false, here and at the end, lets the ExpandableListView expand or collapse
            // the group as usual; an expansion then runs onGroupExpand.
            return false;
        }
        setSortBrand("-1");
        LogUtils.e("品类：onGroupClick---childClickPosition" + childClickPosition);
        LogUtils.e("品类：onGroupClick---groupClickPosition" + groupClickPosition);
        // A group click selects the group's first sub-category.
        childClickPosition = 0;
        groupClickPosition = groupPosition;
        adapter.changeClick(groupClickPosition, childClickPosition);
        categoryClick(groupClickPosition, childClickPosition);
        return false;
    }

    /**
     * 父/子点击的操作
     *
     * @param groupPosition
     * @param childPosition
     */
    private void categoryClick(int groupPosition, int childPosition) {
        // Requires the group to have a child at childPosition; onGroupClick ensures this by
        // skipping empty groups and passing 0. For example, clicking group 2 with three
        // sub-categories selects sub-category 0 and shows its name in the sort bar.
        presenter.setcategoryClick(groupPosition, childPosition);
        tvSortName.setText(classifyList.get(groupPosition).getSubList().get(childPosition).getCatName());
        tvSortName.setTextColor(Color.parseColor("#f26c18"));
    }

    @Override
    public void setClassifyAdapter(List<ClassifyBean.DataBean> classifyList) {
        // Each new list resets the selection to the first sub-category of the first group and
        // rebuilds the adapter with it. The list and its first group must not be empty, or get(0)
        // throws IndexOutOfBoundsException.
        groupClickPosition = 0;
        childClickPosition = 0;
        this.classifyList = classifyList;
        adapter = new LeftAdapter(getActivity(), classifyList, groupClickPosition, childClickPosition);
        elv.setAdapter(adapter);
        elv.setOnGroupExpandListener(this);
        elv.setOnGroupClickListener(this);
        elv.setOnChildClickListener(this);
        // The listeners are attached before this expansion, so opening group 0 already runs
        // onGroupExpand and collapses any other group.
        elv.expandGroup(0);
        tvSortName.setText(classifyList.get(0).getSubList().get(0).getCatName());
        tvSortName.setTextColor(Color.parseColor("#f26c18"));
    }

    @Override
    public void onItemClick(View view, int position) {
        //打开商品详情
        Bundle bundle = presenter.getBundleToDetail(position);
        Intent intent = new Intent(getActivity(), GoodsDetailActivity.class);
        intent.putExtras(bundle);
        getActivity().startActivity(intent);

    }


    @Override
    public void addShopCar(ImageView view, int position) {
        // The presenter reports whether the product could be added. On failure an
        // insufficient-stock toast shows and no animation runs; on success the image flies to the
        // cart.
        presenter.addGoodsToShop(position, new BaseMothod.AddGoodsListener() {
            @Override
            public void addGoods(boolean isSuccess) {
                if (!isSuccess) {
                    ToastUtils.showToast("商品库存不足");
                } else {
                    addShopCarAnimation(view, position);
                }
            }
        });
    }

    /**
     * 添加购物车动画
     *
     * @param view
     * @param position
     */
    private void addShopCarAnimation(ImageView view, int position) {
        // Works only inside MainActivity with a layout that holds rl_container and
        // rb_main_account_cheacking: the flying copy is added to rl_container, it is aimed at that
        // button, and the end callback casts the activity to MainActivity.
        final RelativeLayout rl_container = (RelativeLayout) getActivity().findViewById(R.id.rl_container);

        //构造器 Rect(int left, int top, int right, int bottom)
        Rect rect = new Rect();
        // The tapped image's on-screen rectangle sets the copy's size and start point. For
        // example, a rect of (100, 500, 200, 600) gives a 100 x 100 copy at left 100 and top 500
        // minus the status bar height, which places it correctly only if rl_container starts just
        // below the status bar.
        view.getGlobalVisibleRect(rect);

        //执行动画
        final ImageView iv = new ImageView(UIUtils.getContext());
        int mOriginWidth = rect.right - rect.left;
        int mOriginHeight = rect.bottom - rect.top;
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(mOriginWidth, mOriginHeight);
        params.setMargins(rect.left, rect.top - getStatusBarHeight(), 0, 0);
        iv.setLayoutParams(params);
        iv.setScaleType(ImageView.ScaleType.FIT_XY);

        Glide.with(getActivity())
                .load(MyUtils.getImageUrl(presenter.getImgPath(position)))
                .error(R.mipmap.loading)
                .into(iv);
        rl_container.addView(iv);
        iv.setVisibility(View.VISIBLE);
        //这里不是从自己位置起飞,是处于rl_container里的位置
        TranslateAnimation translateAnimation1 = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0f, Animation.RELATIVE_TO_SELF, 0f,
                Animation.RELATIVE_TO_SELF, 0f, Animation.RELATIVE_TO_SELF, -1.0f);
        translateAnimation1.setDuration(200);
        translateAnimation1.setFillAfter(true);
        //从自己大小到小的过程
        ScaleAnimation scaleAnimation1 = new ScaleAnimation(1.0f, 0.8f, 1.0f, 0.8f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        scaleAnimation1.setDuration(200);
        scaleAnimation1.setFillAfter(true);
        // Stage one runs for 200 ms: the copy shrinks from 1.0 to 0.8 about its centre while
        // rising by its own height, with both parts sharing one interpolator.
        AnimationSet set1 = new AnimationSet(true);
        set1.addAnimation(scaleAnimation1);
        set1.addAnimation(translateAnimation1);
        set1.setStartTime(300);
        iv.startAnimation(set1);


        RadioButton rb_shop = (RadioButton) getActivity().findViewById(R.id.rb_main_account_cheacking);
        Rect rect_shop = new Rect();
        rb_shop.getGlobalVisibleRect(rect_shop);
        Rect rect_iv = new Rect();
        iv.getGlobalVisibleRect(rect_iv);
        //起点---控件中间点
        int StartY = rect.bottom - (rect.bottom - rect.top) / 2;
        // Start and end are the centres of the tapped image and the cart button. For example, a
        // tapped rect (100, 500, 200, 600) has centre (150, 550) and a button rect (400, 1200,
        // 480, 1280) has centre (440, 1240), so stage two moves 290 px right and 690 px down.
        int StartX = rect.right - (rect.right - rect.left) / 2;
        //终点
        int EndY = rect_shop.bottom - (rect_shop.bottom - rect_shop.top) / 2;
        int EndX = rect_shop.right - (rect_shop.right - rect_shop.left) / 2;
        //这里不是从自己位置起飞了,是处于rl_container里的位置
        TranslateAnimation translateAnimation2 = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0f, Animation.ABSOLUTE, EndX - StartX,
                Animation.RELATIVE_TO_SELF, -1.0f, Animation.ABSOLUTE, EndY - StartY);
        // Stage two begins its Y at -1.0 of its own height, where stage one ended, and reaches the
        // cart offset over 2000 ms while scaling from 0.8 to 0, so the copy vanishes as it
        // arrives.
        translateAnimation2.setDuration(2000);
        translateAnimation2.setFillAfter(true);

        ScaleAnimation scaleAnimation = new ScaleAnimation(0.8f, 0.0f, 0.8f, 0.0f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        scaleAnimation.setDuration(2000);
        scaleAnimation.setFillAfter(true);

        final AnimationSet setAfter = new AnimationSet(true);
        setAfter.addAnimation(scaleAnimation);
        setAfter.addAnimation(translateAnimation2);


        // Stage two is chained from stage one's end callback instead of being timed separately, so
        // it starts when stage one finishes.
        set1.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {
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
                // Hidden first and taken out of the container after this frame, then the cart
                // count is increased once the image reaches the cart.
                iv.setVisibility(View.GONE);
                rl_container.post(new Runnable() {
                    @Override
                    public void run() {
                        rl_container.removeView(iv);
                    }
                });
                //调用购物车数量增加的方法
                ((MainActivity) getActivity()).addShopNum();
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });

    }


    // 获得状态栏的高度
    private int getStatusBarHeight() {
        // The platform's status_bar_height dimension is looked up by name. If it is not found, the
        // result stays -1 and the copy's top margin becomes rect.top + 1.
        int result = -1;
        int resourceId = getResources().getIdentifier("status_bar_height",
                "dimen", "android");
        if (resourceId > 0) {
            result = getResources().getDimensionPixelSize(resourceId);
        }
        return result;
    }

    @Override
    public void onBrandTagClick(int position) {
        // Brand tag, load-more and refresh events carry no logic here and are passed straight to
        // the presenter.
        presenter.setBrandTagClick(position);
    }

    @Override
    public void onLoadmore(RefreshLayout refreshlayout) {
        presenter.setLoadmore();
    }

    @Override
    public void onRefresh(RefreshLayout refreshlayout) {
        presenter.setRefresh();
    }

    @Override
    public void setRefreshFinish() {
        // Ends both the load-more and the refresh indicator, so one call serves whichever was
        // started.
        refreshLayout.finishLoadmore();
        refreshLayout.finishRefresh();

    }

    @Override
    public void setAutoRefresh() {
        // Scrolls the outer scrollView to the top and hides the loading display before triggering
        // a refresh, so the refresh header is in view while new data loads.
        scrollView.smoothScrollTo(0, 0);
        hiddenAllLayout();
        refreshLayout.autoRefresh();
    }


    /**
     * 设置品牌名称
     *
     * @param brandName
     */
    @Override
    public void showBrandTagName(String brandName) {
        tvSortBrand.setText(brandName);
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        LogUtils.e("onActivityResult:resultCode+" + resultCode);
        // Only a RESULT_OK answer to the SHOPCODE request that carries extras is used, and a
        // missing key yields an empty string. The chosen shop is shown, sent to the presenter and
        // stored under ShopCode and ShopName.
        if (resultCode == Activity.RESULT_OK && requestCode == SHOPCODE) {
            if (data != null && data.getExtras() != null) {
                String shopCode = data.getExtras().getString("ShopCode", "");
                String ShopName = data.getExtras().getString("ShopName", "");
                tvShop.setText(ShopName);
                presenter.ChangeShop(shopCode);
                SharePreferHelper.setStringValues("ShopCode", shopCode);
                SharePreferHelper.setStringValues("ShopName", ShopName);
            }
        }
    }

    /**
     * 进入首页后，从onhidden中获取当前售卖模式的状态
     *
     * @param hidden
     */
    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // When hidden, the presenter's sale model is saved as a flag: "1" stores true and any
        // other value stores false. When shown, shop data is reloaded and the flag becomes "1" or
        // "2" again, and setClassifyStyle runs only if that differs from the presenter's model;
        // for example, a stored false with model "1" switches to morrow mode. getSaleModel must
        // not return null, since equals is called on its result.
        if (hidden) {
            if (presenter.getSaleModel().equals("1")) {
                SharePreferHelper.setBooleanValues("isTodayPage", true);
            } else {
                SharePreferHelper.setBooleanValues("isTodayPage", false);
            }
        } else {
            presenter.getShopData();
            boolean isTodayPage = SharePreferHelper.getBooleanValues("isTodayPage", true);
            String saleModel = isTodayPage ? "1" : "2";
            if (!saleModel.equals(presenter.getSaleModel())) {
                setClassifyStyle(isTodayPage);

            }
        }


    }


}
