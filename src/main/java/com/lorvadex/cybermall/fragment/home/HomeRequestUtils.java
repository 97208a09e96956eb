/*
 * Builds the home screen's data requests and hands each response to the caller's callback.
 * getInstance creates one shared instance on its first call. getBanner and getGoodsList send form
 * parameters by POST, while getHotColumn puts its values in the query string of a GET.
 */
package com.lorvadex.cybermall.fragment.home;

import com.lorvadex.cybermall.bean.BannerBean;
import com.lorvadex.cybermall.bean.GoodsListBean;
import com.lorvadex.cybermall.bean.HotColumBean;
import com.lorvadex.cybermall.http.MyHttp;
import com.menhoo.menhoolibrary.http.BaseCallback;
import com.menhoo.menhoolibrary.http.OkHttpHelper;
import com.menhoo.menhoolibrary.util.LogUtils;

import java.util.HashMap;
import java.util.Map;

/**
 * 首页请求工具类
 */

public class HomeRequestUtils {

    OkHttpHelper okHttpHelper = OkHttpHelper.getInstance();
    private static HomeRequestUtils homeRequestUtils;
    private HomeRequestUtils(){
    }

    /**
     * Creates the instance on the first call and returns that same instance on every later call.
     */
    public static HomeRequestUtils getInstance(){
        if (homeRequestUtils == null){
            homeRequestUtils = new HomeRequestUtils();
        }
        return homeRequestUtils;
    }

    /**
     * 获取首页轮播图
     * @param saleModel
     * @param bannerType
     * @param callback
     */
    public void getBanner(String saleModel,String bannerType,BaseCallback<BannerBean> callback){
        String url = MyHttp.banner;
        Map<String, String> params = new HashMap<String, String>();
        params.put("saleModel", saleModel);
        params.put("bannerType", bannerType);
        okHttpHelper.post(url, params,callback);
    }

    /**
     * 获取热门栏目
     * @param saleModel
     * @param storeCode
     */
    public void getHotColumn(String saleModel,String storeCode,BaseCallback<HotColumBean> callback){
        // Here the store code is sent under the name "orgCode", while getGoodsList sends it as
        // "storeCode". Both values are appended to the URL as they are.
        String url = MyHttp.hotColumn+"?saleModel="+saleModel+"&orgCode="+storeCode;
        okHttpHelper.get(url, callback);
    }

    /**
     * 获取商品列表
     * @param saleModel
     * @param storeCode
     * @param page
     * @param callback
     */
    public void getGoodsList(String saleModel,String storeCode,String page,BaseCallback<GoodsListBean> callback){
        String url = MyHttp.goodsListUrl;
        LogUtils.e("商品列表:"+url);
        Map<String, String> params = new HashMap<String, String>();
        // Each page is fixed at 12 items, and the page number is passed as given, as a string.
        params.put("currentPage", page);
        params.put("pageSize", "12");
        params.put("saleModel", saleModel);
        params.put("storeCode", storeCode);
        okHttpHelper.post(url, params,callback);
    }

}
