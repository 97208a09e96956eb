/*
 * Holds one parsed result of a goods request: a status code, two message strings and a list of
 * goods entries, each of which may carry one nested promotion rule. The types only store values,
 * and each field is read and written through a plain getter and setter with no checks or
 * conversion. Until a setter runs, references are null, int fields 0 and double fields 0.0.
 * Readers must therefore allow for a missing list, a missing rule or a zero price.
 */
package com.lorvadex.cybermall.bean;

import java.util.List;

public class UpDataGoodsBean {

    /**
     * Status code of the whole result; nothing in this class interprets it.
     */
    private int code;
    private String msg;
    private String showMsg;
    /**
     * The setter stores the given list reference itself, so later changes to that list show
     * through getData.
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

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /**
     * One goods entry. Its promPrice is separate from the promPrice inside promotionRulePo, and
     * nothing here keeps the two in step, so they can differ.
     */
    public static class DataBean {

        private String brandName;
        private String catCode1;
        private String catCode2;
        private String cmdtName;
        private String cmdtSku;
        private String imagePath;
        /**
         * Prices are doubles, so a value such as 0.1 is held only approximately; compare or sum
         * them with that in mind.
         */
        private double memberPrice;
        private double promPrice;
        /**
         * Stays null unless setPromotionRulePo is called, so reading through it needs a null
         * check.
         */
        private PromotionRulePoBean promotionRulePo;
        private String saleModel;
        /**
         * Stock is held both as an int and as the stockStat String; the two are set independently
         * and never cross-checked.
         */
        private int stockBal;
        private String stockStat;
        private String tagName;

        public String getBrandName() {
            return brandName;
        }

        public void setBrandName(String brandName) {
            this.brandName = brandName;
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

        public String getCmdtName() {
            return cmdtName;
        }

        public void setCmdtName(String cmdtName) {
            this.cmdtName = cmdtName;
        }

        public String getCmdtSku() {
            return cmdtSku;
        }

        public void setCmdtSku(String cmdtSku) {
            this.cmdtSku = cmdtSku;
        }

        public String getImagePath() {
            return imagePath;
        }

        public void setImagePath(String imagePath) {
            this.imagePath = imagePath;
        }

        public double getMemberPrice() {
            return memberPrice;
        }

        public void setMemberPrice(double memberPrice) {
            this.memberPrice = memberPrice;
        }

        public double getPromPrice() {
            return promPrice;
        }

        public void setPromPrice(double promPrice) {
            this.promPrice = promPrice;
        }

        public PromotionRulePoBean getPromotionRulePo() {
            return promotionRulePo;
        }

        public void setPromotionRulePo(PromotionRulePoBean promotionRulePo) {
            this.promotionRulePo = promotionRulePo;
        }

        public String getSaleModel() {
            return saleModel;
        }

        public void setSaleModel(String saleModel) {
            this.saleModel = saleModel;
        }

        public int getStockBal() {
            return stockBal;
        }

        public void setStockBal(int stockBal) {
            this.stockBal = stockBal;
        }

        public String getStockStat() {
            return stockStat;
        }

        public void setStockStat(String stockStat) {
            this.stockStat = stockStat;
        }

        public String getTagName() {
            return tagName;
        }

        public void setTagName(String tagName) {
            this.tagName = tagName;
        }

        /**
         * Promotion rule attached to a goods entry. rule1Condition and rule1Result are plain ints
         * with no range check, so zero or negative values pass through as given.
         */
        public static class PromotionRulePoBean {

            private double promPrice;
            private String promRuleId;
            private String promRuleType;
            /**
             * Free text; null and an empty string are both possible and are not told apart here.
             */
            private String remark;
            private int rule1Condition;
            private int rule1Result;

            public double getPromPrice() {
                return promPrice;
            }

            public void setPromPrice(double promPrice) {
                this.promPrice = promPrice;
            }

            public String getPromRuleId() {
                return promRuleId;
            }

            public void setPromRuleId(String promRuleId) {
                this.promRuleId = promRuleId;
            }

            public String getPromRuleType() {
                return promRuleType;
            }

            public void setPromRuleType(String promRuleType) {
                this.promRuleType = promRuleType;
            }

            public String getRemark() {
                return remark;
            }

            public void setRemark(String remark) {
                this.remark = remark;
            }

            public int getRule1Condition() {
                return rule1Condition;
            }

            public void setRule1Condition(int rule1Condition) {
                this.rule1Condition = rule1Condition;
            }

            public int getRule1Result() {
                return rule1Result;
            }

            public void setRule1Result(int rule1Result) {
                this.rule1Result = rule1Result;
            }
        }
    }
}
