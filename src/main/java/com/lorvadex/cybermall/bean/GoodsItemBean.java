/*
 * Holds one goods entry as a flat set of strings, prices and a stock count, plus an optional
 * nested PromotionRulePoBean. All fields are mutable, with plain accessors, no validation and no
 * derived values. Several prices sit side by side, and nothing here picks which one applies or
 * computes one from another. Unset fields read as 0, 0.0 or null.
 */
package com.lorvadex.cybermall.bean;

public class GoodsItemBean {
    /**
     * This promPrice is independent of PromotionRulePoBean.promPrice. Storing a rule whose
     * promPrice is 8.5 leaves this field at 0.0 unless it is set separately.
     */
    private double promPrice;
    private String brandName;
    /**
     * catCode2 is declared before catCode1. Declaration order has no effect on the accessors or on
     * behaviour.
     */
    private String catCode2;
    private String catCode1;
    private String cmdtName;
    private String cmdtSku;
    private String imagePath;
    /**
     * memberPrice, retailPrice and promPrice are all doubles. No method here chooses between them
     * or checks that one is below another.
     */
    private double memberPrice;
    /**
     * Null when no rule was set, so callers must check it before reading rule fields.
     */
    private PromotionRulePoBean promotionRulePo;
    private double retailPrice;
    private String saleModel;
    /**
     * Stored as any int. A negative or zero balance is kept exactly as given.
     */
    private int stockBal;
    private String tagName;
    private String storeCode;
    private String storeName;

    public String getStoreCode() {
        return storeCode;
    }

    public void setStoreCode(String storeCode) {
        this.storeCode = storeCode;
    }

    public String getStoreName() {
        return storeName;
    }

    public void setStoreName(String storeName) {
        this.storeName = storeName;
    }

    public double getPromPrice() {
        return promPrice;
    }

    public void setPromPrice(double promPrice) {
        this.promPrice = promPrice;
    }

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

    public PromotionRulePoBean getPromotionRulePo() {
        return promotionRulePo;
    }

    public void setPromotionRulePo(PromotionRulePoBean promotionRulePo) {
        this.promotionRulePo = promotionRulePo;
    }

    public double getRetailPrice() {
        return retailPrice;
    }

    public void setRetailPrice(double retailPrice) {
        this.retailPrice = retailPrice;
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

    public String getTagName() {
        return tagName;
    }

    public void setTagName(String tagName) {
        this.tagName = tagName;
    }

    /**
     * Holds one promotion rule's values. It does not apply the rule, and no code here reads these
     * fields to change a price.
     */
    public static class PromotionRulePoBean {

        private double promPrice;
        private String promRuleId;
        private String promRuleType;
        private String remark;
        /**
         * rule1Condition and rule1Result are plain ints. Nothing here compares a quantity with
         * rule1Condition or produces rule1Result from it.
         */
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
