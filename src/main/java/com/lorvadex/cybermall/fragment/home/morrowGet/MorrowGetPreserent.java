/*
 * Loads one home tab (sale model "2") and assembles its sections into one list shown by a single
 * SaleAdapter. setRefresh or setStoreCode fetches the hot column and the promotion list;
 * setRefresh also fetches the top banners. Each promotion in the list gets its own goods request,
 * and every answer increments promotionNum. When promotionNum equals the promotion count, a type
 * "2" banner request supplies the common-goods image and starts the first page of common goods,
 * which is appended as the last section. Load-more pages are appended to that last section, and
 * the position getters index sections and then items within a section.
 */
package com.lorvadex.cybermall.fragment.home.morrowGet;

import android.os.Bundle;

import com.lorvadex.cybermall.adapter.SaleAdapter;
import com.lorvadex.cybermall.baseMothod.BaseMothod;
import com.lorvadex.cybermall.bean.BannerBean;
import com.lorvadex.cybermall.bean.GoodsItemBean;
import com.lorvadex.cybermall.bean.GoodsListBean;
import com.lorvadex.cybermall.bean.HomeItemBean;
import com.lorvadex.cybermall.bean.HotColumBean;
import com.lorvadex.cybermall.bean.PromotionBean;
import com.lorvadex.cybermall.bean.PromotionGoodsBean;
import com.lorvadex.cybermall.fragment.home.HomeRequestUtils;
import com.lorvadex.cybermall.http.MyHttp;
import com.menhoo.menhoolibrary.http.BaseCallback;
import com.menhoo.menhoolibrary.http.OkHttpHelper;
import com.menhoo.menhoolibrary.util.LogUtils;
import com.menhoo.menhoolibrary.util.ToastUtils;
import com.menhoo.menhoolibrary.util.UIUtils;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Request;
import okhttp3.Response;

public class MorrowGetPreserent {

    /**
     * The view that receives every UI update; the adapter is built from its Activity.
     */
    private final IMorrowGet iMorrowGet;
    /**
     * Kept between calls, so a failed banner request hands the view the previous banners again.
     */
    private List<BannerBean.DataBean> bannerList = new ArrayList<>();
    OkHttpHelper okHttpHelper = OkHttpHelper.getInstance();
    /**
     * Replaced on each successful promotion-list answer; its size is the target that promotionNum
     * is compared against.
     */
    private List<PromotionBean.DataBean> promotionList = new ArrayList<>();
    /**
     * Sections in adapter order: promotions (type "1") in the order their answers arrive, then at
     * most one common section (type "0"). The adapter holds this same object, so it is only
     * cleared or added to and never reassigned.
     */
    List<HomeItemBean> promotionGoodsList = new ArrayList<>();
    private List<GoodsItemBean> commonGoodsList = new ArrayList<>();
    /**
     * The common section built from the latest first-page load of common goods.
     */
    private HomeItemBean CommonItemBean;
    private SaleAdapter adapter;
    private String SaleModel = "2";
    /**
     * URL of the first type "2" banner, or "" when there is none; reused by load-more and by the
     * common section's bundle.
     */
    private String commonGoodsImg;
    /**
     * Empty until setStoreCode, and sent as it stands to the store-filtered requests.
     */
    private String storeCode = "";
    /**
     * Items of the first hot-column entry; getHotBundle reads positions from this list.
     */
    private List<HotColumBean.DataBean.HotItemsBean> hotList = new ArrayList<>();
    /**
     * 1-based page of common goods: set to 1 on a first load, raised by each load-more and lowered
     * again when that load fails.
     */
    private int page = 1;
    /**
     * Number of goods answers counted for the current promotionList, including failed ones.
     */
    private int promotionNum = 0;

    public MorrowGetPreserent(IMorrowGet iMorrowGet) {
        this.iMorrowGet = iMorrowGet;
    }

    /**
     * 获取首页轮播图数据
     *
     * @param bannerType 1：首页轮播图；2：无促销专栏的的商品图；
     */
    public void getBanner(final String bannerType) {
        // For type "1" the answer replaces bannerList. For any other type, only the first banner's
        // URL is used, and the common goods load starts from it. On failure or error, both types
        // only pass the current bannerList to the view, so a type "2" call then starts no goods
        // load.
        HomeRequestUtils.getInstance().getBanner(SaleModel, bannerType, new BaseCallback<BannerBean>() {
            @Override
            public void onRequestBefore(Request request) {
            }

            @Override
            public void onFailure(Request request, IOException e) {
                UIUtils.runInMainThread(new Runnable() {
                    @Override
                    public void run() {
                        iMorrowGet.setBanner(bannerList);
                    }
                });
            }

            @Override
            public void onSuccess(Response response, BannerBean bannerBean) {
                LogUtils.e("次日达获取banner成功getCode：" + bannerBean.getCode());
                // A non-zero code also only resends the current banners and starts no goods load.
                if (bannerBean.getCode() == 0) {
                    LogUtils.e("次日达获取banner成功：" + (bannerBean.getData() == null ? 0 : bannerBean.getData().size()));
                    if (bannerType.equals("1")) {
                        if (bannerBean.getData() != null) {
                            bannerList.clear();
                            bannerList.addAll(bannerBean.getData());
                            iMorrowGet.setBanner(bannerList);
                        } else {
                            bannerList.clear();
                            iMorrowGet.setBanner(bannerList);
                        }
                    } else {
                        // With three banners only the first one's URL is kept; with null or empty
                        // data the image is "" and the goods still load.
                        if (bannerBean.getData() != null && bannerBean.getData().size() > 0) {
                            commonGoodsImg = bannerBean.getData().get(0).getBannerUrl();
                            getGoodsList(commonGoodsImg, false);
                        } else {
                            commonGoodsImg = "";
                            getGoodsList(commonGoodsImg, false);
                        }
                    }
                } else {
                    iMorrowGet.setBanner(bannerList);
                }
            }

            @Override
            public void onError(Response response, int code, Exception e) {
                UIUtils.runInMainThread(new Runnable() {
                    @Override
                    public void run() {
                        iMorrowGet.setBanner(bannerList);
                    }
                });
            }
        });
    }

    /**
     * 热栏目
     */
    public void getHotColumn() {
        // Failure and error are ignored, so the previous hot column stays on screen.
        HomeRequestUtils.getInstance().getHotColumn(SaleModel, storeCode, new BaseCallback<HotColumBean>() {
            @Override
            public void onRequestBefore(Request request) {

            }

            @Override
            public void onFailure(Request request, IOException e) {

            }

            @Override
            public void onSuccess(Response response, HotColumBean hotColumBean) {
                if (hotColumBean.getCode() == 0) {
                    // Only the first data entry is used; an empty answer leaves the previous hot
                    // items unchanged.
                    if (hotColumBean.getData().size() > 0) {
                        HotColumBean.DataBean hotColumDesc = hotColumBean.getData().get(0);
                        hotList.clear();
                        // getHotBundle indexes this list, so it is taken from the same entry that
                        // the view is given.
                        hotList = hotColumDesc.getHotItems();
                        iMorrowGet.showHotColumn(hotColumDesc.getHotTemplate(), hotColumDesc.getHotItems());
                    }
                }
            }

            @Override
            public void onError(Response response, int code, Exception e) {

            }
        });
    }

    /**
     * 获取促销专区列表数据
     */
    public void getPromotionList() {
        LogUtils.e("获取促销专栏--次日达");
        // GET with saleModel and orgCode in the query string; before setStoreCode the orgCode
        // parameter is empty.
        String url = MyHttp.selectPromotionUrl + "?saleModel=" + SaleModel + "&orgCode=" + storeCode;
        okHttpHelper.get(url, new BaseCallback<PromotionBean>() {
            @Override
            public void onRequestBefore(Request request) {

            }

            @Override
            public void onFailure(Request request, IOException e) {
                LogUtils.e("获取促销专栏--次日达onFailure");
                UIUtils.runInMainThread(new Runnable() {
                    @Override
                    public void run() {
                        // The empty layout appears only if nothing is shown yet, so a failed
                        // refresh keeps the old sections visible.
                        if (promotionGoodsList.size() == 0) {
                            iMorrowGet.showEmptyLayout();
                        } else {
                            iMorrowGet.hideAllLayout();
                        }
                        iMorrowGet.setRefreshFinish();
                        ToastUtils.showToast("网络异常，请检查");
                    }
                });
            }

            @Override
            public void onSuccess(Response response, PromotionBean promotionBean) {
                LogUtils.e("获取促销专栏--次日达onSuccess:" + promotionBean.getCode());
                // The refresh indicator stops once the promotion list arrives, before any
                // promotion's goods come back.
                iMorrowGet.setRefreshFinish();
                if (promotionBean.getCode() == 0) {
                    // The counter and sections are reset before the per-promotion requests go out,
                    // so the count starts again at zero for this list.
                    promotionNum = 0;
                    promotionGoodsList.clear();
                    promotionList = promotionBean.getData();
                    LogUtils.e("promotionList.size:" + promotionList.size());
                    for (PromotionBean.DataBean dataBean : promotionList) {
                        getPromotionGoods(dataBean.getPromId(), dataBean.getPromDesc(), dataBean.getPromHomeUrl());
                    }

                    // With no promotions no goods answer will ever reach the count, so the common
                    // goods are started here instead.
                    if (promotionList.size() == 0) {
                        getBanner("2");
                    }
                }
            }

            @Override
            public void onError(Response response, int code, Exception e) {
                LogUtils.e("获取促销专栏--次日达onError");
                UIUtils.runInMainThread(new Runnable() {
                    @Override
                    public void run() {
                        if (promotionGoodsList.size() == 0) {
                            iMorrowGet.showEmptyLayout();
                        } else {
                            iMorrowGet.hideAllLayout();
                        }
                        iMorrowGet.setRefreshFinish();
                    }
                });
            }
        });
    }

    /**
     * 获取促销专栏的商品列表数据
     *
     * @param promId       专栏ID
     * @param promotionUrl 专栏列表广告图URL
     */
    private void getPromotionGoods(String promId, final String title, final String promotionUrl) {
        // POST for the first six items of one promotion; title becomes the section title and
        // promotionUrl becomes its banner.
        String url = MyHttp.promotionGoodsUrl;
        Map<String, String> params = new HashMap<>();
        params.put("promId", promId);
        params.put("currentPage", "1");
        params.put("pageSize", "6");
        params.put("storeCode", storeCode);
        params.put("saleModel", SaleModel);
        okHttpHelper.post(url, params, new BaseCallback<PromotionGoodsBean>() {

            @Override
            public void onRequestBefore(Request request) {

            }

            @Override
            public void onFailure(Request request, IOException e) {
                // Failures are still counted and compared on the main thread, or the common goods
                // would never load when a failure is the last answer.
                promotionGoodsFailed();
            }

            @Override
            public void onSuccess(Response response, PromotionGoodsBean promotionGoodsBean) {
                // Counted before the code is checked, so answers with a non-zero code also move
                // the count toward the total.
                promotionNum++;
                if (promotionGoodsBean.getCode() == 0) {
                    LogUtils.e("专栏商品获取成功---次日达：" + promotionGoodsBean.getData().getItems().size());
                    HomeItemBean homeItemBean = new HomeItemBean();
                    homeItemBean.setBannerUrl(promotionUrl);
                    homeItemBean.setType("1");
                    homeItemBean.setItemId(promId);
                    homeItemBean.setItemTitle(title);
                    homeItemBean.setItems(promotionGoodsBean.getData().getItems());
                    // Only a successful response with code 0 adds a section; any other answer
                    // only counts, and the last one to arrive starts the common goods load.
                    groupGoodsList(homeItemBean, true);
                } else if (promotionNum == promotionList.size()) {
                    getBanner("2");
                }

            }

            @Override
            public void onError(Response response, int code, Exception e) {
                promotionGoodsFailed();
            }
        });
    }

    /**
     * With isPromotion true, a promotion section is added, and the answer that completes the count
     * starts the common goods. Example: three promotions where only two answer with code 0 reach 3
     * on the third answer, which then calls getBanner("2"). With isPromotion false, this is the
     * common goods result, and it also decides the empty or filled layout.
     */
    private void groupGoodsList(HomeItemBean homeItemBean, boolean isPromotion) {
        LogUtils.e("groupGoodsList---promotionNum=" + promotionNum);
        if (isPromotion) {
            promotionGoodsList.add(homeItemBean);
            if (promotionNum == promotionList.size()) {
                getBanner("2");
            }
        } else {
            // If promotionNum no longer equals the promotion count, for example after a new
            // promotion list reset it, the common section is not added.
            if (promotionNum == promotionList.size()) {
                // Null means the first page had no goods; contains stops the same section object
                // from being added twice.
                if (homeItemBean != null && !promotionGoodsList.contains(homeItemBean))
                    promotionGoodsList.add(homeItemBean);
            }

            LogUtils.e("次日达空布局设置：" + promotionGoodsList.size());
            // The layout is set only on this common-goods path, after the promotion sections are
            // in place.
            if (promotionGoodsList.size() == 0) {
                iMorrowGet.showEmptyLayout();
            } else {
                iMorrowGet.hideAllLayout();
            }
        }

        // One adapter per presenter over promotionGoodsList; later changes only notify it, which
        // works because that list object is never replaced.
        if (adapter == null) {
            adapter = new SaleAdapter(iMorrowGet.getContext(), promotionGoodsList);
            iMorrowGet.setPromotionAdapter(adapter);
        } else {
            adapter.notifyDataSetChanged();
        }

    }

    /** A goods load that brought nothing: a load-more gives its page back, and the refresh ends. */
    private void goodsLoadFailed(final boolean isLoadmore) {
        // Runs on the main thread; the decrement undoes the page++ made in getGoodsList.
        UIUtils.runInMainThread(new Runnable() {
            @Override
            public void run() {
                if (isLoadmore) {
                    page--;
                }
                iMorrowGet.setRefreshFinish();
            }
        });
    }

    /**
     * A promotion's goods that failed still count, on the main thread; the last answer to arrive
     * starts the common goods load.
     */
    private void promotionGoodsFailed() {
        UIUtils.runInMainThread(new Runnable() {
            @Override
            public void run() {
                promotionNum++;
                if (promotionNum == promotionList.size()) {
                    getBanner("2");
                }
            }
        });
    }

    /**
     * 获取普通商品的列表
     */
    public void getGoodsList(final String commonGoodsImg, final boolean isLoadmore) {
        // Example: a first load sets page 1, two load-mores make it 3, and a third that fails goes
        // 4 and then back to 3.
        if (isLoadmore) {
            page++;
        } else {
            page = 1;
        }
        LogUtils.e("获取普通商品的列表：getGoodsList");
        HomeRequestUtils.getInstance().getGoodsList(SaleModel, storeCode, String.valueOf(page), new BaseCallback<GoodsListBean>() {
            @Override
            public void onRequestBefore(Request request) {

            }

            @Override
            public void onFailure(Request request, IOException e) {
                LogUtils.e("getGoodsList：onFailure" + e.getMessage());
                // A failed load-more gives its page back, so the next one asks for it again.
                goodsLoadFailed(isLoadmore);
            }

            @Override
            public void onSuccess(Response response, GoodsListBean goodsListBean) {
                if (goodsListBean.getCode() == 0) {
                    LogUtils.e("goodsListBean数量：" + goodsListBean.getData().getItems().size());
                    iMorrowGet.setRefreshFinish();
                    // On a first page these items become the common section's own list, so a later
                    // setLoadMore addAll grows the same list.
                    commonGoodsList = goodsListBean.getData().getItems();
                    if (commonGoodsList.size() > 0) {
                        // An empty load-more page still goes through setLoadMore and keeps the
                        // raised page.
                        if (isLoadmore) {
                            setLoadMore(commonGoodsList);
                        } else {
                            CommonItemBean = new HomeItemBean();
                            CommonItemBean.setBannerUrl(commonGoodsImg);
                            CommonItemBean.setItems(commonGoodsList);
                            CommonItemBean.setItemId("");
                            CommonItemBean.setType("0");
                            groupGoodsList(CommonItemBean, false);
                        }
                    } else {
                        if (isLoadmore) {
                            setLoadMore(commonGoodsList);
                        } else {
                            // A first page with no goods still runs groupGoodsList, so the layout
                            // and adapter are updated.
                            groupGoodsList(null, false);
                        }

                    }

                } else {
                    goodsLoadFailed(isLoadmore);
                }
            }

            @Override
            public void onError(Response response, int code, Exception e) {
                LogUtils.e("getGoodsList：onError：" + code + e.getMessage());
                goodsLoadFailed(isLoadmore);
            }
        });
    }

    /**
     * New items are appended only when the last section is the common one (type "0"); otherwise,
     * or with no section at all, the page is dropped.
     */
    private void setLoadMore(List<GoodsItemBean> commonGoodsList) {
        // The common section is looked for only at the end, because it is always added after every
        // promotion section.
        HomeItemBean commonGoodsBean = promotionGoodsList.size() == 0 ? null : promotionGoodsList.get(promotionGoodsList.size() - 1);
        if (commonGoodsBean != null && commonGoodsBean.getType().equals("0")) {
            commonGoodsBean.getItems().addAll(commonGoodsList);
        }
        if (adapter == null) {
            adapter = new SaleAdapter(iMorrowGet.getContext(), promotionGoodsList);
            iMorrowGet.setPromotionAdapter(adapter);
        } else {
            adapter.notifyDataSetChanged();
        }

    }

    /**
     * promotionPosition picks the section and position picks the item inside it; both must be in
     * range for promotionGoodsList.
     */
    public Bundle getGoodsDetailBundle(int promotionPosition, int position) {
        LogUtils.e("promotionGoodsList.size:" + promotionGoodsList.size());
        String CmdtSku = promotionGoodsList.get(promotionPosition).getItems().get(position).getCmdtSku();
        Bundle bundle = new Bundle();
        bundle.putString("CmdtSku", CmdtSku);
        bundle.putString("storeCode", promotionGoodsList.get(promotionPosition).getItems().get(position).getStoreCode());
        return bundle;
    }

    public void addGoodsToShop(int promotionPosition, int position, BaseMothod.AddGoodsListener addGoodsListener) {
        // Same section-then-item indexing as the detail bundle.
        GoodsItemBean goodsData = promotionGoodsList.get(promotionPosition).getItems().get(position);
        BaseMothod.getInstance().addGoods(goodsData, addGoodsListener);
    }

    /**
     * 获取促销、普通商品，跳转到商品列表界面
     */
    public Bundle getPromotionBundle(int position) {
        Bundle bundle = new Bundle();
        // The common section uses the type "2" banner image with an empty title and id. A
        // promotion uses its own stored fields, and any other type returns an empty bundle.
        switch (promotionGoodsList.get(position).getType()) {
            case "0":
                bundle.putString("PromListUrl", commonGoodsImg);
                bundle.putString("PromTitle", "");
                bundle.putString("PromId", "");
                bundle.putString("SaleModel", SaleModel);
                bundle.putString("storeCode", storeCode);
                break;
            case "1":
                bundle.putString("PromListUrl", promotionGoodsList.get(position).getBannerUrl());
                bundle.putString("PromTitle", promotionGoodsList.get(position).getItemTitle());
                bundle.putString("PromId", promotionGoodsList.get(position).getItemId());
                bundle.putString("SaleModel", SaleModel);
                bundle.putString("storeCode", storeCode);
                break;
        }
        return bundle;
    }

    /**
     * Image path of the item at the given section and item positions.
     */
    public String getGoodsImagePath(int promotionPosition,int position) {
        return promotionGoodsList.get(promotionPosition).getItems().get(position).getImagePath();
    }

    /**
     * Unlike setRefresh, this does not refetch the top banners; the common goods still follow from
     * the promotion chain.
     */
    public void setStoreCode(String storeCode) {
        this.storeCode = storeCode;
        getHotColumn();
        getPromotionList();
    }

    /**
     * The position indexes hotList, the items of the last hot column received.
     */
    public Bundle getHotBundle(int position) {
        Bundle bundle = new Bundle();
        bundle.putString("storeCode", storeCode);
        bundle.putString("saleModel", SaleModel);
        bundle.putString("hotItemId", hotList.get(position).getHotItemId());
        bundle.putString("hotItemListUrl", hotList.get(position).getHotItemListUrl());
        bundle.putString("hotItemName", hotList.get(position).getHotItemName());
        return bundle;
    }

    /**
     * Reuses the image from the last type "2" banner so the common section keeps its banner.
     */
    public void getLoadmore() {
        getGoodsList(commonGoodsImg, true);
    }

    /**
     * Full reload of the top banners, hot column and promotions; the common goods are refetched at
     * the end of the promotion chain.
     */
    public void setRefresh() {
        LogUtils.e("setRefresh");
        getBanner("1");
        getHotColumn();
        getPromotionList();
    }
}
