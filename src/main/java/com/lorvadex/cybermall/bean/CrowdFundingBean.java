/*
 * Holds one parsed page of projects: a status code, then data wrapping the items list, where each
 * item is one project with its totals and dates. No setter exists, so once an object is built no
 * shown code can change its values. An absent number reads as 0, and an absent string or list
 * reads as null.
 */
package com.lorvadex.cybermall.bean;

import java.util.List;

/** Reply of crowdFundingUrl: one page of projects. */
public class CrowdFundingBean {

    private int code;
    private DataBean data;

    public int getCode() {
        return code;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        /**
         * Null rather than empty when the reply carried no items, so check it before iterating.
         */
        private List<ItemsBean> items;

        public List<ItemsBean> getItems() {
            return items;
        }

        public static class ItemsBean {

            private String projId;
            private String projName;
            private String imagePath;
            /**
             * price is a double while the project totals are ints, so mixing them promotes the
             * int: 3 * 1.5 gives 4.5.
             */
            private double price;
            private int projTotalAmt;
            private int allProjBet;
            private int allProjBetNum;
            /**
             * Both dates are raw longs with no unit fixed here; convert them where they are shown.
             */
            private long projEnddate;
            private long surplusDate;

            public String getProjId() {
                return projId;
            }

            public String getProjName() {
                return projName;
            }

            public String getImagePath() {
                return imagePath;
            }

            public double getPrice() {
                return price;
            }

            public int getProjTotalAmt() {
                return projTotalAmt;
            }

            public int getAllProjBet() {
                return allProjBet;
            }

            public int getAllProjBetNum() {
                return allProjBetNum;
            }

            public long getProjEnddate() {
                return projEnddate;
            }

            public long getSurplusDate() {
                return surplusDate;
            }
        }
    }
}
