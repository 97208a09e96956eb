/*
 * Flat record for one goods line. It combines the entry fields, the promotion rule fields and
 * extra fields (id, retailPrice, storeCode, storeName, num, isSeleck, promRulePrice) in a single
 * object. It is built either with the all-arguments constructor, which copies each parameter into
 * the field of the same name, or with the empty constructor followed by setters. No method
 * validates, derives or links values, so each field holds exactly what the caller last put in.
 */
package com.lorvadex.cybermall.db;

public class GoodsDB {

    /**
     * A boxed Long, unlike the other numeric fields, so it can be null; after the empty
     * constructor it stays null until setId is called.
     */
    private Long id;
    private String cmdtSku;
    private String cmdtName;
    private String catCode1;
    private String catCode2;
    private String imagePath;
    /**
     * retailPrice, memberPrice, promRulePrice and promPrice are four independent doubles. No
     * method picks among them, so callers decide which price is shown or charged.
     */
    private double retailPrice;
    private double memberPrice;
    private int stockBal;
    private String stockStat;
    private String saleModel;
    private String brandName;
    private String storeCode;
    private String storeName;
    private String promRuleType;
    /**
     * Rule values are stored flat rather than as a nested object, so a goods line without a rule
     * keeps 0 here and null in the rule strings.
     */
    private int rule1Condition;
    private int rule1Result;
    private String remark;
    private String promRuleId;
    private double promRulePrice;
    /**
     * Plain int count with no bounds; setNum accepts 0 or negative values unchanged.
     */
    private int num;
    /**
     * Read through getIsSeleck and written through setIsSeleck; the empty constructor leaves it
     * false.
     */
    private boolean isSeleck;
    private String tagName;
    private double promPrice;

    /**
     * Parameters are positional and many share a type; stockBal, rule1Condition, rule1Result and
     * num are all int. Swapping two such arguments still compiles and silently stores values in
     * the wrong fields. The order runs from cmdtSku first to promPrice last, with stockStat tenth.
     */
    public GoodsDB(Long id, String cmdtSku, String cmdtName, String catCode1, String catCode2, String imagePath, double retailPrice, double memberPrice, int stockBal, String stockStat, String saleModel, String brandName, String storeCode, String storeName, String promRuleType, int rule1Condition, int rule1Result, String remark, String promRuleId, double promRulePrice, int num, boolean isSeleck, String tagName, double promPrice) {
        this.id = id;
        this.cmdtSku = cmdtSku;
        this.cmdtName = cmdtName;
        this.catCode1 = catCode1;
        this.catCode2 = catCode2;
        this.imagePath = imagePath;
        this.retailPrice = retailPrice;
        this.memberPrice = memberPrice;
        this.stockBal = stockBal;
        this.stockStat = stockStat;
        this.saleModel = saleModel;
        this.brandName = brandName;
        this.storeCode = storeCode;
        this.storeName = storeName;
        this.promRuleType = promRuleType;
        this.rule1Condition = rule1Condition;
        this.rule1Result = rule1Result;
        this.remark = remark;
        this.promRuleId = promRuleId;
        this.promRulePrice = promRulePrice;
        this.num = num;
        this.isSeleck = isSeleck;
        this.tagName = tagName;
        this.promPrice = promPrice;
    }

    /**
     * Leaves id and every String null, each number 0 and isSeleck false; callers fill the fields
     * through setters.
     */
    public GoodsDB() {

    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getCmdtSku() {
        return cmdtSku;
    }

    public void setCmdtSku(String cmdtSku) {
        this.cmdtSku = cmdtSku;
    }

    public String getCmdtName() {
        return cmdtName;
    }

    public void setCmdtName(String cmdtName) {
        this.cmdtName = cmdtName;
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

    public String getImagePath() {
        return imagePath;
    }

    public void setImagePath(String imagePath) {
        this.imagePath = imagePath;
    }

    public double getRetailPrice() {
        return retailPrice;
    }

    public void setRetailPrice(double retailPrice) {
        this.retailPrice = retailPrice;
    }

    public double getMemberPrice() {
        return memberPrice;
    }

    public void setMemberPrice(double memberPrice) {
        this.memberPrice = memberPrice;
    }

    public int getStockBal() {
        return stockBal;
    }

    public void setStockBal(int stockBal) {
        this.stockBal = stockBal;
    }

    public String getSaleModel() {
        return saleModel;
    }

    public void setSaleModel(String saleModel) {
        this.saleModel = saleModel;
    }

    public String getBrandName() {
        return brandName;
    }

    public void setBrandName(String brandName) {
        this.brandName = brandName;
    }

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

    public String getPromRuleType() {
        return promRuleType;
    }

    public void setPromRuleType(String promRuleType) {
        this.promRuleType = promRuleType;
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

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public String getPromRuleId() {
        return promRuleId;
    }

    public void setPromRuleId(String promRuleId) {
        this.promRuleId = promRuleId;
    }

    public double getPromRulePrice() {
        return promRulePrice;
    }

    public void setPromRulePrice(double promRulePrice) {
        this.promRulePrice = promRulePrice;
    }

    public int getNum() {
        return num;
    }

    public void setNum(int num) {
        this.num = num;
    }

    /**
     * Uses the get prefix rather than is, following the field name isSeleck.
     */
    public boolean getIsSeleck() {
        return isSeleck;
    }

    public void setIsSeleck(boolean isSeleck) {
        this.isSeleck = isSeleck;
    }

    public String getTagName() {
        return tagName;
    }

    public void setTagName(String tagName) {
        this.tagName = tagName;
    }

    public double getPromPrice() {
        return promPrice;
    }

    public void setPromPrice(double promPrice) {
        this.promPrice = promPrice;
    }

    public String getStockStat() {
        return stockStat;
    }

    public void setStockStat(String stockStat) {
        this.stockStat = stockStat;
    }
}
