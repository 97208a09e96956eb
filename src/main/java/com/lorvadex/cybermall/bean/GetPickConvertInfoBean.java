/*
 * Holds the parsed list of exchanged cards, where each entry is a batch with its topic, goods
 * count and shipment numbers. Each batch holds a list of goods, and each goods holds a list of
 * pictures. Reading a picture path walks data, then ecpGoodsPoInfoList, then
 * pAttachGoodsSLImgList, then amPath, and any of those lists can be null.
 */
package com.lorvadex.cybermall.bean;

import java.util.List;

/** Reply of getPickConvertInfoUrl: the cards the customer has exchanged. */
public class GetPickConvertInfoBean {

    private int code;
    private List<DataBean> data;

    public int getCode() {
        return code;
    }

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {

        private String pickBatchTopic;
        /**
         * goodsCount is an int, so an absent value reads as 0.
         */
        private int goodsCount;
        private String expressNo;
        private String expressNum;
        private List<EcpGoodsPoInfoListBean> ecpGoodsPoInfoList;

        public String getPickBatchTopic() {
            return pickBatchTopic;
        }

        public int getGoodsCount() {
            return goodsCount;
        }

        public String getExpressNo() {
            return expressNo;
        }

        public String getExpressNum() {
            return expressNum;
        }

        public List<EcpGoodsPoInfoListBean> getEcpGoodsPoInfoList() {
            return ecpGoodsPoInfoList;
        }

        public static class EcpGoodsPoInfoListBean {

            private String goodsName;
            private String goodsSpec;
            private List<PAttachGoodsSLImgListBean> pAttachGoodsSLImgList;

            public String getGoodsName() {
                return goodsName;
            }

            public String getGoodsSpec() {
                return goodsSpec;
            }

            /**
             * The getter capitalises the leading p, so bean-style introspection names the property
             * PAttachGoodsSLImgList, while the field is pAttachGoodsSLImgList.
             */
            public List<PAttachGoodsSLImgListBean> getPAttachGoodsSLImgList() {
                return pAttachGoodsSLImgList;
            }

            public static class PAttachGoodsSLImgListBean {

                private String amPath;

                public String getAmPath() {
                    return amPath;
                }
            }
        }
    }
}
