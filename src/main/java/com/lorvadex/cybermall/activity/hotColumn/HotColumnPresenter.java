/*
 * Loads a paged goods list for either a promotion or a general column and feeds it to an
 * IHotColumn view. getDataFromBundle reads the screen's arguments, shows the banner and starts the
 * first load. After that, setRefresh and setLoadmore pick the same source by whether PromId is
 * empty. Both loaders share page and sortList: a refresh sets page to 1 and replaces the list, a
 * load-more bumps page and appends, and a load-more that does not succeed steps page back. The
 * adapter is built once around sortList, so later loads only change that same list and notify it,
 * while item taps and cart adds index into it by position.
 */
package com.lorvadex.cybermall.activity.hotColumn;

import android.os.Bundle;
import android.text.TextUtils;

import com.lorvadex.cybermall.baseMothod.BaseMothod;
import com.lorvadex.cybermall.bean.GoodsItemBean;
import com.lorvadex.cybermall.bean.GoodsListBean;
import com.lorvadex.cybermall.bean.PromotionGoodsBean;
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

public class HotColumnPresenter {
    private final IHotColumn iHotColumn;
    OkHttpHelper okHttpHelper = OkHttpHelper.getInstance();
    private String PromId;
    private String PromListUrl;
    private String PromTitle;
    private String SaleModel;
    private String storeCode;
    /**
     * Each request asks for 30 items; page is the last page requested, counted from 1, and is
     * shared by both loaders.
     */
    private int page_size=30;
    private int page=1;
    /**
     * Backing list handed to the adapter; it is only cleared and refilled, never reassigned, so
     * the adapter always sees the current items.
     */
    private List<GoodsItemBean> sortList=new ArrayList<>();
    private List<GoodsItemBean> commonGoodsList;
    /**
     * Stays null until the first successful load, which creates it and passes it to the view.
     */
    private HotColumnGoodAdapter adapter;
    private String PromHomeUrl;


    public HotColumnPresenter(IHotColumn iHotColumn){
        this.iHotColumn=iHotColumn;
    }
    /**
     * Missing keys read as empty strings, so a bundle with no PromId, or an empty one, loads the
     * general list rather than the promotion list.
     */
    public void getDataFromBundle(Bundle bundle) {
        PromId=bundle.getString("PromId","");
        PromListUrl=bundle.getString("PromListUrl","");
        PromTitle=bundle.getString("PromTitle","");
        SaleModel=bundle.getString("SaleModel","");
        storeCode=bundle.getString("storeCode","");
        iHotColumn.showPromPic(PromListUrl,PromTitle);
        if(TextUtils.isEmpty(PromId)){
            getCommonGoodsList(false);
        }else{
            getPromotionGoods(false);
        }

    }

    /**
     * Example: with two pages loaded page is 2; a load-more raises it to 3 and posts currentPage=3
     * and pageSize=30, while a refresh resets it to 1.
     */
    public void getCommonGoodsList(final boolean isLoadMore) {
        if (!isLoadMore) {
            page = 1;
        } else {
            page++;
        }
        String url = MyHttp.goodsListUrl;
        LogUtils.e("商品列表:" + url);
        Map<String, String> params = new HashMap<>();
        params.put("currentPage", String.valueOf(page));
        params.put("pageSize", String.valueOf(page_size));
        params.put("saleModel", SaleModel);
        params.put("storeCode", storeCode);
        okHttpHelper.post(url, params, new BaseCallback<GoodsListBean>() {


            @Override
            public void onRequestBefore(Request request) {
            }

            @Override
            public void onFailure(Request request, IOException e) {
                LogUtils.e("getGoodsList：onFailure" + e.getMessage());
                // A failed load-more gives its page back; the list stays as it was.
                if (isLoadMore) {
                    page--;
                }
                if (sortList.size() == 0) {
                    iHotColumn.showEmptyLayout();
                } else {
                    iHotColumn.hideAllLayout();
                }
                iHotColumn.setRefreshFinish();
                ToastUtils.showToast("网络异常，请检查");
            }

            @Override
            public void onSuccess(Response response, GoodsListBean goodsListBean) {
                // The refresh indicator is stopped first, so it also ends when the server answers
                // with a non-zero code.
                iHotColumn.setRefreshFinish();
                if (goodsListBean.getCode() == 0) {
                    LogUtils.e("热门goodsListBean数量：" + goodsListBean.getData().getItems().size());
                    if (isLoadMore) {
                        LogUtils.e("热门goodsListBean数量：isLoadMore");
                        sortList.addAll(goodsListBean.getData().getItems());
                    } else {
                        LogUtils.e("热门goodsListBean数量：isLoadMore---else");
                        // Clearing in place instead of assigning a new list keeps the adapter
                        // bound to sortList.
                        sortList.clear();
                        sortList.addAll(goodsListBean.getData().getItems());
                    }
                    // The first successful load creates the adapter and hands it to the view;
                    // later loads only notify it that the list changed.
                    if (adapter == null) {
                        LogUtils.e("热门goodsListBean数量：adapter==null");
                        adapter = new HotColumnGoodAdapter(UIUtils.getContext(), sortList);
                        iHotColumn.setAdapter(adapter);
                    }else{
                        LogUtils.e("热门goodsListBean数量：adapter!=null");
                        adapter.notifyDataSetChanged();
                    }
                    // The layout depends on the whole list, so a load-more that returns no items
                    // still shows the list when earlier pages are there.
                    if (sortList.size() == 0) {
                        iHotColumn.showEmptyLayout();
                    } else {
                        iHotColumn.hideAllLayout();
                    }
                } else if (isLoadMore) {
                    // A non-zero code rolls a load-more's page back and leaves the list and layout
                    // as they were.
                    page--;
                }
            }

            @Override
            public void onError(Response response, int errorCode, Exception e) {
                LogUtils.e("getGoodsList：onError：" + errorCode + e.getMessage());
                // An error response rolls back and picks the layout like a failure, but shows no
                // toast.
                if (isLoadMore) {
                    page--;
                }
                if (sortList.size() == 0) {
                    iHotColumn.showEmptyLayout();
                } else {
                    iHotColumn.hideAllLayout();
                }
                iHotColumn.setRefreshFinish();
            }
        });
    }

    /**
     * Same paging as getCommonGoodsList with promId added to the parameters; being private, it is
     * reached through getDataFromBundle, setRefresh or setLoadmore.
     */
    private void getPromotionGoods(final boolean isLoadMore) {
        if(isLoadMore){
            page++;
        }else{
            page=1;
        }
        String url= MyHttp.promotionGoodsUrl;
        Map<String,String> params=new HashMap<>();
        params.put("promId",PromId);
        params.put("currentPage",String.valueOf(page));
        params.put("pageSize",String.valueOf(page_size));
        params.put("saleModel",SaleModel);
        params.put("storeCode", storeCode);

        okHttpHelper.post(url,params, new BaseCallback<PromotionGoodsBean>() {

            @Override
            public void onRequestBefore(Request request) {

            }

            @Override
            public void onFailure(Request request, IOException e) {
                // A failed load-more gives its page back, so the next one asks for it again.
                if (isLoadMore) {
                    page--;
                }
                // In this loader the failure's view updates are posted through
                // UIUtils.runInMainThread instead of being called directly.
                UIUtils.runInMainThread(new Runnable() {

                    @Override
                    public void run() {
                        if (sortList.size() == 0) {
                            iHotColumn.showEmptyLayout();
                        } else {
                            iHotColumn.hideAllLayout();
                        }
                        iHotColumn.setRefreshFinish();
                        ToastUtils.showToast("网络异常，请检查");
                    }
                });
            }

            @Override
            public void onSuccess(Response response, PromotionGoodsBean promotionGoodsBean) {
                iHotColumn.setRefreshFinish();
                if (promotionGoodsBean.getCode() == 0) {
                    if (isLoadMore) {
                        sortList.addAll(promotionGoodsBean.getData().getItems());
                    } else {
                        sortList.clear();
                        sortList.addAll(promotionGoodsBean.getData().getItems());
                    }
                    if (adapter == null) {
                        adapter = new HotColumnGoodAdapter(UIUtils.getContext(), sortList);
                        iHotColumn.setAdapter(adapter);
                    } else {
                        adapter.notifyDataSetChanged();
                    }
                    if (sortList.size() == 0) {
                        iHotColumn.showEmptyLayout();
                    } else {
                        iHotColumn.hideAllLayout();
                    }
                } else if (isLoadMore) {
                    page--;
                }
            }

            @Override
            public void onError(Response response, int code, Exception e) {
                if (isLoadMore) {
                    page--;
                }
                UIUtils.runInMainThread(new Runnable() {

                    @Override
                    public void run() {
                        if (sortList.size() == 0) {
                            iHotColumn.showEmptyLayout();
                        } else {
                            iHotColumn.hideAllLayout();
                        }
                        iHotColumn.setRefreshFinish();
                    }
                });
            }
        });
    }

    /**
     * position must be a valid index into sortList as loaded now; the bundle carries that item's
     * CmdtSku, storeCode and storeName.
     */
    public Bundle getBundleForDetail(int position) {
        String skuSn = sortList.get(position).getCmdtSku();
        Bundle bundle=new Bundle();
        bundle.putString("CmdtSku",skuSn);
        bundle.putString("storeCode",sortList.get(position).getStoreCode());
        bundle.putString("storeName",sortList.get(position).getStoreName());
        return bundle;
    }

    /**
     * Passes the item at position to BaseMothod.addGoods; the listener toasts by stock result and
     * asks the view to refresh its cart count either way.
     */
    public void addShop(int position) {
        GoodsItemBean goodsItemBean = sortList.get(position);
        BaseMothod.getInstance().addGoods(goodsItemBean, new BaseMothod.AddGoodsListener() {
            @Override
            public void addGoods(boolean isHaveStock) {
                if(isHaveStock){
                    ToastUtils.showToast("加入购物车成功");
                }else{
                    ToastUtils.showToast("商品库存不足");
                }
                iHotColumn.setShopNum();
            }
        });
    }

    /**
     * Continues with whichever source getDataFromBundle chose, again decided by whether PromId is
     * empty.
     */
    public void setLoadmore() {
        if(TextUtils.isEmpty(PromId)){
            getCommonGoodsList(true);
        }else{
            getPromotionGoods(true);
        }
    }

    /**
     * Reloads page 1 of the same source; on success the list is replaced rather than appended to.
     */
    public void setRefresh() {
        if(TextUtils.isEmpty(PromId)){
            getCommonGoodsList(false);
        }else{
            getPromotionGoods(false);
        }
    }
}
