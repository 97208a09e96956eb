/*
 * Loads what the goods detail screen shows for one SKU and keeps the item that can be added to the
 * cart. getBundle reads the SKU and store code from the launch extras and then starts up to five
 * GET requests through the shared OkHttpHelper: store name, detail, description images, attributes
 * and the single-SKU item. Each request builds its URL from the fields getBundle set, so getBundle
 * must run first. Responses with code 0 are passed to the IGoodsDetail view or stored in storeName
 * and goodsBean. addShop reads those two fields, so it can only add the item once the single-SKU
 * response has been stored.
 */
package com.lorvadex.cybermall.activity.goodDetail;

import android.os.Bundle;
import android.text.TextUtils;

import com.lorvadex.cybermall.baseMothod.BaseMothod;
import com.lorvadex.cybermall.bean.GoodsDetailAttributeBean;
import com.lorvadex.cybermall.bean.GoodsDetailBean;
import com.lorvadex.cybermall.bean.GoodsDetailPicBean;
import com.lorvadex.cybermall.bean.GoodsItemBean;
import com.lorvadex.cybermall.bean.QueryOrgDetailBean;
import com.lorvadex.cybermall.bean.SkuGoodsBean;
import com.lorvadex.cybermall.http.MyHttp;
import com.menhoo.menhoolibrary.http.BaseCallback;
import com.menhoo.menhoolibrary.http.OkHttpHelper;
import com.menhoo.menhoolibrary.util.LogUtils;
import com.menhoo.menhoolibrary.util.ToastUtils;
import com.menhoo.menhoolibrary.util.UIUtils;

import java.io.IOException;

import okhttp3.Request;
import okhttp3.Response;

/**
 * 商品详情页presenter
 */
public class GoodsDetailPresenter {
    /**
     * The screen that receives every result; it is set once in the constructor and never replaced.
     */
    private final IGoodsDetail iGoodsDetail;
    private String cmdtSku;
    /**
     * Stays null until getGoodsBean gets a response with code 0; addShop checks it before adding
     * to the cart.
     */
    private GoodsItemBean goodsBean;
    private String storeCode;
    /**
     * Stays null when storeCode is "All", or when the store lookup fails or has not answered yet.
     */
    private String storeName;

    public GoodsDetailPresenter(IGoodsDetail iGoodsDetail) {
        this.iGoodsDetail = iGoodsDetail;
    }

    /**
     * As an instance field initialiser, this runs before the constructor body, so the helper
     * exists before getBundle starts any request.
     */
    OkHttpHelper okHttpHelper = OkHttpHelper.getInstance();


    public void getBundle(Bundle extras) {
        cmdtSku = extras.getString("CmdtSku", "");
        storeCode = extras.getString("storeCode", "");
        LogUtils.e("商品详情：店铺code：" + storeCode);
        // A missing or empty store code becomes "All". For example, extras with no storeCode give
        // "", which becomes "All": no store-name lookup is sent, and the single-SKU URL ends in
        // "&storeCode=All".
        if (storeCode == null || TextUtils.isEmpty(storeCode)) {
            storeCode = "All";
        }
        if (!storeCode.equals("All")) {
            getStoreName();
        }
        // With an empty SKU no request is sent at all, so goodsBean stays null and addShop shows
        // its failure toast.
        if (!TextUtils.isEmpty(cmdtSku)) {
            getGoodsDetail();
            getGoodsDetailPic();
            getGoodsDetailAttribute();
            getGoodsBean();
        }

    }

    /**
     * 获取店铺名称
     */
    private void getStoreName() {
        String url = MyHttp.queryOrgDeatilUrl + "?ordCode=" + storeCode;
        okHttpHelper.get(url, new BaseCallback<QueryOrgDetailBean>() {
            @Override
            public void onRequestBefore(Request request) {

            }

            @Override
            public void onFailure(Request request, IOException e) {

            }

            @Override
            public void onSuccess(Response response, QueryOrgDetailBean queryOrgDetailBean) {
                // A non-zero code or null data leaves storeName as it was.
                if (queryOrgDetailBean.getCode() == 0 && queryOrgDetailBean.getData() != null) {
                    storeName = queryOrgDetailBean.getData().getOrgName();
                }
            }

            @Override
            public void onError(Response response, int code, Exception e) {

            }
        });
    }

    /**
     * 获取商品数据
     */
    private void getGoodsDetail() {
        String url = MyHttp.goodsDetailUrl;
        url += "?cmdtSku=" + cmdtSku;
        okHttpHelper.get(url, new BaseCallback<GoodsDetailBean>() {
            @Override
            public void onRequestBefore(Request request) {

            }

            @Override
            public void onFailure(Request request, IOException e) {
                // The toast is posted through UIUtils.runInMainThread. This is the only request
                // whose network failure is shown to the user; the others stay silent or only log.
                UIUtils.runInMainThread(new Runnable() {
                    @Override
                    public void run() {
                        ToastUtils.showToast("网络异常，请检查");
                    }
                });
            }

            @Override
            public void onSuccess(Response response, GoodsDetailBean goodsDetailBean) {
                // Any other code is dropped without updating the view.
                if (goodsDetailBean.getCode() == 0) {
                    iGoodsDetail.showGoodsDetail(goodsDetailBean.getData());
                }
            }

            @Override
            public void onError(Response response, int code, Exception e) {

            }
        });
    }

    /**
     * 获取商品详情图片
     */
    private void getGoodsDetailPic() {
        String url = MyHttp.goodsDetailPicUrl;
        url += "?cmdtSku=" + cmdtSku;
        LogUtils.e("获取商品详情图：" + url);
        okHttpHelper.get(url, new BaseCallback<GoodsDetailPicBean>() {
            @Override
            public void onRequestBefore(Request request) {

            }

            @Override
            public void onFailure(Request request, IOException e) {

            }

            @Override
            public void onSuccess(Response response, GoodsDetailPicBean goodsDetailPicBean) {
                if (goodsDetailPicBean.getCode() == 0) {
                    LogUtils.e("获取商品详情图");
                    if (goodsDetailPicBean.getData() != null) {
                        // The view is called only when both the data and its image list are
                        // non-null.
                        if (goodsDetailPicBean.getData().getImgList() != null) {
                            iGoodsDetail.showGoodsDescribe(goodsDetailPicBean.getData().getImgList());
                        }
                    }
                }
            }

            @Override
            public void onError(Response response, int code, Exception e) {

            }
        });
    }

    /**
     * 获取商品详情规格
     */
    private void getGoodsDetailAttribute() {
        String url = MyHttp.goodsDetailAttributeUrl;
        url += "?cmdtSku=" + cmdtSku;
        okHttpHelper.get(url, new BaseCallback<GoodsDetailAttributeBean>() {
            @Override
            public void onRequestBefore(Request request) {

            }

            @Override
            public void onFailure(Request request, IOException e) {

            }

            @Override
            public void onSuccess(Response response, GoodsDetailAttributeBean goodsDetailAttributeBean) {
                if (goodsDetailAttributeBean.getCode() == 0) {
                    if (goodsDetailAttributeBean.getData() != null) {
                        iGoodsDetail.showGoodsDetailAttribute(goodsDetailAttributeBean.getData());

                    }
                }
            }

            @Override
            public void onError(Response response, int code, Exception e) {

            }
        });
    }

    /**
     * 获取商品对象
     */
    private void getGoodsBean() {
        String url = MyHttp.selectSingleSkuInfoUrl;
        // This is the only request that carries the store code, so the item fetched for the cart
        // belongs to that store, or to "All".
        url += "?cmdtSku=" + cmdtSku + "&storeCode=" + storeCode;
        LogUtils.e("商品详情获取商品信息Url:"+url);
        okHttpHelper.get(url, new BaseCallback<SkuGoodsBean>() {
            @Override
            public void onRequestBefore(Request request) {

            }

            @Override
            public void onFailure(Request request, IOException e) {
                LogUtils.e("商品详情获取商品信息-onFailure");
            }

            @Override
            public void onSuccess(Response response, SkuGoodsBean skuGoodsBean) {
                LogUtils.e("商品详情获取商品信息-onSuccess:"+skuGoodsBean.getCode());
                if (skuGoodsBean.getCode() == 0) {
                    // The data can still be null with code 0; goodsBean is then null, and addShop
                    // takes its failure branch.
                    goodsBean = skuGoodsBean.getData();
                }
            }

            @Override
            public void onError(Response response, int code, Exception e) {
                LogUtils.e("商品详情获取商品信息-onError");
            }
        });
    }

    /**
     * 添加到购物车
     */
    public void addShop() {
        // goodsBean is null if the single-SKU response has not arrived, failed, or had a non-zero
        // code.
        if (goodsBean != null) {
            // The store is written onto the item before it is added. storeName may still be null
            // at this point.
            goodsBean.setStoreCode(storeCode);
            goodsBean.setStoreName(storeName);
            BaseMothod.getInstance().addGoods(goodsBean, new BaseMothod.AddGoodsListener() {
                @Override
                public void addGoods(boolean isSuccess) {
                    // A false result is always reported to the user as out of stock.
                    if (isSuccess) {
                        ToastUtils.showToast("加入购物车成功");
                    } else {
                        ToastUtils.showToast("商品库存不足");
                    }
                    // The cart count on the screen is refreshed after both a success and a
                    // failure.
                    iGoodsDetail.setShopNum();
                }
            });
        } else {
            ToastUtils.showToast("加入购物车失败，请稍后再试");
        }
    }

    /**
     * The key is "cmdtSku" with a lower-case c, unlike the "CmdtSku" key read in getBundle, so the
     * receiver must read exactly this key.
     */
    public Bundle getDiscussBundle() {
        Bundle bundle = new Bundle();
        bundle.putString("cmdtSku", cmdtSku);
        return bundle;
    }
}
