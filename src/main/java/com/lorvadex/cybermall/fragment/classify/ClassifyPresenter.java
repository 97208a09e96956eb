/*
 * Drives the category screen by fetching a banner, the two-level category tree, brand tags and a
 * paged goods list over HTTP, then handing each result to the IClassify view. Clicks from the view
 * are written into fields such as saleModel, catCode2, order, by, brandId, page and shopCode.
 * getGoodsList reads those fields to build every goods request, so a filter change is a field
 * write followed by either a direct getGoodsList call or the view's setAutoRefresh. getClassify
 * picks the first subcategory before the first goods load. The loaded goods live in classifyData,
 * which the adapter, addGoodsToShop, getImgPath and getBundleToDetail all index by position.
 */
package com.lorvadex.cybermall.fragment.classify;

import android.os.Bundle;

import com.lorvadex.cybermall.baseMothod.BaseMothod;
import com.lorvadex.cybermall.bean.BannerBean;
import com.lorvadex.cybermall.bean.BrandBean;
import com.lorvadex.cybermall.bean.BrandTagBean;
import com.lorvadex.cybermall.bean.ClassifyBean;
import com.lorvadex.cybermall.bean.GoodsItemBean;
import com.lorvadex.cybermall.bean.GoodsListBean;
import com.lorvadex.cybermall.http.MyHttp;
import com.menhoo.menhoolibrary.http.BaseCallback;
import com.menhoo.menhoolibrary.http.OkHttpHelper;
import com.menhoo.menhoolibrary.util.LogUtils;
import com.menhoo.menhoolibrary.util.SharePreferHelper;
import com.menhoo.menhoolibrary.util.ToastUtils;
import com.menhoo.menhoolibrary.util.UIUtils;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Request;
import okhttp3.Response;

public class ClassifyPresenter {
    private final IClassify iClassify;
    OkHttpHelper okHttpHelper = OkHttpHelper.getInstance();
    /**
     * Backing list of the goods adapter. It is cleared and refilled in place and never reassigned,
     * and later loads only notify the adapter that was built from it.
     */
    private ArrayList<GoodsItemBean> classifyData = new ArrayList<>();
    private List<GoodsItemBean> listData;
    /**
     * Brand tags for the current category. getBrandList always puts the pre-selected '全部' entry at
     * index 0, and removeSortBrand relies on that position.
     */
    private List<BrandTagBean> brandList = new ArrayList<>();
    private List<ClassifyBean.DataBean> categoryList;
    private ClassifyGoodAdapter adapter;
    private BrandTagAdapter brandTagAdapter;

    private String saleModel = "1";         //商品类型，【1代表线上，2代表线下】
    private String catCode2 = "";           //二级分类,1级分类加在一起当做参数
    private String catCode1 = "";
    //排序
    private String order = "";              //排序字段  【销量:sales_num ;价格:member_price】
    private String by = "";                 //排序方式  【desc倒序 :asc升序】
    /**
     * One-based page sent as currentPage. It is reset to 1 on a refresh and increased by one on
     * load-more.
     */
    private int page = 1;
    /**
     * Number of the latest goods request. Replies to older ones are dropped, so the list shows the
     * category, sort and brand asked for last even when an earlier request answers after it.
     */
    private int goodsCall = 0;
    private String brandId = "";
    //排序状态控制
    private boolean salenumSortType = false;
    private boolean priceSortType = false;

    //线下商品
    private String shopCode = "";
    private String shopName = "";


    public ClassifyPresenter(IClassify iClassify) {
        this.iClassify = iClassify;
    }

    //TODO 头部门店相关
    public void getShopData() {
        // Both values default to empty when nothing was saved. shopCode is later sent as storeCode
        // only for offline goods (saleModel 2).
        shopCode = SharePreferHelper.getStrValues("ShopCode", "");
        shopName = SharePreferHelper.getStrValues("ShopName", "");
        iClassify.setShopName(shopName);
    }


    //TODO ClassifyFragment获取banner
    public void getBanner() {
        String url = MyHttp.banner;
        Map<String, String> params = new HashMap<>();
        params.put("saleModel", saleModel);       //1是线上  2是线下
        params.put("bannerType", "3");          //1是首页 2是今日推荐 3分类页

        okHttpHelper.post(url, params, new BaseCallback<BannerBean>() {
            @Override
            public void onRequestBefore(Request request) {

            }

            // Network failures and HTTP errors are ignored, so whatever banner was shown before
            // stays on screen.
            @Override
            public void onFailure(Request request, IOException e) {

            }

            @Override
            public void onSuccess(Response response, BannerBean bannerBean) {
                // Only the first banner is used. A non-zero code or an empty list sends an empty
                // URL, which clears the previous picture.
                if (bannerBean.getCode() == 0 && bannerBean.getData() != null && bannerBean.getData().size() > 0) {
                    //获取成功
                    iClassify.showBannerPic(bannerBean.getData().get(0).getBannerUrl());
                    LogUtils.e("分类的图片：" + bannerBean.getData().get(0).getBannerUrl());
                } else {
                    iClassify.showBannerPic("");
                }
            }

            @Override
            public void onError(Response response, int errorCode, Exception e) {

            }
        });
    }


    //TODO ClassifyFragment 获取分类数据
    public void getClassify() {
        String url = MyHttp.classify;
        okHttpHelper.get(url, new BaseCallback<ClassifyBean>() {
            @Override
            public void onRequestBefore(Request request) {
            }

            @Override
            public void onFailure(Request request, IOException e) {

            }

            @Override
            public void onSuccess(Response response, ClassifyBean classifyBean) {
                // On code 0 the first subcategory of the first group becomes the goods filter and
                // goods reload from page 1. catCode1 is left unchanged, and a non-zero code
                // changes nothing.
                if (classifyBean.getCode() == 0) {
                    //获取成功了
                    categoryList = classifyBean.getData();
                    //设置侧边栏
                    iClassify.setClassifyAdapter(categoryList);
                    //保存分类点击CODE
                    catCode2 = categoryList.get(0).getSubList().get(0).getCatCode();
                    //获取右侧商品列表
                    getGoodsList(false);


                }
            }

            @Override
            public void onError(Response response, int errorCode, Exception e) {

            }
        });
    }

    //TODO ClassifyFragment 获取商品列表
    public void getGoodsList(final boolean loadmore) {
        if (loadmore) {
            page++;
        } else {
            page = 1;
        }
        // Taken before the post so that each callback below can compare its own number with the
        // latest one.
        final int call = ++goodsCall;

        String url = MyHttp.goodsListUrl;

        Map<String, String> params = new HashMap<>();

        // Example: a refresh sends page 1, and two load-mores after it send currentPage 2 and then
        // 3, each with pageSize 20.
        params.put("currentPage", String.valueOf(page));
        params.put("pageSize", "20");
        params.put("saleModel", saleModel);    //【1代表线上，2代表线下】
        params.put("catCode2", catCode2);
        //线下商品，需要传STOREM_ID
        if (saleModel == "2") {
            params.put("storeCode", shopCode);
        }
        LogUtils.e("分类数据url：" + url);
        LogUtils.e("分类数据currentPage：" + String.valueOf(page));
        LogUtils.e("分类数据pageSize：20");
        LogUtils.e("分类数据saleModel：" + saleModel);
        LogUtils.e("分类数据catCode2：" + catCode2);

        //排序
        if (order != null) {
            // order, by and brandId are sent even when empty, so a cleared sort or the '全部' brand
            // goes out as an empty value.
            params.put("order", order);
        }

        if (by != null) {
            params.put("by", by);
            LogUtils.e("商品分类：排序：" + by);
        }
        //品牌列表
        if (brandId != null) {
            params.put("brandId", brandId);
        }
        okHttpHelper.post(url, params, new BaseCallback<GoodsListBean>() {
            @Override
            public void onRequestBefore(Request request) {
                LogUtils.e("分类获取商品：onRequestBefore");

            }

            @Override
            public void onFailure(Request request, IOException e) {
                LogUtils.e("分类获取商品：onFailure");
                // A newer request now owns page and the list, so a stale failure neither steps the
                // page back nor touches the view.
                if (call != goodsCall) {
                    return;
                }
                // 加载更多失败，退回页码，下次仍加载这一页
                if (loadmore) {
                    page--;
                }
                // View updates are posted with runInMainThread. An empty list shows the empty
                // layout; otherwise the goods already loaded stay visible.
                UIUtils.runInMainThread(new Runnable() {
                    @Override
                    public void run() {
                        if (classifyData.size() == 0) {
                            iClassify.showEmptyLayout();
                        } else {
                            iClassify.hiddenAllLayout();
                        }
                        //刷新结束
                        iClassify.setRefreshFinish();
                        ToastUtils.showToast("网络异常，请检查");
                    }
                });

            }

            @Override
            public void onSuccess(Response response, GoodsListBean goodsListBean) {
                if (call != goodsCall) {
                    return;
                }
                //刷新结束
                iClassify.setRefreshFinish();
                // A non-zero code keeps the current list, and a load-more step is undone so the
                // next load-more asks for the same page again.
                if (goodsListBean.getCode() == 0) {

                    List<GoodsItemBean> data = goodsListBean.getData().getItems();
                    LogUtils.e("分类数据-获取商品数目：" + data.size());

                    // Example: page 1 gives 20 items, a load-more returning 7 makes 27, and a
                    // later refresh returning 20 leaves exactly 20.
                    if (loadmore) {
                        classifyData.addAll(data);
                    } else {
                        classifyData.clear();
                        classifyData.addAll(data);
                    }
                    if (classifyData.size() == 0) {
                        iClassify.showEmptyLayout();
                    } else {
                        iClassify.hiddenAllLayout();
                    }
                    LogUtils.e("数据量：" + data.size());
                    // The adapter is created once, on the first successful load, and registered
                    // with the view. Later loads only notify it, since it was built on
                    // classifyData.
                    if (adapter == null) {
                        adapter = new ClassifyGoodAdapter(UIUtils.getContext(), classifyData);
                        iClassify.setGoodsAdapter(adapter);

                    } else {
                        adapter.notifyDataSetChanged();
                    }
                } else if (loadmore) {
                    page--;
                }
            }

            @Override
            public void onError(Response response, int errorCode, Exception e) {
                LogUtils.e("分类获取商品：onError");
                if (call != goodsCall) {
                    return;
                }
                // Handled the same way as onFailure, but without a toast.
                if (loadmore) {
                    page--;
                }
                if (classifyData.size() == 0) {
                    iClassify.showEmptyLayout();
                } else {
                    iClassify.hiddenAllLayout();
                }
                //刷新结束
                iClassify.setRefreshFinish();
            }
        });
    }

    //TODO 加入购物车
    public void addGoodsToShop(int position, BaseMothod.AddGoodsListener addGoodsListener) {
        // position indexes classifyData, so it must come from the goods list currently shown.
        GoodsItemBean goodsData = classifyData.get(position);
        BaseMothod.getInstance().addGoods(goodsData, addGoodsListener);
    }


    //获取品牌
    public void getBrandList(String catCode1, String catCode2) {
        // Both category codes are placed in the query string of a GET request.
        String url = MyHttp.listBrandUrl + "?catCode1=" + catCode1 + "&catCode2=" + catCode2;
        okHttpHelper.get(url, new BaseCallback<BrandBean>() {
            @Override
            public void onRequestBefore(Request request) {

            }

            @Override
            public void onFailure(Request request, IOException e) {

            }

            @Override
            public void onSuccess(Response response, BrandBean brandBean) {

                // The list is rebuilt with the selected '全部' tag first, so after every successful
                // load the tags show 'all' as chosen.
                if (brandBean.getCode() == 0 && brandBean.getData() != null) {
                    brandList.clear();
                    //添加全部
                    BrandTagBean brandTagBeans = new BrandTagBean("全部", true);
                    brandList.add(brandTagBeans);
                    for (BrandBean.DataBean dataBean : brandBean.getData()) {
                        BrandTagBean brandTagBean = new BrandTagBean();
                        brandTagBean.setBrandName(dataBean.getBrandName());
                        brandTagBean.setBrandId(dataBean.getBrandId());
                        brandTagBean.setSelect(false);
                        brandList.add(brandTagBean);
                    }

                    // The first success creates the adapter and gives it to the view before
                    // filling it. Later successes refill that same adapter.
                    if(brandTagAdapter==null){
                        brandTagAdapter=new BrandTagAdapter(UIUtils.getContext());
                        iClassify.showBrandTag(brandTagAdapter);
                        brandTagAdapter.clearAndAddAll(brandList);
                    }else{
                        brandTagAdapter.clearAndAddAll(brandList);
                    }
                }
            }


            @Override
            public void onError(Response response, int errorCode, Exception e) {

            }
        });
    }


    //TODO 分类获得到了点击事件
    public void setcategoryClick(int groupPosition, int childPosition) {
        // Positions come from a group and child click in the left list. catCode1 only feeds the
        // brand request, while catCode2 also filters goods.
        catCode1 = categoryList.get(groupPosition).getCatCode();
        catCode2 = categoryList.get(groupPosition).getSubList().get(childPosition).getCatCode();

        //获取筛品牌列表
        getBrandList(catCode1, catCode2);

        //刷新
        iClassify.setAutoRefresh();
    }

    //TODO 一个按钮改变分类
    public void setgoodsTypeChange(boolean isTodayRecommand) {
        // Stores isTodayPage, reloads the banner for the new saleModel and reloads goods from page
        // 1, keeping the current category, sort and brand.
        if (isTodayRecommand) {
            //选中了今日推荐
            SharePreferHelper.setBooleanValues("isTodayPage", true);
            saleModel = "1";
        } else {
            SharePreferHelper.setBooleanValues("isTodayPage", false);
            saleModel = "2";
        }
        getBanner();
        getGoodsList(false);
    }

    //TODO 设置商品排序和重新刷新
    public void setGoodsSort(String sortClickNum) {
        // 1 clears brand and sort. 2 keeps only the selected brand tag. 3 and 4 toggle sales or
        // price order and clear the brand. Any other value changes nothing but still triggers a
        // refresh.
        switch (sortClickNum) {
            case "1": {
                //0    所有信息都恢复默认
                brandId = "";
                order = "";
                by = "";
                break;
            }
            case "2": {
                //1     重置其它排序
                order = "";
                by = "";
                brandId = "";

                // If several tags are marked selected, the last one in list order wins.
                for (BrandTagBean brandBean : brandList) {
                    if (brandBean.getSelect()) {
                        brandId = brandBean.getBrandId();
                    }
                }


                break;
            }
            case "3": {
                //2     只处理这一个排序
                salenumSortType = !salenumSortType;
                brandId = "";

                // Example: the first sales press sends sales_num desc and the second sends asc.
                // The price toggle is separate, so switching buttons keeps each button's own
                // direction.
                order = "sales_num";    //排序字段  【销量:sales_num ;价格:member_price】
                if (salenumSortType) {
                    by = "desc";   //排序方式  【desc倒序 :asc升序】
                } else {
                    by = "asc";   //排序方式  【desc倒序 :asc升序】
                }
                //设置标题状态
                iClassify.showSaleNumBy(salenumSortType);
                break;
            }
            case "4": {
                //3     只处理这一个排序
                priceSortType = !priceSortType;
                brandId = "";

                order = "member_price";     //排序字段  【销量:sales_num ;价格:member_price】
                if (priceSortType) {
                    by = "desc";   //排序方式  【desc倒序 :asc升序】
                } else {
                    by = "asc";   //排序方式  【desc倒序 :asc升序】
                }
                //设置标题状态
                iClassify.showPriceBy(priceSortType);
                break;
            }
        }

        // Goods are reloaded through the view's refresh rather than by calling getGoodsList
        // directly.
        iClassify.setAutoRefresh();
    }

    //分类中获取了图片
    public String getImgPath(int position) {
        String imgPath = classifyData.get(position).getImagePath();
        return imgPath;
    }

    //TODO listview点击跳转商品详情
    public Bundle getBundleToDetail(int position) {
        Bundle bundle = new Bundle();
        // All values come from the clicked item. storeCode and storeName are copied for every
        // item, online ones included.
        bundle.putString("CmdtSku", classifyData.get(position).getCmdtSku());
        //线下商品需要传StoreCode
        bundle.putString("storeCode", classifyData.get(position).getStoreCode());
        bundle.putString("storeName", classifyData.get(position).getStoreName());
        return bundle;
    }

    //TODO 点击选择品牌
    public void setBrandTagClick(int position) {
        // Exactly one tag is selected after a click. brandTagAdapter must already exist, which
        // happens only after a successful getBrandList.
        for (BrandTagBean brandTagBean : brandList) {
            brandTagBean.setSelect(false);
        }
        brandList.get(position).setSelect(true);
        brandTagAdapter.notifyDataSetChanged();
        brandId = brandList.get(position).getBrandId();
        LogUtils.e("品牌点击：" + brandId);
        //刷新
        iClassify.setAutoRefresh();

        //切换名字
        iClassify.showBrandTagName(brandList.get(position).getBrandName());
    }

    //TODO 加载更多
    public void setLoadmore() {
        getGoodsList(true);
    }

    //TODO 刷新
    public void setRefresh() {
        // Reloads page 1. While no brand tags are loaded it also refetches the category tree,
        // whose success reloads goods again. Only the later goods request's reply is applied,
        // because of goodsCall.
        iClassify.hiddenAllLayout();
        getGoodsList(false);

        if (brandList==null||brandList.size()==0) {
            getClassify();
        }
    }

    //TODO 将品牌改变恢复默认
    public void removeSortBrand() {
        //选中全部
        for (BrandTagBean brandTagBean : brandList) {
            brandTagBean.setSelect(false);
        }
        // Index 0 is the '全部' entry. No refresh happens here, so the caller must refresh for the
        // cleared brandId to take effect.
        brandList.get(0).setSelect(true);
        brandTagAdapter.notifyDataSetChanged();
        brandId = "";
    }

    public void setFragmentShow() {

    }

    public String getShopCode() {
        return shopCode;
    }

    /**
     * A store change reloads page 1. The new code only reaches the request when saleModel is 2.
     */
    public void ChangeShop(String shopCode) {
        this.shopCode = shopCode;
        getGoodsList(false);
    }

    public String getSaleModel() {
        return saleModel;
    }
}
