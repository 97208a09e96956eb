/*
 * Loads the orders for one status from the server, one page at a time, into a list that it shares
 * with the OrderAdapter it creates, and builds the Bundles the order screens need for a tapped
 * row. getDataFromExtras reads the status and starts the first refresh. getMyOrder posts the page
 * request, and its callbacks grow or replace the list, then tell the IAllOrder view to stop
 * refreshing and to show either the empty layout or the content. The adapter is created once, on
 * the first successful load, and later loads only notify it, so the list is changed in place and
 * never reassigned. cancelOrder and setStatusChange both end in a refresh, and every position
 * argument indexes that same shown list.
 */
package com.lorvadex.cybermall.activity.order;

import android.os.Bundle;

import com.google.gson.Gson;
import com.lorvadex.cybermall.bean.CancelOderBean;
import com.lorvadex.cybermall.bean.OrderBean;
import com.lorvadex.cybermall.http.MyHttp;
import com.lorvadex.cybermall.utils.Utils;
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

public class AllOrderPresenter {
    private final IAllOrder iAllOrder;
    /**
     * One helper from OkHttpHelper.getInstance(), reused by both requests in this class.
     */
    OkHttpHelper okHttpHelper = OkHttpHelper.getInstance();
    /**
     * One-based page number sent as currentPage. A refresh resets it to 1; a load-more raises it
     * by one before the request, and lowers it again when that request fails.
     */
    private int page = 1;
    /**
     * Sent as pageSize on every request, and also compared with the returned item count to decide
     * whether more pages exist.
     */
    private int pageSize = 20;
    /**
     * Rows loaded so far across all pages. The adapter holds this exact instance, so it is only
     * cleared and appended to, and the positions that the view passes in index into it.
     */
    private List<OrderBean.DataBean.ItemsBean> list = new ArrayList<>();
    /**
     * Status filter sent as orderStat on every request. It is empty when the extras lack the key,
     * and setStatusChange replaces it.
     */
    private String orderStat;
    /**
     * Stays null until the first response with code 0. After that it is reused and only notified.
     */
    private OrderAdapter adapter;

    public AllOrderPresenter(IAllOrder iAllOrder) {
        this.iAllOrder = iAllOrder;
    }

    /**
     * extras must not be null. The view title is set before the request goes out, so it shows even
     * if loading fails.
     */
    public void getDataFromExtras(Bundle extras) {
        orderStat = extras.getString("orderStat", "");
        //刷新标题
        iAllOrder.showLayoutType(orderStat);
        getMyOrder(true);
    }

    //获取订单
    public void getMyOrder(final boolean isRefresh) {
        if(isRefresh){
            page =1;
        }else{
            page++;
        }
        // The page number is settled above before the params are built, so the request carries the
        // new value.
        String url = MyHttp.selectOrderUrl;
        Map<String, String> params = new HashMap<String, String>();
        params.put("currentPage", String.valueOf(page));
        params.put("pageSize", String.valueOf(pageSize));
        params.put("orderStat", orderStat);

        LogUtils.e("全部訂單url："+url);
        LogUtils.e("全部訂單orderStat："+orderStat);
        LogUtils.e("全部訂單url："+url);
        // onFailure and onError pass their work through UIUtils.runInMainThread before touching
        // the view, while onSuccess calls the view directly.
        okHttpHelper.post(url, params, new BaseCallback<OrderBean>() {
            @Override
            public void onRequestBefore(Request request) {

            }

            @Override
            public void onFailure(Request request, IOException e) {
                UIUtils.runInMainThread(new Runnable() {

                    @Override
                    public void run() {
                        //加载更多失败，退回页码
                        if(!isRefresh){
                            page--;
                        }
                        // Rows already on screen are kept after a failure, so the empty layout
                        // appears only when nothing has been loaded.
                        if(list.size()==0){
                            iAllOrder.showLayoutEmpty();
                        }else{
                            iAllOrder.hiddenLayout();
                        }
                        iAllOrder.refreshFinish();
                        ToastUtils.showToast("网络异常，请检查");
                    }
                });
            }

            @Override
            public void onSuccess(Response response, OrderBean orderBean) {
                // Only code 0 changes the list. 9016 asks the view to start login, and every
                // non-zero code, 9016 included, then goes through the block below that ends
                // refreshing and undoes a load-more step.
                if (orderBean.getCode() == 0) {
                    //刷新完成
                    iAllOrder.refreshFinish();
                    // A page with fewer than 20 items is taken as the last one. For example, 13
                    // items stops further load-more; a full page, as after a refresh, allows it
                    // again.
                    //没有更多了
                    iAllOrder.showLoadMoreFinish(orderBean.getData().getItems().size()< pageSize);

                    //refresh
                    if (isRefresh) {
                        // Clearing first drops rows from earlier pages, or rows from a previous
                        // status filter after setStatusChange.
                        list.clear();
                        list.addAll(orderBean.getData().getItems());
                    } else {   //loadmore
                        list.addAll(orderBean.getData().getItems());
                    }
                    // The first success hands the view a new adapter over the shared list. Later
                    // successes only notify it, because the list instance is the same.
                    if (adapter == null) {
                        adapter = new OrderAdapter(list);
                        iAllOrder.showAdapter(adapter);
                    } else {
                        adapter.notifyDataSetChanged();
                    }
                }else if(orderBean.getCode() == 9016){
                    //用于登录
                    iAllOrder.startToLogin();
                }
                // For 9016 this runs after startToLogin, so refreshing still ends and the page
                // number is still rolled back.
                if (orderBean.getCode() != 0) {
                    //刷新完成，加载更多失败时退回页码
                    iAllOrder.refreshFinish();
                    if(!isRefresh){
                        page--;
                    }
                }
                LogUtils.e("list.size() =="+list.size());
                // This runs for every response code. A refresh that returns no items, or a failed
                // first load, therefore shows the empty layout.
                if(list.size()==0){
                    //显示空布局
                    iAllOrder.showLayoutEmpty();
                }else{
                    //显示内容
                    iAllOrder.hiddenLayout();
                }
            }

            @Override
            public void onError(Response response, int code, final Exception e) {
                UIUtils.runInMainThread(new Runnable() {
                    @Override
                    public void run() {
                        LogUtils.e("onError："+e.getMessage());
                        LogUtils.e("onError："+e.toString());
                        if(!isRefresh){
                            page--;
                        }
                        if(list.size()==0){
                            //显示空布局
                            iAllOrder.showLayoutEmpty();
                        }else{
                            //显示内容
                            iAllOrder.hiddenLayout();
                        }
                        iAllOrder.refreshFinish();
                    }
                });
            }
        });
    }

    /**
     * Serializes the whole row with Gson under "data". position must lie within the list.
     */
    public Bundle getBundleData(int position) {
        OrderBean.DataBean.ItemsBean bean = list.get(position);
        Bundle bundle = new Bundle();
        Gson gson = new Gson();
        String str = gson.toJson(bean);
        bundle.putString("data", str);
        return bundle;
    }

    /**
     * The key is "orderId", but the value stored under it is the row's orderNo.
     */
    public Bundle getOrderCodeBundle(int position) {
        String orderNo = list.get(position).getOrderNo();
        Bundle bundle = new Bundle();
        bundle.putString("orderId", orderNo);
        return bundle;
    }

    /**
     * Posts the row's orderId. On code 0 it reloads from page 1 and shows a toast; any other
     * outcome changes nothing.
     */
    public void cancelOrder(int position) {
        String url = MyHttp.cancelOrderUrl;
        Map<String, String> params = new HashMap<String, String>();
        params.put("orderId", list.get(position).getOrderId());

        okHttpHelper.post(url, params, new BaseCallback<CancelOderBean>() {
            @Override
            public void onRequestBefore(Request request) {

            }

            @Override
            public void onFailure(Request request, IOException e) {

            }

            @Override
            public void onSuccess(Response response, CancelOderBean cancelOderBean) {
                if (cancelOderBean.getCode() == 0) {
                    getMyOrder(true);
                    ToastUtils.showToast("订单取消成功");
                }
            }

            @Override
            public void onError(Response response, int code, Exception e) {

            }
        });
    }

    /**
     * Stored under "OrderId" with a capital O, which differs from the "orderId" key used by the
     * other bundles.
     */
    public Bundle getOrderDiscussBundle(int position) {
        Bundle bundle = new Bundle();
        bundle.putString("OrderId",list.get(position).getOrderId());
        return bundle;
    }

    public String getOrderStatus() {
        return orderStat;
    }

    /**
     * Replaces the filter and reloads from page 1, which clears the rows loaded under the old
     * status.
     */
    public void setStatusChange(String status) {
        orderStat = status;
        getMyOrder(true);
    }


    /**
     * orderAmt is stored through String.valueOf on the number, so 12.5 becomes "12.5" rather than
     * a two-decimal text.
     */
    public Bundle getBundleToPay(int position) {
        Bundle bundle = new Bundle();
        bundle.putString("orderNo",list.get(position).getOrderNo());
        bundle.putString("orderId",list.get(position).getOrderId());
        bundle.putString("orderAmt",String.valueOf(list.get(position).getOrderAmt()));
        return bundle;
    }

    /**
     * If no detail has stat "5", it passes the whole order amount, every detail and an empty
     * orderDetailIds. Otherwise it passes only the details whose stat is not "5", their summed
     * price times count, and their ids joined by commas. Example: A (stat 1, price 3.5, count 2,
     * id 11), B (stat 5), C (stat 1, price 1.0, count 1, id 13) give price 8.0 and ids "11,13".
     */
    public Bundle getBundleToRefund(int position) {
        Bundle bundle = new Bundle();

        Gson gson = new Gson();
        //是不是有退货的商品？
        boolean isHaveRefund = false;
        List<OrderBean.DataBean.ItemsBean.OrderDetailListBean> orderDetailList = list.get(position).getOrderDetailList();
        for (OrderBean.DataBean.ItemsBean.OrderDetailListBean bean : orderDetailList) {
            // Every detail's stat must be non-null here, since equals is called on it. A single
            // "5" is enough to switch to the filtered path.
            if(bean.getOrderDetailStat().equals("5")){
                isHaveRefund = true;
            }
        }
        List<OrderBean.DataBean.ItemsBean.OrderDetailListBean> mOrderDetailList = new ArrayList<>();
        String orderDetailIds ="";
        double price = 0.00;
        if(!isHaveRefund){
             price = list.get(position).getOrderAmt();
             mOrderDetailList= orderDetailList;

        }else{
            // Each id is added with a leading comma, for example ",11,13".
            for (OrderBean.DataBean.ItemsBean.OrderDetailListBean bean : orderDetailList) {
                if(!bean.getOrderDetailStat().equals("5")){
                    mOrderDetailList.add(bean);
                    price += (bean.getPrice()*bean.getCount());
                    orderDetailIds = orderDetailIds+","+bean.getOrderDetailId();
                }
            }
        }
        // This drops the leading comma. It is skipped when no id was added, as in the unfiltered
        // path or when every detail has stat "5".
        if(!orderDetailIds.equals("")){
            orderDetailIds = orderDetailIds.substring(1);
        }
        LogUtils.e("orderDetailIds:"+orderDetailIds);
        String str = gson.toJson(mOrderDetailList);
        bundle.putString("OrderDetailList", str);
        bundle.putString("orderId",list.get(position).getOrderId());
        bundle.putString("orderDetailIds",orderDetailIds);
        bundle.putString("orderPrice",Utils.killling(price));
        bundle.putString("PayType",list.get(position).getPayType());
        return bundle;
    }
}
