/*
 * Drives an order-refund screen. getBundle reads the order from a Bundle, builds the goods list
 * shown through OrderRefundAdapter and starts loading refund causes, and the first cause loaded
 * becomes the default. submitToRefund posts the refund with the chosen cause along the path picked
 * by payType. When that post succeeds, the returned identifiers are stored and queryRefundResult
 * is called, and its success calls setRefundSuccess on the view. Network failures and errors on
 * the refund and query requests hide the view's layouts and show the same toast, while the cause
 * request ignores them. getBundle must run before setShowAll or submitToRefund, since both use the
 * fields it fills.
 */
package com.lorvadex.cybermall.activity.order_refund;

import android.os.Bundle;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lorvadex.cybermall.bean.OrderBean;
import com.lorvadex.cybermall.bean.OrderRefundResultBean;
import com.lorvadex.cybermall.bean.OrderRefundWxBean;
import com.lorvadex.cybermall.bean.OrderRefundZfbBean;
import com.lorvadex.cybermall.bean.RefundResultBean;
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

public class OrderRefundPresenter {
    /**
     * Starts as "" so submitToRefund can call equals on it even before getBundle, and the Bundle
     * default keeps it non-null afterwards.
     */
    private String payType = "";
    /**
     * refundId, outRefundNo, paySerialNo, result and resultStatus are written by the refund
     * response handlers and read back by queryRefundResult as its request params.
     */
    private String orderId, orderDetailIds, price, refundCause, orderDetailStr, paySerialNo, refundId, outRefundNo, resultStatus, result;
    private final IOrderRefund iOrderRefund;
    /**
     * orderDetailList holds every parsed item, and refundGoodsList is what the adapter shows:
     * either the first two items or all of them. With two items or fewer, getBundle makes
     * refundGoodsList the same list object as orderDetailList.
     */
    private List<OrderBean.DataBean.ItemsBean.OrderDetailListBean> orderDetailList, refundGoodsList = new ArrayList<>();
    private OrderRefundAdapter adapter;
    OkHttpHelper okHttpHelper = OkHttpHelper.getInstance();
    private double refundPrice;
    private boolean isShowAllGoods = false;
    private OrderRefundWxBean orderRefundWxBean;
    /**
     * Filled by the last successful getRefundResult; setRefundCauseChange indexes into it by popup
     * row.
     */
    private List<RefundResultBean.DataBean> causeList;

    /**
     * Sets the request strings to "" so that they go into the param maps as empty strings until a
     * response fills them.
     */
    public OrderRefundPresenter(IOrderRefund iOrderRefund) {
        this.iOrderRefund = iOrderRefund;
        result = "";
        resultStatus = "";
        refundCause = "";
        refundId = "";
        outRefundNo = "";
        paySerialNo = "";
    }

    /**
     * Expects the order items as a JSON string under "OrderDetailList". Gson parses it through a
     * TypeToken so that the list's element type survives erasure.
     */
    public void getBundle(Bundle bundle) {
        orderDetailStr = bundle.getString("OrderDetailList");
        orderId = bundle.getString("orderId", "");
        orderDetailIds = bundle.getString("orderDetailIds", "");
        payType = bundle.getString("PayType", "");
        price = bundle.getString("orderPrice", "");
        LogUtils.e("orderDetailIds：" + orderDetailIds);
        Gson gson = new Gson();
        orderDetailList = gson.fromJson(orderDetailStr, new TypeToken<List<OrderBean.DataBean.ItemsBean.OrderDetailListBean>>() {
        }.getType());
        // With at most two items every row is shown and the show-all control is turned off. From
        // three items up, only items 0 and 1 are shown, e.g. a five-item order starts with two
        // rows and canShowGoodsAll(true).
        if (orderDetailList.size() <= 2) {
            refundGoodsList = orderDetailList;
            iOrderRefund.canShowGoodsAll(false);
        } else {
            refundGoodsList.add(orderDetailList.get(0));
            refundGoodsList.add(orderDetailList.get(1));
            iOrderRefund.canShowGoodsAll(true);
        }
        // The adapter wraps refundGoodsList itself, so setShowAll can change the rows by editing
        // that list and notifying the adapter.
        adapter = new OrderRefundAdapter(refundGoodsList);
        //获取退款原因
        getRefundResult();
        refundPrice = 0;
        // The cause request is asynchronous, so the goods and price reach the view here before any
        // cause has arrived.
        iOrderRefund.setRefundGoods(adapter, price);
    }

    //提交退款前 先检测退款原因是否被选中
    public String checkToRefund() {
        // Returns "" until getRefundResult succeeds or a cause is picked, so an empty result means
        // no cause.
        return refundCause;
    }

    public void submitToRefund() {
        // payType "2" goes to refundOrderByWx and "3" to refundOrderByZfb; any other value sends
        // no request.
        if (payType.equals("2"))
            refundOrderByWx();
        else if (payType.equals("3"))
            refundOrderByZfb();
    }

    //微信支付退款订单
    public void refundOrderByWx() {
        // Both refund paths post the same four params to refundOrderUrl and differ only in how
        // they read the response; addCancelReason is always sent empty.
        String url = MyHttp.refundOrderUrl;
        Map<String, String> params = new HashMap<>();
        params.put("orderId", orderId);
        params.put("orderDetailIds", orderDetailIds);
        params.put("cancelReason", refundCause);
        params.put("addCancelReason", "");
        okHttpHelper.post(url, params, new BaseCallback<OrderRefundWxBean>() {
            @Override
            public void onRequestBefore(Request request) {
            }

            @Override
            public void onFailure(Request request, IOException e) {
                // The failure and error handlers post their UI work through runInMainThread, while
                // onSuccess touches the view directly.
                UIUtils.runInMainThread(new Runnable() {
                    @Override
                    public void run() {
                        iOrderRefund.hideAllLayout();
                        ToastUtils.showToast("网络异常，请稍后重试~");
                    }
                });
            }

            @Override
            public void onSuccess(Response response, OrderRefundWxBean orderRefundWxBean) {
                // The layouts are hidden before the code check, so this happens whether or not
                // queryRefundResult follows.
                iOrderRefund.hideAllLayout();
                // On code 0 the data object supplies the three ids, and result and resultStatus
                // are cleared so that the query carries only those ids.
                if (orderRefundWxBean.getCode() == 0) {
                    refundId = orderRefundWxBean.getData().getRefund_id();
                    outRefundNo = orderRefundWxBean.getData().getOut_refund_no();
                    paySerialNo = orderRefundWxBean.getData().getPaySerialNo();
                    result = "";
                    resultStatus = "";
                    queryRefundResult();
                } else {
                    ToastUtils.showToast(orderRefundWxBean.getShowMsg());
                }
            }

            @Override
            public void onError(Response response, int code, Exception e) {
                UIUtils.runInMainThread(new Runnable() {
                    @Override
                    public void run() {
                        iOrderRefund.hideAllLayout();
                        ToastUtils.showToast("网络异常，请稍后重试~");
                    }
                });
            }
        });
    }

    //支付宝退款订单
    public void refundOrderByZfb() {
        String url = MyHttp.refundOrderUrl;
        Map<String, String> params = new HashMap<>();
        params.put("orderId", orderId);
        params.put("orderDetailIds", orderDetailIds);
        params.put("cancelReason", refundCause);
        params.put("addCancelReason", "");
        okHttpHelper.post(url, params, new BaseCallback<OrderRefundZfbBean>() {
            @Override
            public void onRequestBefore(Request request) {
            }

            @Override
            public void onFailure(Request request, IOException e) {
                UIUtils.runInMainThread(new Runnable() {
                    @Override
                    public void run() {
                        iOrderRefund.hideAllLayout();
                        ToastUtils.showToast("网络异常，请稍后重试~");
                    }
                });
            }

            @Override
            public void onSuccess(Response response, OrderRefundZfbBean orderRefundZfbBean) {
                // This path takes its ids from showMsg split on commas: "A,B" gives paySerialNo A
                // and outRefundNo B, refundId stays empty, and result carries getData().
                if (orderRefundZfbBean.getCode() == 0) {
                    String[] msg = orderRefundZfbBean.getShowMsg().split(",");
                    refundId = "";
                    outRefundNo = msg[1];
                    paySerialNo = msg[0];
                    result = orderRefundZfbBean.getData();
                    resultStatus= "";
                    queryRefundResult();
                } else {
                    // The layouts are hidden here only when the code is not 0; after a success
                    // they stay up until queryRefundResult's callbacks hide them.
                    iOrderRefund.hideAllLayout();
                    ToastUtils.showToast(orderRefundZfbBean.getShowMsg());
                }
            }

            @Override
            public void onError(Response response, int code, Exception e) {
                UIUtils.runInMainThread(new Runnable() {
                    @Override
                    public void run() {
                        iOrderRefund.hideAllLayout();
                        ToastUtils.showToast("网络异常，请稍后重试~");
                    }
                });
            }
        });
    }

    //查询退款结果
    private void queryRefundResult() {
        // Sends every id saved by the refund handler, with unused ones as "", so both paths post
        // the same seven keys.
        String url = MyHttp.queryrefundOrderUrl;
        Map<String, String> params = new HashMap<>();
        params.put("orderId", orderId);
        params.put("orderDetailIds", orderDetailIds);
        params.put("refundId", refundId);
        params.put("outRefundNo", outRefundNo);
        params.put("paySerialNo", paySerialNo);
        params.put("result", result);
        params.put("resultStatus", resultStatus);
        okHttpHelper.post(url, params, new BaseCallback<OrderRefundResultBean>() {
            @Override
            public void onRequestBefore(Request request) {

            }

            @Override
            public void onFailure(Request request, IOException e) {
                UIUtils.runInMainThread(new Runnable() {
                    @Override
                    public void run() {
                        iOrderRefund.hideAllLayout();
                        ToastUtils.showToast("网络异常，请稍后重试~");
                    }
                });
            }

            @Override
            public void onSuccess(Response response, OrderRefundResultBean orderRefundResultBean) {
                iOrderRefund.hideAllLayout();
                // Codes 0 and 2014 both count as a finished refund; any other code only shows the
                // server's message.
                if (orderRefundResultBean.getCode() == 0|| orderRefundResultBean.getCode() == 2014) {
                    iOrderRefund.setRefundSuccess();
                } else {
                    ToastUtils.showToast(orderRefundResultBean.getShowMsg());
                }
            }

            @Override
            public void onError(Response response, int code, Exception e) {
                UIUtils.runInMainThread(new Runnable() {
                    @Override
                    public void run() {
                        iOrderRefund.hideAllLayout();
                        ToastUtils.showToast("网络异常，请稍后重试~");
                    }
                });
            }
        });
    }


    //获取基础数据，这里是获取退款原因
    public void getRefundResult() {
        // Builds the cause request by adding the dictionary code as a query string. Failures and
        // errors are ignored, which leaves refundCause unchanged and the popup without data.
        String url = MyHttp.baseParam + "?parentDicCode=CANCEL_RESON_TYPE";
        LogUtils.e("基础数据URL：" + url);
        okHttpHelper.get(url, new BaseCallback<RefundResultBean>() {
            @Override
            public void onRequestBefore(Request request) {

            }

            @Override
            public void onFailure(Request request, IOException e) {
            }

            @Override
            public void onSuccess(Response response, RefundResultBean refundResultBean) {
                // Only a non-empty list with code 0 is used. Its first entry becomes both
                // refundCause and the shown text, so a cause is selected even if the popup is
                // never opened.
                if (refundResultBean.getCode() == 0 && refundResultBean.getData() != null && refundResultBean.getData().size() > 0) {
                    refundCause = refundResultBean.getData().get(0).getDicValue();
                    iOrderRefund.showRefundCase(refundResultBean.getData().get(0).getDicValue());
                    causeList = refundResultBean.getData();
                    //添加弹窗数据
                    iOrderRefund.setRefundCausePop(refundResultBean.getData());
                }
            }

            @Override
            public void onError(Response response, int code, Exception e) {
            }
        });
    }

    /**
     * Maps a popup row to its cause text. causeList is null until getRefundResult succeeds, and
     * position must lie within it.
     */
    public String setRefundCauseChange(int position) {
        refundCause = causeList.get(position).getDicValue();
        return refundCause;
    }

    //查看所有商品
    public void setShowAll() {
        // Rebuilds refundGoodsList in place because the adapter holds that same list; each call
        // toggles between items 0 and 1 and the whole order.
        refundGoodsList.clear();
        if (isShowAllGoods) {
            isShowAllGoods = false;
            refundGoodsList.add(orderDetailList.get(0));
            refundGoodsList.add(orderDetailList.get(1));
        } else {
            isShowAllGoods = true;
            refundGoodsList.addAll(orderDetailList);
        }
        // The adapter is normally built in getBundle; the else branch creates one only if it is
        // missing and hands it to the view.
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        } else {
            adapter = new OrderRefundAdapter(refundGoodsList);
            iOrderRefund.setRefundGoods(adapter, price);
        }
        iOrderRefund.isShowAllGoods(isShowAllGoods);
    }
}
