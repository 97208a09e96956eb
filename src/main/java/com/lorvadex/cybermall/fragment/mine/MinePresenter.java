/*
 * Fetches data for the account page and reports it through the IMine view passed to the
 * constructor. getUserMsg posts an empty parameter map to the customer-info URL. On code 0 it
 * stores custId in SharedPreferences and then hands the data bean to showCustInfo. getMyOrder and
 * getMyOrderDzt post the same order query with orderStat "0" and "1" and a page size of 1, and
 * each turns the answer into a single yes/no flag for one badge. The three requests are
 * independent, so their callbacks may arrive in any order.
 */
package com.lorvadex.cybermall.fragment.mine;

import com.lorvadex.cybermall.bean.GetCustInfoBean;
import com.lorvadex.cybermall.bean.OrderBean;
import com.lorvadex.cybermall.http.MyHttp;
import com.menhoo.menhoolibrary.http.BaseCallback;
import com.menhoo.menhoolibrary.http.OkHttpHelper;
import com.menhoo.menhoolibrary.util.LogUtils;
import com.menhoo.menhoolibrary.util.SharePreferHelper;
import com.menhoo.menhoolibrary.util.UIUtils;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import okhttp3.Request;
import okhttp3.Response;

public class MinePresenter {
    /**
     * OkHttpHelper singleton that sends all three requests.
     */
    OkHttpHelper okHttpHelper = OkHttpHelper.getInstance();
    /**
     * Set once in the constructor; every result is delivered to it.
     */
    private final IMine iMine;

    public MinePresenter(IMine iMine) {
        this.iMine = iMine;
    }
    /**
     * Only onSuccess acts. onRequestBefore, onFailure and onError are empty, so a failed request
     * leaves the header showing whatever it had before.
     */
    public void getUserMsg(){
        String url = MyHttp.getCustInfoUrl;
        // The request carries no parameters.
        Map<String,String> params = new HashMap<>();
        okHttpHelper.post(url, params, new BaseCallback<GetCustInfoBean>() {
            @Override
            public void onRequestBefore(Request request) {

            }

            @Override
            public void onFailure(Request request, IOException e) {

            }

            @Override
            public void onSuccess(Response response, GetCustInfoBean getCustInfoBean) {
                // A non-zero code is ignored in the same way as a failure.
                if (getCustInfoBean.getCode() == 0){
                    // custId is saved before the view is updated, so other code reading that
                    // preference key sees it.
                    SharePreferHelper.setStringValues("custId",getCustInfoBean.getData().getCustId());
                    iMine.showCustInfo(getCustInfoBean.getData());
                }
            }

            @Override
            public void onError(Response response, int code, Exception e) {

            }

        });

    }

    /**
     * Asks for page 1 with pageSize 1 and orderStat "0", because one item is enough to know
     * whether any such order exists. Every outcome ends in exactly one isHaveDzfOeder call. It is
     * true only when code is 0 and both data and its item list are non-null and non-empty.
     */
    public void getMyOrder() {
        String url = MyHttp.selectOrderUrl;
        Map<String,String> params = new HashMap<>();
        params.put("currentPage", String.valueOf(1));
        params.put("pageSize", String.valueOf(1));
        params.put("orderStat", "0");
        LogUtils.e("全部訂單url："+url);
        LogUtils.e("全部訂單url："+url);
        okHttpHelper.post(url, params, new BaseCallback<OrderBean>() {
            @Override
            public void onRequestBefore(Request request) {

            }

            // Network failures and error responses post false through UIUtils.runInMainThread
            // before touching the view; onSuccess calls the view directly.
            @Override
            public void onFailure(Request request, IOException e) {
                UIUtils.runInMainThread(new Runnable() {
                    @Override
                    public void run() {
                        iMine.isHaveDzfOeder(false);
                    }
                });
            }

            @Override
            public void onSuccess(Response response, OrderBean orderBean) {
                // Each level is checked for null before going deeper. For example, code 0 with
                // data but a null items list yields false rather than an exception, while code 0
                // with one item yields true.
                if (orderBean.getCode() == 0) {
                    if (orderBean.getData() != null) {
                        if (orderBean.getData().getItems() != null) {
                            if (orderBean.getData().getItems().size() > 0) {
                                iMine.isHaveDzfOeder(true);
                            } else {
                                iMine.isHaveDzfOeder(false);
                            }
                        } else {
                            iMine.isHaveDzfOeder(false);
                        }
                    } else {
                        iMine.isHaveDzfOeder(false);
                    }
                } else {
                    iMine.isHaveDzfOeder(false);
                }
            }

            @Override
            public void onError(Response response, int code, Exception e) {
                UIUtils.runInMainThread(new Runnable() {
                    @Override
                    public void run() {
                        iMine.isHaveDzfOeder(false);
                    }
                });
            }
        });

    }
    /**
     * Same query as getMyOrder but with orderStat "1"; it reports to isHaveDztOrder for the other
     * badge.
     */
    public void getMyOrderDzt() {
        String url = MyHttp.selectOrderUrl;
        Map<String,String> params = new HashMap<>();
        params.put("currentPage", String.valueOf(1));
        params.put("pageSize", String.valueOf(1));
        params.put("orderStat", "1");
        LogUtils.e("全部訂單url："+url);
        LogUtils.e("全部訂單url："+url);
        okHttpHelper.post(url, params, new BaseCallback<OrderBean>() {
            @Override
            public void onRequestBefore(Request request) {

            }

            // Both failure paths clear this badge on the main thread.
            @Override
            public void onFailure(Request request, IOException e) {
                UIUtils.runInMainThread(new Runnable() {
                    @Override
                    public void run() {
                        iMine.isHaveDztOrder(false);
                    }
                });
            }

            @Override
            public void onSuccess(Response response, OrderBean orderBean) {
                // Same decision as in getMyOrder: true only for code 0 with a non-null, non-empty
                // item list.
                if (orderBean.getCode() == 0) {
                    if (orderBean.getData() != null) {
                        if (orderBean.getData().getItems() != null) {
                            if (orderBean.getData().getItems().size() > 0) {
                                iMine.isHaveDztOrder(true);
                            } else {
                                iMine.isHaveDztOrder(false);
                            }
                        } else {
                            iMine.isHaveDztOrder(false);
                        }
                    } else {
                        iMine.isHaveDztOrder(false);
                    }
                } else {
                    iMine.isHaveDztOrder(false);
                }
            }

            @Override
            public void onError(Response response, int code, Exception e) {
                UIUtils.runInMainThread(new Runnable() {
                    @Override
                    public void run() {
                        iMine.isHaveDztOrder(false);
                    }
                });
            }
        });

    }
}
