/*
 * Loads the home "today" page and hands it to an ITodayGet view. A refresh sends the top banner,
 * hot column, promotion list and app config requests. Each promotion then fetches up to six goods,
 * and once every promotion has answered, a second banner request supplies the image for the common
 * goods section, which then loads page 1. All sections go into one shared beanList behind a single
 * SaleAdapter, with promotion sections first and the common section last, so load-more can append
 * to the final entry. The getters turn adapter positions back into bundles for navigation.
 */
package com.lorvadex.cybermall.fragment.home.todayGet;

import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.content.FileProvider;

import com.lorvadex.cybermall.adapter.SaleAdapter;
import com.lorvadex.cybermall.baseMothod.BaseMothod;
import com.lorvadex.cybermall.bean.BannerBean;
import com.lorvadex.cybermall.bean.BaseQueryBean;
import com.lorvadex.cybermall.bean.GoodsItemBean;
import com.lorvadex.cybermall.bean.GoodsListBean;
import com.lorvadex.cybermall.bean.HomeItemBean;
import com.lorvadex.cybermall.bean.HotColumBean;
import com.lorvadex.cybermall.bean.PromotionBean;
import com.lorvadex.cybermall.bean.PromotionGoodsBean;
import com.lorvadex.cybermall.fragment.home.HomeRequestUtils;
import com.lorvadex.cybermall.http.MyHttp;
import com.lorvadex.cybermall.utils.MyUtils;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.FileCallback;
import com.lzy.okgo.model.Progress;
import com.menhoo.menhoolibrary.http.BaseCallback;
import com.menhoo.menhoolibrary.http.OkHttpHelper;
import com.menhoo.menhoolibrary.util.LogUtils;
import com.menhoo.menhoolibrary.util.SharePreferHelper;
import com.menhoo.menhoolibrary.util.ToastUtils;
import com.menhoo.menhoolibrary.util.UIUtils;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Request;
import okhttp3.Response;

public class ToDayGetPresenter {
    /**
     * 视图接口
     */
    private final ITodayGet iTodayGet;
    /**
     * Okhttp工具类
     */
    OkHttpHelper okHttpHelper = OkHttpHelper.getInstance();
    /**
     * 轮播图的图片列表
     */
    private List<BannerBean.DataBean> bannerList = new ArrayList<>();
    /**
     * 促销列表
     */
    private List<PromotionBean.DataBean> promotionList;
    /**
     * 所有Item的list集合
     */
    List<HomeItemBean> beanList = new ArrayList<>();
    /**
     * 适配器
     */
    private SaleAdapter adapter;
    /**
     * Sent as saleModel with each promotion goods request and put into every navigation bundle;
     * the promotion list URL sends its own literal value instead.
     */
    private String SaleModel = "1";
    /**
     * Page of common goods last requested: reset to 1 on a full load, raised before a load-more,
     * and lowered again when that load-more fails.
     */
    private int page = 1;
    private List<GoodsItemBean> commonGoodsList;
    /**
     * URL of the first type 2 banner, or an empty string when none came back; reused by load-more
     * and by the bundle of the common section.
     */
    private String commonGoodsImg;
    /**
     * Set once the common section is in beanList and cleared on refresh; load-more appends only
     * while it is true, because it writes into the last entry of beanList.
     */
    private boolean ishaveCommonGoods = false;
    /**
     * 热门专栏列表
     */
    private List<HotColumBean.DataBean.HotItemsBean> hotList;
    /**
     * 当前的店铺固定
     */
    private String storeCode = "All";
    /**
     * Counts promotion goods answers since the current promotion list arrived, successes and
     * failures alike; reaching promotionList's size starts the common goods chain. Example: with 3
     * promotions, answers 1 and 2 only add sections, and the 3rd also calls getBanner("2").
     */
    private int promotionNum = 0;
    /**
     * 新版本的跟新路径
     */
    private String apkUrl;
    /**
     * 新版本的编号
     */
    private String dicValue;

    public ToDayGetPresenter(ITodayGet iTodayGet) {
        this.iTodayGet = iTodayGet;
    }

    /**
     * 获取轮播图列表
     *
     * @param bannerType
     */
    public void getBanner(final String bannerType) {
        LogUtils.e("获取banner信息");
        // Type "1" fills the top carousel; any other type only supplies the common section image
        // and continues into getGoodsList. Failure and a non-zero code both pass the kept
        // bannerList to the view again, whichever type was asked for.
        HomeRequestUtils.getInstance().getBanner("1",bannerType, new BaseCallback<BannerBean>() {
            @Override
            public void onRequestBefore(Request request) {

            }

            @Override
            public void onFailure(Request request, IOException e) {
                LogUtils.e("获取banneronFailure------------------" + e.toString());
                UIUtils.runInMainThread(new Runnable() {
                    @Override
                    public void run() {
                        iTodayGet.setBanner(bannerList);
                    }
                });
            }

            @Override
            public void onSuccess(Response response, BannerBean bannerBean) {
                LogUtils.e("获取banner------------------");
                if (bannerBean.getCode() == 0) {
                    if (bannerType.equals("1")) {
                        // The carousel list is cleared and refilled in place, so the view keeps
                        // the same list object; a null data field leaves it empty.
                        bannerList.clear();
                        if (bannerBean.getData() != null) {
                            bannerList.addAll(bannerBean.getData());
                        }
                        iTodayGet.setBanner(bannerList);
                    } else {
                        if (bannerBean.getData() != null && bannerBean.getData().size() > 0) {
                            // Only the first banner's URL is used; with no banners the common
                            // section still loads, with an empty image, so the chain does not stop
                            // here.
                            commonGoodsImg = bannerBean.getData().get(0).getBannerUrl();
                            getGoodsList(commonGoodsImg,false);
                        } else {
                            commonGoodsImg = "";
                            getGoodsList(commonGoodsImg,false);
                        }
                    }
                } else {
                    iTodayGet.setBanner(bannerList);
                }
            }

            @Override
            public void onError(Response response, int errorCode, Exception e) {
                LogUtils.e("获取banner  onError------------------");
                UIUtils.runInMainThread(new Runnable() {
                    @Override
                    public void run() {
                        iTodayGet.setBanner(bannerList);
                    }
                });
            }
        });
    }

    /**
     * 获取热门专栏的请求
     */
    public void getHotColumn() {
        // Only the first hot column entry is shown, and its items are kept in hotList so
        // getHotBundle can map a tapped position back to an item. Failures and errors leave the
        // column as it was.
        HomeRequestUtils.getInstance().getHotColumn("1",storeCode, new BaseCallback<HotColumBean>() {
            @Override
            public void onRequestBefore(Request request) {
            }

            @Override
            public void onFailure(Request request, IOException e) {
            }

            @Override
            public void onSuccess(Response response, HotColumBean hotColumBean) {
                if (hotColumBean.getCode() == 0 && hotColumBean.getData().size() > 0) {
                    HotColumBean.DataBean hotColumDesc = hotColumBean.getData().get(0);
                    hotList = hotColumDesc.getHotItems();
                    iTodayGet.showHotColumn(hotColumDesc.getHotTemplate(), hotColumDesc.getHotItems());
                }
            }

            @Override
            public void onError(Response response, int errorCode, Exception e) {
            }
        });
    }

    /**
     * 获取app的默认配置信息
     */

    public void getBaseParam() {
        // Reads the COMMON dictionary: the image base URL goes to shared preferences as ImageUrl,
        // and the Android version entries decide whether to offer an update.
        String url = MyHttp.baseParam + "?parentDicCode=COMMON";
        okHttpHelper.get(url, new BaseCallback<BaseQueryBean>() {
            @Override
            public void onRequestBefore(Request request) {

            }

            @Override
            public void onFailure(Request request, IOException e) {
            }

            @Override
            public void onSuccess(Response response, BaseQueryBean baseQueryBean) {
                if (baseQueryBean.getCode() == 0 && baseQueryBean.getData() != null) {
                    //获取图片请求链接
                    BaseQueryBean.DataBean.BASEIMAGEURLBean baseUrl = baseQueryBean.getData().getBASE_IMAGE_URL();
                    if (baseUrl != null) {
                        String imgUrl = baseUrl.getDicValue();
                        SharePreferHelper.setStringValues("ImageUrl", imgUrl);
                    }
                    // ignoreUpload stores a skipped version as ignoreCode; when it equals the
                    // remote version, no dialog appears.
                    String ignoreCode = SharePreferHelper.getStrValues("ignoreCode", "");
                    if (baseQueryBean.getData().getAndroid_APP_VERSION() != null && baseQueryBean.getData().getAndroid_APP_URL() != null) {
                        dicValue = baseQueryBean.getData().getAndroid_APP_VERSION().getDicValue();
                        int versionCode=MyUtils.getAppVersionCode(UIUtils.getContext());
                        LogUtils.e("网上版本号：" + dicValue);
                        LogUtils.e("app版本号：" + versionCode);
                        apkUrl = baseQueryBean.getData().getAndroid_APP_URL().getDicValue();
                        if (!ignoreCode.equals(dicValue)){
                            // The remote version string is parsed as a double and compared with
                            // the installed version code. Example: remote "12" with installed 11
                            // gives 12.0 > 11, so the dialog shows; remote "11" shows nothing.
                            if (Double.valueOf(dicValue)>versionCode) {
                                LogUtils.e("需要更新");
                                // A description of "0" offers an optional update; any other
                                // description makes the update forced.
                                if (baseQueryBean.getData().getAndroid_APP_VERSION().getDicDesc().equals("0")) {
                                    iTodayGet.showDialogToUpload(false, apkUrl);
                                } else {
                                    iTodayGet.showDialogToUpload(true, apkUrl);
                                }
                            }
                        }
                    }
                }
            }

            @Override
            public void onError(Response response, int errorCode, Exception e) {
            }
        });
    }

    /** A goods load that brought nothing: a load-more gives its page back, and the refresh ends. */
    private void goodsLoadFailed(final boolean isLoadmore) {
        UIUtils.runInMainThread(new Runnable() {
            @Override
            public void run() {
                if (isLoadmore) {
                    page--;
                }
                iTodayGet.setRefreshFinish();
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
     * 获取普通商品列表
     *
     * @param isLoadmore
     */
    public void getGoodsList(final String commonGoodsImg, final boolean isLoadmore) {
        // Example: on page 2, a load-more requests page 3, and a failed answer brings page back to
        // 2 through goodsLoadFailed; a full load always asks for page 1.
        if (isLoadmore) {
            page++;
        } else {
            page = 1;
        }
        LogUtils.e("获取普通商品的列表：getGoodsList");
        HomeRequestUtils.getInstance().getGoodsList("1",storeCode, String.valueOf(page), new BaseCallback<GoodsListBean>() {
            @Override
            public void onRequestBefore(Request request) {
            }

            @Override
            public void onFailure(Request request, IOException e) {
                LogUtils.e("getGoodsList：onFailure" + e.getMessage());
                //加载更多失败时退回页码
                goodsLoadFailed(isLoadmore);
            }

            @Override
            public void onSuccess(Response response, GoodsListBean goodsListBean) {
                if (goodsListBean.getCode() == 0) {
                    LogUtils.e("goodsListBean数量：" + goodsListBean.getData().getItems().size());
                    commonGoodsList = goodsListBean.getData().getItems();
                    if (commonGoodsList.size() > 0) {
                        if (isLoadmore) {
                            setCommonGoodsLoadMore(commonGoodsList);
                        } else {
                            // A full load wraps the items in a type "0" section with an empty id,
                            // which getPromotionBundle reads as the common section.
                            HomeItemBean homeItemBean = new HomeItemBean();
                            homeItemBean.setBannerUrl(commonGoodsImg);
                            homeItemBean.setItems(commonGoodsList);
                            homeItemBean.setType("0");
                            homeItemBean.setItemId("");
                            groupGoodsList(homeItemBean,false);
                        }
                    }else {
                        // An empty page adds nothing. Load-more only ends the refresh and leaves
                        // page raised, and a full load still calls groupGoodsList with null so the
                        // layout and adapter get updated.
                        if (isLoadmore) {
                            setCommonGoodsLoadMore(commonGoodsList);
                        } else {
                            groupGoodsList(null,false);
                        }
                    }
                } else {
                    goodsLoadFailed(isLoadmore);
                }
            }

            @Override
            public void onError(Response response, int errorCode, Exception e) {
                LogUtils.e("getGoodsList：onError：" + errorCode + e.getMessage());
                goodsLoadFailed(isLoadmore);
            }
        });
    }

    /**
     * 获取促销专栏
     */

    public void getPromotionList() {
        LogUtils.e("获取促销专栏");
        // The query uses saleModel=1 and the current store code.
        String url = MyHttp.selectPromotionUrl + "?saleModel=1&orgCode=" + storeCode;
        okHttpHelper.get(url, new BaseCallback<PromotionBean>() {
            @Override
            public void onRequestBefore(Request request) {

            }

            @Override
            public void onFailure(Request request, IOException e) {
                LogUtils.e("获取促销专栏onFailure:" + e.toString());
                UIUtils.runInMainThread(new Runnable() {
                    @Override
                    public void run() {
                        if (beanList.size() == 0) {
                            iTodayGet.showEmptyLayout();
                        } else {
                            iTodayGet.hideAllLayout();
                        }
                        iTodayGet.setRefreshFinish();
                        ToastUtils.showToast("网络异常，请检查");
                    }
                });
            }

            @Override
            public void onSuccess(Response response, PromotionBean promotionBean) {
                if (promotionBean.getCode() == 0) {
                    // The counter restarts for this batch before any goods request goes out, and
                    // one request is sent per promotion. With no promotions, the common goods
                    // chain starts right away, since no goods answer would ever raise the count.
                    promotionNum = 0;
                    promotionList = promotionBean.getData();
                    for (PromotionBean.DataBean dataBean : promotionList) {
                        getPromotionGoods(dataBean.getPromId(), dataBean.getPromName(), dataBean.getPromHomeUrl());
                    }
                    if (promotionList.size() == 0) {
                        getBanner("2");
                    }
                } else {
                    // A non-zero code goes through onError with a null exception, so it ends in
                    // the same layout update but without the toast that a network failure shows.
                    onError(response, promotionBean.getCode(), null);
                }
            }

            @Override
            public void onError(Response response, int errorCode, Exception e) {
                LogUtils.e("获取促销专栏onError");
                UIUtils.runInMainThread(new Runnable() {
                    @Override
                    public void run() {
                        if (beanList.size() == 0) {
                            iTodayGet.showEmptyLayout();
                        } else {
                            iTodayGet.hideAllLayout();
                        }
                        iTodayGet.setRefreshFinish();
                    }
                });
            }
        });
    }

    /**
     * Asks for the first six goods of one promotion with the shared sale model and store; the
     * promotion's id, title and banner URL travel with the callback into a type "1" section.
     */
    private void getPromotionGoods(final String promId, final String title, final String promotionUrl) {
        String url = MyHttp.promotionGoodsUrl;
        Map<String, String> params = new HashMap<>();
        params.put("promId", promId);
        params.put("currentPage", "1");
        params.put("pageSize", "6");
        params.put("saleModel", SaleModel);
        params.put("storeCode", storeCode);
        okHttpHelper.post(url, params, new BaseCallback<PromotionGoodsBean>() {
            @Override
            public void onRequestBefore(Request request) {

            }

            @Override
            public void onFailure(Request request, IOException e) {
                //失败也计数，最后一个回来时加载普通商品
                promotionGoodsFailed();
            }

            @Override
            public void onSuccess(Response response, PromotionGoodsBean promotionGoodsBean) {
                // Every answer counts first, whatever its code. A failing code adds no section,
                // but it may still be the last answer, so it must start the common goods chain
                // itself.
                promotionNum++;
                if (promotionGoodsBean.getCode() == 0) {
                    LogUtils.e("专栏商品获取成功：" + promotionGoodsBean.getData().getPageSize());
                    //设置数据。
                    HomeItemBean homeItemBean = new HomeItemBean();
                    homeItemBean.setBannerUrl(promotionUrl);
                    homeItemBean.setItemId(promId);
                    homeItemBean.setItems(promotionGoodsBean.getData().getItems());
                    homeItemBean.setType("1");
                    homeItemBean.setItemTitle(title);
                    groupGoodsList(homeItemBean,true);
                } else if (promotionNum == promotionList.size()) {
                    getBanner("2");
                }
            }

            @Override
            public void onError(Response response, int errorCode, Exception e) {
                promotionGoodsFailed();
            }
        });
    }

    /**
     * Adds a section to beanList and then refreshes the view. Promotion sections are added in
     * arrival order, and the last one to arrive starts getBanner("2"). The common section is added
     * only once every promotion has answered, so it lands after them, which setCommonGoodsLoadMore
     * relies on. A null section adds nothing but still updates the view.
     */
    private void groupGoodsList(HomeItemBean homeItemBean,boolean isPromotion) {
        if (isPromotion == true) {
            LogUtils.e("groupGoodsList---促销");
            beanList.add(homeItemBean);
            if (promotionNum == promotionList.size()) {
                //获取需要重新获取第二banner
                getBanner("2");
            }
        } else {
            LogUtils.e("groupGoodsList---普通");
            if (promotionNum == promotionList.size()) {
                if (homeItemBean != null && !promotionList.contains(homeItemBean)) {
                    beanList.add(homeItemBean);
                    ishaveCommonGoods = true;
                }
            }
        }
        // An empty list shows the empty layout; otherwise all placeholder layouts are hidden so
        // the list shows.
        if (beanList.size() == 0) {
            iTodayGet.showEmptyLayout();
        } else {
            iTodayGet.hideAllLayout();
        }
        // The adapter is built once over beanList itself, so later calls only need
        // notifyDataSetChanged for added or appended items to appear.
        if (adapter == null) {
            adapter = new SaleAdapter(iTodayGet.getContext(), beanList);
            iTodayGet.setPromotionAdapter(adapter);
            iTodayGet.getContext();
        } else {
            adapter.notifyDataSetChanged();
        }
        iTodayGet.setRefreshFinish();
    }

    /**
     * Load-more writes into the items of the last beanList entry, which is the common section
     * whenever ishaveCommonGoods is set. Example: a section with 10 items plus a page of 10
     * becomes 20 in place. Without the flag, the items are dropped and only the refresh ends.
     */
    private void setCommonGoodsLoadMore(final List<GoodsItemBean> commonGoodsList) {
        if (ishaveCommonGoods) {
            HomeItemBean homeItemBean = beanList.get(beanList.size() - 1);
            homeItemBean.getItems().addAll(commonGoodsList);
            if (adapter == null) {
                adapter = new SaleAdapter(iTodayGet.getContext(), beanList);
                iTodayGet.setPromotionAdapter(adapter);
                iTodayGet.getContext();
            } else {
                adapter.notifyDataSetChanged();
            }
        }
        iTodayGet.setRefreshFinish();
    }

    /**
     * Takes a section index in beanList and an item index inside that section; an index out of
     * range throws from List.get.
     */
    public Bundle getGoodsDetailBundle(int promotionPosition, int position) {
            String CmdtSku = beanList.get(promotionPosition).getItems().get(position).getCmdtSku();
            Bundle bundle = new Bundle();
            bundle.putString("CmdtSku", CmdtSku);
            bundle.putString("storeCode", beanList.get(promotionPosition).getItems().get(position).getStoreCode());
            return bundle;
    }

    public void addGoodsToShop(int promotionPosition, int position,BaseMothod.AddGoodsListener addGoodsListener) {
        GoodsItemBean goodsData =  beanList.get(promotionPosition).getItems().get(position);
        BaseMothod.getInstance().addGoods(goodsData,addGoodsListener);
    }

    /**
     * Builds the bundle for a section's full list. A type "0" section uses the common image with
     * an empty title and id, and a type "1" section uses its own banner, title and id. Any other
     * type gives an empty bundle.
     */
    public Bundle getPromotionBundle(int position) {
        Bundle bundle = new Bundle();
        switch (beanList.get(position).getType()) {
            case "0":
                bundle.putString("PromListUrl", commonGoodsImg);
                bundle.putString("PromTitle", "");
                bundle.putString("PromId", "");
                bundle.putString("SaleModel", SaleModel);
                bundle.putString("storeCode", storeCode);
                break;
            case "1":
                bundle.putString("PromListUrl", beanList.get(position).getBannerUrl());
                bundle.putString("PromTitle", beanList.get(position).getItemTitle());
                bundle.putString("PromId", beanList.get(position).getItemId());
                bundle.putString("SaleModel", SaleModel);
                bundle.putString("storeCode", storeCode);
                break;
            default:
                break;
        }
        return bundle;
    }

    public String getGoodsImagePath(int promotionPosition, int position) {
        return beanList.get(promotionPosition).getItems().get(position).getImagePath();
    }

    /**
     * Loads the next common goods page with the image kept from the last type 2 banner.
     */
    public void getLoadmore() {
        getGoodsList(commonGoodsImg,true);
    }

    public void setRefresh() {
        // A full reload: banner, hot column, promotions and app config are requested, beanList is
        // emptied, and the common section flag is cleared so the rebuilt list starts without old
        // sections.
        getBanner("1");
        getHotColumn();
        getPromotionList();
        //将主页面列表清空
        beanList.clear();
        ishaveCommonGoods = false;
        getBaseParam();
    }

    /**
     * Position indexes hotList, the items of the first hot column from the latest getHotColumn
     * answer.
     */
    public Bundle getHotBundle(int position) {
        Bundle bundle=new Bundle();
        bundle.putString("storeCode",storeCode);
        bundle.putString("saleModel",SaleModel);
        bundle.putString("hotItemId",hotList.get(position).getHotItemId());
        bundle.putString("hotItemListUrl",hotList.get(position).getHotItemListUrl());
        bundle.putString("hotItemName",hotList.get(position).getHotItemName());
        return bundle;
    }

    public void upLoadApk() {
        // Downloads the APK from the URL kept by getBaseParam and opens the system installer on
        // success; download errors are only logged.
        LogUtils.e("下载地址：" + apkUrl);
        OkGo.<File>get(apkUrl)
                .tag(UIUtils.getContext())
                .execute(new FileCallback() {
                    @Override
                    public void onSuccess(com.lzy.okgo.model.Response<File> response) {
                        LogUtils.e("下载成功:" + response.body().getName());
                        LogUtils.e("下载成功:" + response.body().getPath());
                        LogUtils.e("下载成功:" + response.body());
                        try {
                            Intent intent = new Intent(Intent.ACTION_VIEW);
                            // The new-task flag lets the installer start from a context that is
                            // not an Activity.
                            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            //判断是否是AndroidN以及更高的版本
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                                Uri apkUri = FileProvider.getUriForFile(UIUtils.getContext(), "com.lorvadex.cybermall.fileprovider", response.body());
                                intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                                intent.setDataAndType(apkUri, "application/vnd.android.package-archive");
                            } else {
                                intent.setDataAndType(Uri.fromFile(response.body()), "application/vnd.android.package-archive");
                            }
                            UIUtils.getContext().startActivity(intent);
                        }catch (Exception e){
                            LogUtils.e("安装错误："+e.getMessage());
                            ToastUtils.showToast(e.getMessage());
                        }
                    }

                    @Override
                    public void downloadProgress(Progress progress) {
                        LogUtils.e("下载中:" + (int) (progress.fraction * 100));
                    }

                    @Override
                    public void onError(com.lzy.okgo.model.Response<File> response) {
                        super.onError(response);
                        LogUtils.e("下载error:" + response.code());
                    }
                });
    }

    public String getUploadUrl() {
        // Returns the update URL from the last config answer, or null until one with version and
        // URL entries has arrived.
        return apkUrl;
    }

    public void ignoreUpload() {
        // Stores the latest remote version as ignored, so getBaseParam skips the dialog until a
        // different version value arrives.
        SharePreferHelper.setStringValues("ignoreCode",dicValue);
    }
}
