/*
 * Groups an int code and two message strings, msg and showMsg, around a list of nested DataBean
 * goods entries. Each entry holds strings for identifiers, category codes and names, price, spec
 * and status, together with an int goodsCount, a long createDate and two image lists. The two
 * image lists use separate nested classes with identical fields. Every class is a mutable holder:
 * getters return stored references, setters store what they are given, and no value is checked or
 * derived.
 */
package com.lorvadex.cybermall.bean;

import java.util.List;

public class PickCardGoodsDetailBean {

    /**
     * code defaults to 0, while msg and showMsg default to null. Nothing here ties these fields to
     * whether data holds entries.
     */
    private int code;
    private String msg;
    private String showMsg;
    /**
     * The element type is the nested DataBean below, not com.lorvadex.cybermall.bean.DataBean.
     */
    private List<DataBean> data;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public String getShowMsg() {
        return showMsg;
    }

    public void setShowMsg(String showMsg) {
        this.showMsg = showMsg;
    }

    /**
     * Returns the stored list itself, which is null if setData was never called and may also be
     * empty. Callers iterating it must handle both cases, and changes made through it alter this
     * object.
     */
    public List<DataBean> getData() {
        return data;
    }

    /**
     * Keeps the caller's list reference, not a copy.
     */
    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /**
     * One goods entry. Nothing enforces any relation among its fields, such as catCode1 matching
     * catName1 or pickCardNo being set.
     */
    public static class DataBean {

        private String brandId;
        private String brandName;
        private String catCode1;
        private String catCode2;
        /**
         * The category names sit beside catCode1 and catCode2 with no lookup between them. Setting
         * a code leaves the matching name untouched.
         */
        private String catName1;
        private String catName2;
        /**
         * createDate is a plain long that nothing here converts or checks.
         */
        private long createDate;
        /**
         * An int with no lower bound checked. Zero or negative counts are stored as given.
         */
        private int goodsCount;
        private String goodsDesc;
        private String goodsName;
        /**
         * goodsPrice is a String, unlike the double prices in the other beans, so it must be
         * parsed before arithmetic. For example, Double.parseDouble("12.50") gives 12.5, while a
         * non-numeric value makes it throw NumberFormatException.
         */
        private String goodsPrice;
        private String goodsSku;
        private String goodsSpec;
        /**
         * A free-form String with no fixed set of values checked here.
         */
        private String goodsStat;
        /**
         * The pick identifiers are plain Strings with no format or uniqueness check.
         */
        private String pickBatchNo;
        private String pickCardNo;
        private String saleComId;
        private String userId;
        /**
         * Both lists hold elements with the same six fields but of two distinct classes. An
         * element of one list cannot be added to the other without copying each field.
         */
        private List<PAttachGoodsSLImgListBean> pAttachGoodsSLImgList;
        private List<PAttachGoodsXQImgListBean> pAttachGoodsXQImgList;

        /**
         * Accessors are listed in a different order from the fields. Order has no effect on
         * behaviour.
         */
        public int getGoodsCount() {
            return goodsCount;
        }

        public void setGoodsCount(int goodsCount) {
            this.goodsCount = goodsCount;
        }

        public String getPickCardNo() {
            return pickCardNo;
        }

        public void setPickCardNo(String pickCardNo) {
            this.pickCardNo = pickCardNo;
        }

        public String getPickBatchNo() {
            return pickBatchNo;
        }

        public void setPickBatchNo(String pickBatchNo) {
            this.pickBatchNo = pickBatchNo;
        }

        public String getGoodsSku() {
            return goodsSku;
        }

        public void setGoodsSku(String goodsSku) {
            this.goodsSku = goodsSku;
        }

        public String getGoodsName() {
            return goodsName;
        }

        public void setGoodsName(String goodsName) {
            this.goodsName = goodsName;
        }

        public String getCatCode1() {
            return catCode1;
        }

        public void setCatCode1(String catCode1) {
            this.catCode1 = catCode1;
        }

        public String getCatCode2() {
            return catCode2;
        }

        public void setCatCode2(String catCode2) {
            this.catCode2 = catCode2;
        }

        public String getBrandId() {
            return brandId;
        }

        public void setBrandId(String brandId) {
            this.brandId = brandId;
        }

        public String getGoodsPrice() {
            return goodsPrice;
        }

        public void setGoodsPrice(String goodsPrice) {
            this.goodsPrice = goodsPrice;
        }

        public String getSaleComId() {
            return saleComId;
        }

        public void setSaleComId(String saleComId) {
            this.saleComId = saleComId;
        }

        public String getGoodsDesc() {
            return goodsDesc;
        }

        public void setGoodsDesc(String goodsDesc) {
            this.goodsDesc = goodsDesc;
        }

        public String getGoodsStat() {
            return goodsStat;
        }

        public void setGoodsStat(String goodsStat) {
            this.goodsStat = goodsStat;
        }

        public String getGoodsSpec() {
            return goodsSpec;
        }

        public void setGoodsSpec(String goodsSpec) {
            this.goodsSpec = goodsSpec;
        }

        public long getCreateDate() {
            return createDate;
        }

        public void setCreateDate(long createDate) {
            this.createDate = createDate;
        }

        public String getUserId() {
            return userId;
        }

        public void setUserId(String userId) {
            this.userId = userId;
        }

        public String getCatName1() {
            return catName1;
        }

        public void setCatName1(String catName1) {
            this.catName1 = catName1;
        }

        public String getCatName2() {
            return catName2;
        }

        public void setCatName2(String catName2) {
            this.catName2 = catName2;
        }

        public String getBrandName() {
            return brandName;
        }

        public void setBrandName(String brandName) {
            this.brandName = brandName;
        }

        /**
         * Under the JavaBeans naming rule, the first two letters of PAttachGoodsSLImgList are
         * upper case, so this accessor pair defines a property named PAttachGoodsSLImgList. The
         * field is spelled pAttachGoodsSLImgList, so matching by field name and matching by
         * accessor name give different spellings. The same applies to the XQ list below.
         */
        public List<PAttachGoodsSLImgListBean> getPAttachGoodsSLImgList() {
            return pAttachGoodsSLImgList;
        }

        /**
         * Stores the given list reference, so the caller and this object share the list.
         */
        public void setPAttachGoodsSLImgList(List<PAttachGoodsSLImgListBean> pAttachGoodsSLImgList) {
            this.pAttachGoodsSLImgList = pAttachGoodsSLImgList;
        }

        public List<PAttachGoodsXQImgListBean> getPAttachGoodsXQImgList() {
            return pAttachGoodsXQImgList;
        }

        public void setPAttachGoodsXQImgList(List<PAttachGoodsXQImgListBean> pAttachGoodsXQImgList) {
            this.pAttachGoodsXQImgList = pAttachGoodsXQImgList;
        }

        /**
         * One image entry for the first list. amOrder is only stored, and nothing here sorts the
         * list by it.
         */
        public static class PAttachGoodsSLImgListBean {

            private String amId;
            private String amClassify;
            private long amDate;
            private int amOrder;
            private String amPath;
            private String masterId;

            public String getAmId() {
                return amId;
            }

            public void setAmId(String amId) {
                this.amId = amId;
            }

            public String getMasterId() {
                return masterId;
            }

            public void setMasterId(String masterId) {
                this.masterId = masterId;
            }

            public int getAmOrder() {
                return amOrder;
            }

            public void setAmOrder(int amOrder) {
                this.amOrder = amOrder;
            }

            public String getAmClassify() {
                return amClassify;
            }

            public void setAmClassify(String amClassify) {
                this.amClassify = amClassify;
            }

            public String getAmPath() {
                return amPath;
            }

            public void setAmPath(String amPath) {
                this.amPath = amPath;
            }

            public long getAmDate() {
                return amDate;
            }

            public void setAmDate(long amDate) {
                this.amDate = amDate;
            }
        }

        /**
         * Has exactly the same six fields as PAttachGoodsSLImgListBean but is a separate class, so
         * the two are not assignable to each other.
         */
        public static class PAttachGoodsXQImgListBean {

            private String amId;
            private String amClassify;
            private long amDate;
            private int amOrder;
            private String amPath;
            private String masterId;

            public String getAmId() {
                return amId;
            }

            public void setAmId(String amId) {
                this.amId = amId;
            }

            public String getMasterId() {
                return masterId;
            }

            public void setMasterId(String masterId) {
                this.masterId = masterId;
            }

            public int getAmOrder() {
                return amOrder;
            }

            public void setAmOrder(int amOrder) {
                this.amOrder = amOrder;
            }

            public String getAmClassify() {
                return amClassify;
            }

            public void setAmClassify(String amClassify) {
                this.amClassify = amClassify;
            }

            public String getAmPath() {
                return amPath;
            }

            public void setAmPath(String amPath) {
                this.amPath = amPath;
            }

            public long getAmDate() {
                return amDate;
            }

            public void setAmDate(long amDate) {
                this.amDate = amDate;
            }
        }
    }
}
