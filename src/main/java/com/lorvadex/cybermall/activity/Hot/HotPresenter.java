/*
 * Loads the goods of one hot item page by page and keeps them in hotList, which it also hands to
 * HotGoodAdapter, so the list and the screen share one object. getDataFromBundle must run first:
 * it stores the request filters from the launch extras, shows the banner and starts page 1.
 * setRefresh and setLoadmore reissue the request for page 1 or for the next page. Each accepted
 * answer either replaces or extends hotList, then creates the adapter once or notifies it, and the
 * empty state is shown whenever hotList has no items. getBundleToDetail and addShop read hotList
 * by the position the adapter reports.
 */
package com.lorvadex.cybermall.activity.Hot;

import android.os.Bundle;

import com.lorvadex.cybermall.baseMothod.BaseMothod;
import com.lorvadex.cybermall.bean.GoodsItemBean;
import com.lorvadex.cybermall.bean.HotBean;
import com.lorvadex.cybermall.http.MyHttp;
import com.menhoo.menhoolibrary.http.BaseCallback;
import com.menhoo.menhoolibrary.http.OkHttpHelper;
import com.menhoo.menhoolibrary.util.LogUtils;
import com.menhoo.menhoolibrary.util.ToastUtils;
import com.menhoo.menhoolibrary.util.UIUtils;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import okhttp3.Request;
import okhttp3.Response;

public class HotPresenter {
    private final IHot iHot;
    /**
     * Page of the last request. Refresh resets it to 1 and load-more adds 1 before sending; a
     * failed or rejected load-more takes it back.
     */
    private int page = 1;
    private int page_size = 30;
    private String hotItemId;
    private String storeCode;
    private String saleModel;
    private String hotItemListUrl;
    private String hotItemName;
    private OkHttpHelper okHttpHelper = OkHttpHelper.getInstance();
    private HotGoodAdapter adapter;
    /**
     * Shared with the adapter once that exists. It is only cleared and refilled, never reassigned,
     * so the adapter keeps seeing it.
     */
    private ArrayList<GoodsItemBean> hotList = new ArrayList<>();

    public HotPresenter(IHot iHot) {
        this.iHot = iHot;
    }

    public void getDataFromBundle(Bundle bundle) {
        // Missing keys become empty strings, which are then sent unchanged as request parameters.
        hotItemId = bundle.getString("hotItemId", "");
        storeCode = bundle.getString("storeCode", "");
        saleModel = bundle.getString("saleModel", "");
        hotItemListUrl = bundle.getString("hotItemListUrl", "");
        hotItemName = bundle.getString("hotItemName", "");
        iHot.showLayout(hotItemListUrl, hotItemName);
        getHotColumnList(false);
    }

    public void getHotColumnList(final boolean isLoadMore) {
        // Example: after pages 1 and 2 have loaded, a load-more asks for page 3, and a refresh
        // asks for page 1 again.
        if (!isLoadMore) {
            page = 1;
        } else {
            page += 1;
        }
        String url = MyHttp.queryHotUrl;
        LogUtils.e("商品列表:" + url);
        Map<String, String> params = new HashMap<>();
        params.put("currentPage", String.valueOf(page));
        params.put("pageSize", String.valueOf(page_size));
        params.put("saleModel", saleModel);
        params.put("hotItemId", hotItemId);
        params.put("storeCode", storeCode);

        LogUtils.e("商品列表currentPage:" + String.valueOf(page));
        LogUtils.e("商品列表pageSize:" + String.valueOf(page_size));
        LogUtils.e("商品列表saleModel:" + saleModel);
        LogUtils.e("商品列表hotItemId:" + hotItemId);
        LogUtils.e("商品列表storeCode:" + storeCode);

        okHttpHelper.post(url, params, new BaseCallback<HotBean>() {

            @Override
            public void onRequestBefore(Request request) {

            }

            @Override
            public void onFailure(Request request, IOException e) {
                LogUtils.e("getGoodsList：onFailure" + e.getMessage());
                // A failed load-more gives its page back, so the next one asks for it again.
                if (isLoadMore) {
                    page -= 1;
                }
                // View updates are posted with runInMainThread before they touch the screen.
                UIUtils.runInMainThread(new Runnable() {
                    @Override
                    public void run() {
                        // An empty list shows the empty layout; otherwise rows from earlier pages
                        // stay visible.
                        if (hotList.size() == 0) {
                            iHot.showEmptyLayout();
                        } else {
                            iHot.hideAllLayout();
                        }
                        iHot.setRefreshFinish();
                        ToastUtils.showToast("网络异常，请检查");
                    }
                });
            }

            @Override
            public void onSuccess(Response response, HotBean goodsListBean) {
                iHot.setRefreshFinish();
                // Code 0 marks an accepted answer; any other code leaves hotList as it was.
                if (goodsListBean.getCode() == 0) {
                    LogUtils.e("热门goodsListBean数量：" + goodsListBean.getData().getItems().size());
                    if (isLoadMore) {
                        LogUtils.e("热门goodsListBean数量：" + "isLoadMore");
                        hotList.addAll(goodsListBean.getData().getItems());
                    } else {
                        LogUtils.e("热门goodsListBean数量：" + "isLoadMore---else");
                        // Refresh clears the list before adding, so the first page replaces all
                        // earlier pages.
                        hotList.clear();
                        hotList.addAll(goodsListBean.getData().getItems());
                    }
                    // The adapter is created on the first accepted answer only. Later answers
                    // reuse it, since it reads hotList directly.
                    if (adapter == null) {
                        LogUtils.e("热门goodsListBean数量：" + "adapter==null");
                        adapter = new HotGoodAdapter(UIUtils.getContext(),
                                hotList);
                        iHot.setAdapter(adapter);
                    } else {
                        LogUtils.e("热门goodsListBean数量：" + "adapter!=null");
                        adapter.notifyDataSetChanged();
                    }
                } else if (isLoadMore) {
                    page -= 1;
                }
                if (hotList.size() == 0) {
                    iHot.showEmptyLayout();
                } else {
                    iHot.hideAllLayout();
                }
            }

            @Override
            public void onError(Response response, int code, final Exception e) {
                LogUtils.e("getGoodsList：onError：" + code);
                // Same page rollback and empty-or-content choice as onFailure, without the toast.
                if (isLoadMore) {
                    page -= 1;
                }
                UIUtils.runInMainThread(new Runnable() {
                    @Override
                    public void run() {
                        if (hotList.size() == 0) {
                            iHot.showEmptyLayout();
                        } else {
                            iHot.hideAllLayout();
                        }
                        iHot.setRefreshFinish();
                    }
                });
            }

        });
    }

    /**
     * Carries the SKU, store code and store name of the goods at position for the detail screen.
     */
    public Bundle getBundleToDetail(int position) {
        Bundle bundle = new Bundle();
        bundle.putString("CmdtSku", hotList.get(position).getCmdtSku());
        bundle.putString("storeCode", hotList.get(position).getStoreCode
                ());
        bundle.putString("storeName", hotList.get(position).getStoreName());
        return bundle;
    }

    public void addShop(int position) {
        GoodsItemBean goodsBean = hotList.get(position);
        // When the add ends, the toast reports the outcome, and setShopNum updates the badge
        // whether or not the add succeeded.
        BaseMothod.getInstance().addGoods(goodsBean, new BaseMothod.AddGoodsListener() {
            @Override
            public void addGoods(boolean isSuccess) {
                if (isSuccess) {
                    ToastUtils.showToast("加入购物车成功");
                } else {
                    ToastUtils.showToast("商品库存不足");
                }
                iHot.setShopNum();
            }
        });
    }

    public void setLoadmore() {
        getHotColumnList(true);
    }

    public void setRefresh() {
        getHotColumnList(false);
    }
}
