/*
 * Holds one parsed page of orders: code, data, then items. Each item is an order with its store,
 * status, payment, amounts, consignee and detail lines. Every order also records the device's
 * elapsed time at construction, so a countdown can be measured from when the order object was
 * made, not from the wall clock. Two detail-line fields have setters, so a line's status and
 * comment count can change in place after the page is read.
 */
package com.lorvadex.cybermall.bean;

import android.os.SystemClock;

import java.util.List;

/** Reply of selectOrderUrl: one page of the customer's orders. */
public class OrderBean {

    private int code;
    private DataBean data;

    public int getCode() {
        return code;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private List<ItemsBean> items;

        public List<ItemsBean> getItems() {
            return items;
        }

        /**
         * Constructing an ItemsBean calls SystemClock.elapsedRealtime(), so this type needs the
         * Android framework and fails in a plain JVM without a stub.
         */
        public static class ItemsBean {

            private String orderId;
            private String orderNo;
            private String storeCode;
            private String storeName;
            private String orderStat;
            private String payType;
            /**
             * A string, not a boolean, so its value must be compared as text.
             */
            private String isSupportRefund;
            /**
             * The three amounts are doubles; an absent one reads as 0.0.
             */
            private double orderAmt;
            private double expectAmt;
            private double reduceAmt;
            private long orderDate;
            private long deliveryTime;
            /**
             * If countDownTime is in the same milliseconds as elapsedRealtime(), the time left
             * later is countDownTime minus (elapsedRealtime() - receiveTime). For example, 60000
             * received 15000 ms ago leaves 45000.
             */
            private long countDownTime;
            /**
             * When this order was read from the reply, as SystemClock.elapsedRealtime();
             * countDownTime counts from then.
             */
            private transient long receiveTime = SystemClock.elapsedRealtime();
            private String consignee;
            private String consigneePhoneNo;
            /**
             * Null if the order came without lines.
             */
            private List<OrderDetailListBean> orderDetailList;

            public String getOrderId() {
                return orderId;
            }

            public String getOrderNo() {
                return orderNo;
            }

            public String getStoreCode() {
                return storeCode;
            }

            public String getStoreName() {
                return storeName;
            }

            public String getOrderStat() {
                return orderStat;
            }

            public String getPayType() {
                return payType;
            }

            public String getIsSupportRefund() {
                return isSupportRefund;
            }

            public double getOrderAmt() {
                return orderAmt;
            }

            public double getExpectAmt() {
                return expectAmt;
            }

            public double getReduceAmt() {
                return reduceAmt;
            }

            public long getOrderDate() {
                return orderDate;
            }

            public long getDeliveryTime() {
                return deliveryTime;
            }

            public long getCountDownTime() {
                return countDownTime;
            }

            /**
             * This value never comes from the reply; it is the construction time.
             * elapsedRealtime() restarts from zero at boot, so it means nothing after a reboot and
             * cannot be compared with wall-clock values such as orderDate.
             */
            public long getReceiveTime() {
                return receiveTime;
            }

            public String getConsignee() {
                return consignee;
            }

            public String getConsigneePhoneNo() {
                return consigneePhoneNo;
            }

            public List<OrderDetailListBean> getOrderDetailList() {
                return orderDetailList;
            }

            public static class OrderDetailListBean {

                private String orderDetailId;
                private String cmdtSku;
                private String cmdtName;
                private String mainImageUrl;
                private int count;
                private double price;
                private String buyFlag;
                private String orderDetailStat;
                /**
                 * A line carries its own orderStat beside the order's, and only this one has a
                 * setter. Changing it leaves ItemsBean.orderStat as it was.
                 */
                private String orderStat;
                /**
                 * An int that setDiscussData can overwrite, for example with the count from
                 * OrderGoodsDiscussBean.getData().
                 */
                private int discussData;

                public String getOrderDetailId() {
                    return orderDetailId;
                }

                public String getCmdtSku() {
                    return cmdtSku;
                }

                public String getCmdtName() {
                    return cmdtName;
                }

                public String getMainImageUrl() {
                    return mainImageUrl;
                }

                public int getCount() {
                    return count;
                }

                public double getPrice() {
                    return price;
                }

                public String getBuyFlag() {
                    return buyFlag;
                }

                public String getOrderDetailStat() {
                    return orderDetailStat;
                }

                public String getOrderStat() {
                    return orderStat;
                }

                public void setOrderStat(String orderStat) {
                    this.orderStat = orderStat;
                }

                public int getDiscussData() {
                    return discussData;
                }

                public void setDiscussData(int discussData) {
                    this.discussData = discussData;
                }
            }
        }
    }
}
