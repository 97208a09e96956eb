/*
 * Turns an order handed over as JSON in a Bundle into the order detail screen. It parses the order
 * and passes it to the view, then posts one review-status request per order row. When the reply
 * count reaches the row count, it builds a goods adapter holding the first two rows or all of
 * them. getDataFromBundle has to run first, because it sets bean and orderId, and the replies then
 * set adapter and orderDetailListBean. showAllGoods and the bundle builders read these fields, so
 * they are only usable after that path has run.
 */
package com.lorvadex.cybermall.activity.orderDetail;

import android.os.Bundle;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lorvadex.cybermall.bean.OrderBean;
import com.lorvadex.cybermall.bean.OrderGoodsDiscussBean;
import com.lorvadex.cybermall.http.MyHttp;
import com.lorvadex.cybermall.utils.Utils;
import com.menhoo.menhoolibrary.http.BaseCallback;
import com.menhoo.menhoolibrary.http.OkHttpHelper;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Request;
import okhttp3.Response;

public class OrderDetailPresenter {
    private final IOrderDetail iOrderDetail;
    OkHttpHelper okHttpHelper = OkHttpHelper.getInstance();
    /**
     * Flipped on each showAllGoods call; false means the shown list holds only the first two rows.
     */
    private boolean isShowAllGoods = false;

    /**
     * Rows the adapter shows; it is cleared and refilled in place so the adapter built on it picks
     * up changes after notifyDataSetChanged, and positions passed to getGoodsDiscussBundle and
     * getGoodsRefundBundle index this list, not the full order list.
     */
    private List<OrderBean.DataBean.ItemsBean.OrderDetailListBean> goodsList = new ArrayList<>();
    private OrderDetailGoodsAdapter adapter;
    /**
     * Full row list of the order, captured in showGoodsList; showAllGoods reads it, so it stays
     * null until showGoodsList has run.
     */
    private List<OrderBean.DataBean.ItemsBean.OrderDetailListBean> orderDetailListBean;
    private String orderId;
    private OrderBean.DataBean.ItemsBean bean;
    private String beanStr;
    /**
     * Review replies (or failures) received since the requests were last sent.
     */
    private int discussReplies;

    public OrderDetailPresenter(IOrderDetail iOrderDetail) {
        this.iOrderDetail = iOrderDetail;
    }

    /**
     * Reads the order JSON under "data", shows it, then starts the review queries; orderId has to
     * be set before getGoodsIsDiscuss because each request sends it.
     */
    public void getDataFromBundle(Bundle bundle) {
        beanStr = bundle.getString("data");
        Gson gson = new Gson();
        bean = gson.fromJson(beanStr, new TypeToken<OrderBean.DataBean.ItemsBean>() {
        }.getType());
        iOrderDetail.showData(bean);
        // Holds the order number, which review requests and getOrderCodeBundle send as "orderId";
        // the refund bundle sends getOrderId instead.
        orderId = bean.getOrderNo();
        getGoodsIsDiscuss();
    }

    /**
     * Resets the reply counter so a repeat call counts its own replies, then copies the
     * order-level status onto each row and sends one request per row, tagged with that row's
     * index.
     */
    public void getGoodsIsDiscuss() {
        List<OrderBean.DataBean.ItemsBean.OrderDetailListBean> goodsList = bean.getOrderDetailList();
        discussReplies = 0;
        for (int i = 0; i < goodsList.size(); i++) {
            bean.getOrderDetailList().get(i).setOrderStat(bean.getOrderStat());
            requestDataForGoodsIsDiscuss(i, goodsList.get(i).getCmdtSku());
        }
    }


    /**
     * Posts orderId and cmdtSku to MyHttp.userCountUrl; the index i tells onSuccess which row gets
     * the review data, and every outcome callback bumps the shared counter so a failed row still
     * counts toward the total.
     */
    private void requestDataForGoodsIsDiscuss(final int i, final String cmdtSku) {
        String url = MyHttp.userCountUrl;
        Map<String, String> params = new HashMap<>();
        params.put("orderId", orderId);
        params.put("cmdtSku", cmdtSku);
        okHttpHelper.post(url, params, new BaseCallback<OrderGoodsDiscussBean>() {
            @Override
            public void onRequestBefore(Request request) {

            }

            @Override
            public void onFailure(Request request, IOException e) {
                //失败的行没有评价数据，商品仍要显示
                if (++discussReplies >= bean.getOrderDetailList().size()) {
                    showGoodsList();
                }
            }

            @Override
            public void onSuccess(Response response, OrderGoodsDiscussBean orderGoodsDiscussBean) {
                // Only code 0 attaches review data; any other code leaves the row without it but
                // still counts as a reply.
                if (orderGoodsDiscussBean.getCode() == 0) {
                    bean.getOrderDetailList().get(i).setDiscussData(orderGoodsDiscussBean.getData());
                }
                // The list is built once every row has had its reply, in whatever order they
                // come, and again on each later reply. An order with no rows sends no requests,
                // so the list is never built.
                if (++discussReplies >= bean.getOrderDetailList().size()) {
                    showGoodsList();
                }
            }

            @Override
            public void onError(Response response, int errorCode, Exception e) {
                if (++discussReplies >= bean.getOrderDetailList().size()) {
                    showGoodsList();
                }
            }
        });

    }

    /**
     * More than two rows turns on the expand control and shows rows 0 and 1, otherwise every row
     * is shown; with 5 rows, 2 are shown, and with 2 rows, both are shown and no expand control
     * appears. A new adapter is made each time over the same goodsList.
     */
    private void showGoodsList() {
        orderDetailListBean = bean.getOrderDetailList();
        goodsList.clear();
        if (orderDetailListBean.size() > 2) {
            iOrderDetail.isShowGoodsAll(true);
            goodsList.add(orderDetailListBean.get(0));
            goodsList.add(orderDetailListBean.get(1));
        } else {
            iOrderDetail.isShowGoodsAll(false);
            goodsList.addAll(orderDetailListBean);
        }

        //显示商品列表
        adapter = new OrderDetailGoodsAdapter(goodsList, bean.getPayType(), bean.getIsSupportRefund());
        iOrderDetail.showGoodsAdapter(adapter);
    }

    public Bundle getOrderCodeBundle() {
        Bundle bundle = new Bundle();
        bundle.putString("orderId", orderId);
        return bundle;
    }

    /**
     * Toggles between all rows and the first two; the collapsed branch reads indexes 0 and 1, so
     * this expects more than two rows, the case in which showGoodsList turns the control on.
     */
    public void showAllGoods() {
        isShowAllGoods = !isShowAllGoods;
        goodsList.clear();
        if (isShowAllGoods) {
            iOrderDetail.showAllGoods(true);
            goodsList.addAll(orderDetailListBean);
        } else {
            iOrderDetail.showAllGoods(false);
            goodsList.add(orderDetailListBean.get(0));
            goodsList.add(orderDetailListBean.get(1));
        }
        adapter.notifyDataSetChanged();
    }

    /**
     * Position i indexes the shown list, so it matches the adapter row tapped.
     */
    public Bundle getGoodsDiscussBundle(int i) {

        Bundle bundle = new Bundle();
        bundle.putString("mainImageUrl", goodsList.get(i).getMainImageUrl());
        bundle.putString("CmdtSku", goodsList.get(i).getCmdtSku());
        bundle.putString("orderId", orderId);

        return bundle;
    }

    /**
     * Gathers every shown row with the tapped row's SKU and joins their detail ids as ",a,b";
     * substring(1) drops the leading comma, and the tapped row always matches itself, so the
     * string is never empty there. Rows hidden in the collapsed view are not scanned.
     */
    public Bundle getGoodsRefundBundle(int position) {
        String cmdtSku = goodsList.get(position).getCmdtSku();
        List<OrderBean.DataBean.ItemsBean.OrderDetailListBean> orderGoodsList = new ArrayList<>();
        String orderDetailIds = "";
        for (int i = 0; i < goodsList.size(); i++) {
            if (goodsList.get(i).getCmdtSku().equals(cmdtSku)) {
                orderGoodsList.add(goodsList.get(i));
                orderDetailIds = orderDetailIds + "," + goodsList.get(i).getOrderDetailId();
            }
        }
        // Price covers only the tapped row, e.g. price 12.5 and count 3 give 37.5, before
        // Utils.killling formats it.
        double price = goodsList.get(position).getPrice() * goodsList.get(position).getCount();
        Gson gson = new Gson();
        String orderGoodsJson = gson.toJson(orderGoodsList);

        Bundle bundle = new Bundle();
        bundle.putString("OrderDetailList", orderGoodsJson);
        bundle.putString("orderId", bean.getOrderId());
        bundle.putString("orderPrice", Utils.killling(price));
        bundle.putString("orderDetailIds", orderDetailIds.substring(1));
        bundle.putString("PayType", bean.getPayType());
        return bundle;
    }
}
